package io.zalvaro.blaze.setup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.R
import io.zalvaro.blaze.chromecast.ChromecastActivity
import io.zalvaro.blaze.chromecast.analytics.ChromecastAnalyticsFragment
import io.zalvaro.blaze.chromecast.intro.ChromecastConfigurationIntroFragment
import io.zalvaro.blaze.chromecast.tos.ChromecastTOSFragment
import io.zalvaro.blaze.common.args.groupId
import io.zalvaro.blaze.home.HomeScreens
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.home.controller.PlayerControllerViewModel
import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.setup.dos.ConfigureAerobaseFragment
import io.zalvaro.blaze.setup.dos.ConfigureManoloFragment
import io.zalvaro.blaze.setup.dos.ConfigureManoloIntroFragment
import io.zalvaro.blaze.setup.dos.ConfigureTwixOrientationFragment
import io.zalvaro.blaze.setup.dos.ConnectionLostActivity
import io.zalvaro.blaze.setup.dos.CreateRoomFragment
import io.zalvaro.blaze.setup.dos.DeviceConfigurationFailFragment
import io.zalvaro.blaze.setup.dos.DeviceMigrationFragment
import io.zalvaro.blaze.setup.dos.DeviceReadyFragment
import io.zalvaro.blaze.setup.dos.DeviceSelectionFragment
import io.zalvaro.blaze.setup.dos.DeviceSetupFragment
import io.zalvaro.blaze.setup.dos.EthernetDeviceNotFoundFragment
import io.zalvaro.blaze.setup.dos.LoadingFragment
import io.zalvaro.blaze.setup.dos.MigrationChangelogContent1Fragment
import io.zalvaro.blaze.setup.dos.MigrationChangelogFragment
import io.zalvaro.blaze.setup.dos.MigrationConfirmInstallFragment
import io.zalvaro.blaze.setup.dos.MigrationConnectToNetworkFragment
import io.zalvaro.blaze.setup.dos.MigrationDownloadDisabledActivity
import io.zalvaro.blaze.setup.dos.MigrationDownloadFailActivity
import io.zalvaro.blaze.setup.dos.MigrationFailedActivity
import io.zalvaro.blaze.setup.dos.MigrationOnboardingFragment
import io.zalvaro.blaze.setup.dos.MigrationProductUnreachableActivity
import io.zalvaro.blaze.setup.dos.MigrationSuccessFragment
import io.zalvaro.blaze.setup.dos.MigrationTimeoutActivity
import io.zalvaro.blaze.setup.dos.PermissionFragment
import io.zalvaro.blaze.setup.dos.SetupActivity
import io.zalvaro.blaze.setup.dos.WifiCredentialsFragment
import io.zalvaro.blaze.setup.dos.WifiInstructionsActivity
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager.State
import io.zalvaro.blaze.setup.unconfigured.ManoloConfigurator
import io.zalvaro.blaze.setup.unconfigured.SetupManager
import io.zalvaro.blaze.source.NodeSourceMonitor
import io.zalvaro.blaze.web.WebViewActivity
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.imaslave4u.ConfigurationManager
import io.zalvaro.liveislife.manolo.client.SourceType
import io.zalvaro.masterofpuppets.GlobalTopology
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.standin.speaker.SpeakerStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo
import kotlin.math.roundToInt

/**
 * The older line's setup and migration (over the native core's stand-in devices) and its error
 * screens, the Chromecast flow over the stand-in speaker, and the web view, each opened as the app
 * opens it. The Chromecast flow runs first: it needs the app's discovery port, which the first app
 * started in this JVM keeps.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SetupScreensTest {

    companion object {
        /** The older-line devices of the native core's stand-in: one in setup mode, one to migrate. */
        private const val OLDER_SETUP_SERIAL = "STANDIN00P319"
        private const val OLDER_MIGRATION_SERIAL = "STANDIN01P320"
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() {
            speaker = SpeakerStandIn.start()
        }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()
    }

    private fun FragmentActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.container)

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theOlderLineDeviceIsSetUpAfterAWrongPasswordUnderTheNameTheUserGivesThenListedPlayedAndRenamed() {
        // Opened from the system list's row of the older-line device in setup mode.
        val app = SetupHost.start()
        HomeScreens.pauseFrames()
        val home = Robolectric.buildActivity(PlayerSelectorActivity::class.java, PlayerSelectorActivity.intentFor(app)).setup().get()
        AppHost.runUntil { HomeScreens.shows(home, "Phantom 103") }
        HomeScreens.click(home, "Phantom 103")
        AppHost.releaseInflater(home.baseContext)
        val activity = Robolectric.buildActivity(SetupActivity::class.java, HomeScreens.started(SetupActivity::class.java)).setup().get()
        assertEquals(OLDER_SETUP_SERIAL, activity.intent.getStringExtra("device_serial"))
        grantLocation(activity)

        // A password shorter than Wi-Fi's rule fails the configuring; "try again" returns to the credentials step.
        AppHost.runUntil { activity.step()?.view?.findViewById<View>(R.id.action_next)?.isEnabled == true }
        enter(activity, R.id.field_password, "short")
        AppHost.runUntil { activity.step() is DeviceConfigurationFailFragment && activity.step()!!.view != null }
        clickComposeText(activity.step()!!.requireView(), app.getString(R.string.setup_connectionFail_retryButton))
        AppHost.runUntil { activity.step() is WifiCredentialsFragment && activity.step()!!.view?.findViewById<View>(R.id.action_next)?.isEnabled == true }
        assertEquals(SetupManager.Step.NEED_CREDENTIALS, (activity.setupManager.state as State.Setup).step)

        // Failed again, "use a cable" waits for the device, which isn't found; "try again" there waits again.
        enter(activity, R.id.field_password, "short")
        AppHost.runUntil { activity.step() is DeviceConfigurationFailFragment && activity.step()!!.view != null }
        clickComposeText(activity.step()!!.requireView(), app.getString(R.string.setup_connectionFail_ethernetButton))
        AppHost.runUntil { activity.step() is EthernetDeviceNotFoundFragment && activity.step()!!.view != null }
        clickComposeText(activity.step()!!.requireView(), app.getString(R.string.setup_connectionFail_retryButton))
        AppHost.runUntil { activity.step() is LoadingFragment && (activity.setupManager.state as State.Setup).step == SetupManager.Step.WAIT_FOR_ETHERNET_DEVICE }
        AppHost.runUntil { activity.step() is EthernetDeviceNotFoundFragment }
        (activity.setupManager.state as State.Setup).manager.back()
        AppHost.runUntil { activity.step() is WifiCredentialsFragment && activity.step()!!.view?.findViewById<View>(R.id.action_next)?.isEnabled == true }
        enter(activity, R.id.field_password, "a-right-password")

        AppHost.runUntil { activity.step() is CreateRoomFragment && activity.step()!!.view != null }
        enter(activity, R.id.field_room_name, "Study")
        AppHost.runUntil { activity.step() is DeviceReadyFragment && activity.step()!!.view != null }
        assertEquals("Study", (activity.setupManager.state as State.Setup).manager.currentDeviceSystem().name())
        val ready = activity.step()!!.requireView()
        assertEquals(app.getString(R.string.setup_systemReady_headline), ready.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(app.getString(R.string.setup_productReadyMono_button), ready.findViewById<TextView>(R.id.action_next).text.toString())

        // Done: the system list lists the system under that name, and its row opens its player control.
        ready.findViewById<View>(R.id.action_next).performClick()
        AppHost.releaseInflater(activity.baseContext)
        val selector = Robolectric.buildActivity(PlayerSelectorActivity::class.java, HomeScreens.started(PlayerSelectorActivity::class.java)).setup().get()
        val list = selector.window.decorView
        AppHost.runUntil { HomeScreens.layout(list); "Study" in HomeScreens.textViews(list) }
        // Its row shows the name and the device's source (an optical input, idle).
        HomeScreens.click(list, app.getString(R.string.source_optical))
        val groupId = HomeScreens.started(PlayerControllerActivity::class.java).groupId!!
        val model = ViewModelProvider(HomeScreens.controller(selector, groupId))[PlayerControllerViewModel::class.java]

        // A volume change and mute reach the device the stand-in keeps, and the app reads them back.
        val sound = NodeSourceMonitor(GlobalTopology.getGroup(groupId)).activeSource().soundControl()
        AppHost.runUntil { model.volume.value.volume == 50f }
        model.setVolume(30f, PlayerControllerScreen.Volume.Type.Percent)
        AppHost.runUntil { (sound.volumeWithTargetId(groupId) * 100f / 0xFFFF).roundToInt() == 30 && model.volume.value.volume == 30f }
        model.onToggleMute(true)
        AppHost.runUntil { sound.muteWithTargetId(groupId) && model.muted.value }

        // Renamed as the system's settings rename it, the list shows the new name.
        val topology = activity.mergedTopologyManager
        topology.setSystemName(topology.systems.values.single { it.name == "Study" }.id, "Library").subscribe()
        AppHost.runUntil { HomeScreens.layout(list); "Library" in HomeScreens.textViews(list) }
    }

    @Test
    fun theOtherOlderLineDeviceIsMigratedThroughItsScreensThenOfferedForSetup() {
        val app = SetupHost.start()
        val activity = migrateUpToTheInstall(app)
        activity.step()!!.requireView().findViewById<View>(R.id.action_next).performClick()

        // The phone joins the device's access point (the system reports the join).
        val ssid = (activity.setupManager.state as State.Migration).manager.wifiSsid()
        val wifi = app.getSystemService(WifiManager::class.java)
        AppHost.runUntil { shadowOf(wifi).lastEnabledNetwork != null }
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID(ssid)
            shadowOf(it).setSupplicantState(SupplicantState.COMPLETED)
        })
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))

        val steps = mutableListOf<String>()
        AppHost.runUntil { activity.step()?.javaClass?.simpleName?.let { steps += it }; activity.step() is MigrationSuccessFragment }
        assertEquals(listOf("MigrationTransmittingFragment", "MigrationInstallingFragment", "MigrationSuccessFragment"), steps.distinct().takeLast(3))
        labelled(activity)
        activity.step()!!.requireView().findViewById<View>(R.id.action_next).performClick()

        // The migrated device is set up next, under the same serial.
        AppHost.runUntil { activity.screen() is DeviceSetupFragment }
        assertEquals(OLDER_MIGRATION_SERIAL, (activity.setupManager.state as State.Setup).serial)
    }

    @Test
    fun theRefusedJoinOfTheDevicesAccessPointShowsTheConnectToNetworkScreen() {
        val app = SetupHost.start()
        val activity = migrateUpToTheInstall(app)
        shadowOf(app.getSystemService(WifiManager::class.java)).setAddNetworkFailure()
        activity.step()!!.requireView().findViewById<View>(R.id.action_next).performClick()
        AppHost.runUntil { activity.step() is MigrationConnectToNetworkFragment }
    }

    /**
     * The older line's setup from the IP-control setup's older-product card (the setup permissions
     * granted), the migration chosen in the scan's carousel and taken to the confirmation of the install.
     */
    private fun migrateUpToTheInstall(app: BlazeApplication): SetupActivity {
        AppHost.releaseInflater(SetupHost.chooseCard(app, app.getString(R.string.setup_carousel_dosLegacyProduct_description)).baseContext)
        val activity = Robolectric.buildActivity(SetupActivity::class.java, HomeScreens.started(SetupActivity::class.java)).setup().get()
        AppHost.runUntil { activity.screen() is DeviceSelectionFragment && activity.screen()!!.view?.findViewById<View>(R.id.action_migration) != null }
        labelled(activity)
        activity.screen()!!.requireView().findViewById<View>(R.id.action_migration).performClick()
        AppHost.runUntil { activity.screen() is MigrationOnboardingFragment }
        labelled(activity)
        activity.screen()!!.requireView().findViewById<View>(R.id.action_confirm).performClick()

        // The changelog's two pages, the last of which starts the download.
        AppHost.runUntil { activity.step() is MigrationChangelogFragment && activity.step()!!.view != null }
        activity.step()!!.requireView().findViewById<View>(R.id.action_next).performClick()
        AppHost.runUntil { activity.step()!!.childFragmentManager.fragments.any { it is MigrationChangelogContent1Fragment && it.view != null } }
        labelled(activity)
        activity.step()!!.childFragmentManager.fragments.first { it is MigrationChangelogContent1Fragment }.requireView().findViewById<View>(R.id.action_next).performClick()
        AppHost.runUntil { activity.step() is MigrationConfirmInstallFragment && activity.step()!!.view != null }
        labelled(activity)
        activity.step()!!.requireView().findViewById<View>(R.id.confirm).performClick()
        return activity
    }

    private fun grantLocation(activity: SetupActivity) {
        AppHost.runUntil { activity.screen() is PermissionFragment }
        activity.screen()!!.requireView().findViewById<View>(R.id.action_grant_location).performClick()
        AppHost.runUntil { shadowOf(activity).lastRequestedPermission != null }
        SetupHost.grantRequestedPermissions(activity)
    }

    /** Types [text] in the current step's field and goes on. */
    private fun enter(activity: SetupActivity, field: Int, text: String) {
        labelled(activity)
        activity.step()!!.requireView().findViewById<EditText>(field).setText(text)
        activity.step()!!.requireView().findViewById<View>(R.id.action_next).performClick()
    }

    /** The step the setup or the migration shows. */
    private fun SetupActivity.step(): Fragment? = when (val screen = screen()) {
        is DeviceSetupFragment -> screen.currentChildFragment
        is DeviceMigrationFragment -> screen.currentChildFragment
        else -> null
    }

    @Test
    fun theOlderLineErrorScreensOpenAndConnectionLostAfterAPairConnectedEndsTheSetupOnAccept() {
        val app = AppHost.start()
        val lost = Robolectric.buildActivity(
            ConnectionLostActivity::class.java, ConnectionLostActivity.intentFor(app, SetupActivity.SetupStatus.CONNECTED_PAIR)
        ).setup().get()
        assertEquals(app.getString(R.string.setup_productLostAfterConnection_stereo_headline), lost.findViewById<TextView>(R.id.title).text.toString())
        lost.findViewById<View>(R.id.action).performClick()
        assertTrue(lost.isFinishing)
        AppHost.releaseInflater(lost.baseContext)

        // The screens the older line's setup and migration start on their failures.
        val serial = "STANDIN-0001"
        listOf(
            MigrationDownloadFailActivity.intentFor(app), MigrationDownloadDisabledActivity.intentFor(app),
            MigrationFailedActivity.intentFor(app, serial), MigrationProductUnreachableActivity.intentFor(app, serial),
            MigrationTimeoutActivity.intentFor(app, serial), WifiInstructionsActivity.intentFor(app, serial),
        ).forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            assertTrue(type.simpleName, activity.findViewById<View>(R.id.title) != null)
            AppHost.releaseInflater(activity.baseContext)
        }
    }

    @Test
    fun theChromecastFlowGoesFromItsIntroToTheTermsThenToDataSharing() {
        val app = SetupHost.start()
        val deviceId = SetupHost.deviceId(speaker.port, "STANDIN-0002")
        val activity = Robolectric.buildActivity(ChromecastActivity::class.java, ChromecastActivity.intentFor(app, deviceId)).setup().get()

        AppHost.runUntil { activity.screen() is ChromecastConfigurationIntroFragment }
        clickComposeText(activity.screen()!!.requireView(), app.getString(R.string.googleCast_configuration_sources_activate_button))
        AppHost.runUntil { activity.screen() is ChromecastTOSFragment }

        // Accepting the terms is sent to the device, which then asks about data sharing. Until the
        // app has found the device over Bonjour, accepting fails and the button offers a retry.
        val accept = app.getString(R.string.googleCast_configuration_setup_button_accept)
        val retry = app.getString(R.string.setup_connectionFail_retryButton)
        AppHost.runUntil {
            val screen = activity.screen()
            if (screen is ChromecastTOSFragment) listOf(accept, retry).firstOrNull { shows(screen.requireView(), it) }
                ?.let { clickComposeText(screen.requireView(), it) }
            screen is ChromecastAnalyticsFragment
        }
    }

    @Test
    fun theWebViewLoadsThePageItIsGiven() {
        val app = AppHost.start()
        val activity = Robolectric.buildActivity(
            WebViewActivity::class.java, WebViewActivity.intentFor(app, "https://help.vendor.example/")
        ).setup().get()

        val webView = activity.findViewById<android.webkit.WebView>(R.id.webview)
        assertEquals("https://help.vendor.example/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    // ---- Issue 50's product steps and issue 56: the older line's Twix, Manolo and Aerobase ----

    private val twixSerial = "STANDIN20TW1X"
    private val manoloSerial = "STANDIN21UXET"
    private val aerobaseSerial = "STANDIN226XTD"

    /** Runs [test] with the native core's stand-in offering the older-line devices [serials] alone. */
    private fun offering(vararg serials: String, test: () -> Unit) {
        System.setProperty("metaandroidd.devices", serials.joinToString(","))
        try {
            test()
        } finally {
            System.clearProperty("metaandroidd.devices")
        }
    }

    /**
     * Sets up the older-line device [serial] from the system list's row of its product: the setup
     * opens, [configureSystem] answers its first step (the room name by default, or the product's
     * own step) and the Wi-Fi password is given. Returns the setup, which goes on.
     */
    private fun setUpOlderLineDevice(
        app: BlazeApplication, serial: String, configureSystem: (SetupActivity) -> Unit = { nameRoom(it, "Study") }
    ): SetupActivity {
        HomeScreens.pauseFrames()
        val home = Robolectric.buildActivity(PlayerSelectorActivity::class.java, PlayerSelectorActivity.intentFor(app)).setup().get()
        val row = ProductType.fromSerial(serial).genericModelName
        AppHost.runUntil { HomeScreens.layout(home.window.decorView); shows(home.window.decorView, row) }
        clickComposeText(home.window.decorView, row)
        AppHost.releaseInflater(home.baseContext)
        olderLineSetup = Robolectric.buildActivity(SetupActivity::class.java, HomeScreens.started(SetupActivity::class.java)).setup()
        val activity = olderLineSetup!!.get()
        assertEquals(serial, activity.intent.getStringExtra("device_serial"))
        // The setup asks for location once.
        if (app.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) grantLocation(activity)
        configureSystem(activity)
        AppHost.runUntil { activity.step() is WifiCredentialsFragment && activity.step()!!.view?.findViewById<View>(R.id.action_next)?.isEnabled == true }
        enter(activity, R.id.field_password, "a-right-password")
        return activity
    }

    private var olderLineSetup: ActivityController<SetupActivity>? = null

    private fun nameRoom(activity: SetupActivity, name: String) {
        AppHost.runUntil { activity.step() is CreateRoomFragment && activity.step()!!.view != null }
        enter(activity, R.id.field_room_name, name)
    }

    /** Taps [control] of the setup's step once it shows [step]. */
    private fun tapOnStep(activity: SetupActivity, step: Class<out Fragment>, control: Int) {
        AppHost.runUntil { step.isInstance(activity.step()) && activity.step()!!.view != null }
        labelled(activity)
        activity.step()!!.requireView().findViewById<View>(control).performClick()
    }

    /**
     * An accessory is set up for a system: the Phantom in setup mode is set up first (room "Study"),
     * and its setup's end returns to the system list.
     */
    private fun setUpTheSystemForAnAccessory(app: BlazeApplication) {
        val phantom = setUpOlderLineDevice(app, OLDER_SETUP_SERIAL)
        tapOnStep(phantom, DeviceReadyFragment::class.java, R.id.action_next)
        AppHost.releaseInflater(phantom.baseContext)
        // The system list starts in a cleared task, which closes the setup.
        HomeScreens.started(PlayerSelectorActivity::class.java)
        phantom.finish()
        olderLineSetup!!.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theOlderLineWithASystemSetsUpTheAerobaseOnItsOwnAsAnAccessoryOfTheInstallation() = offering(OLDER_SETUP_SERIAL, aerobaseSerial) {
        val app = SetupHost.start()
        setUpTheSystemForAnAccessory(app)
        val activity = setUpOlderLineDevice(app, aerobaseSerial) { tapOnStep(it, ConfigureAerobaseFragment::class.java, R.id.action_next) }
        AppHost.runUntil { activity.step() is DeviceReadyFragment && activity.step()!!.view != null }
        AppHost.runUntil { activity.mergedTopologyManager.configuredDevices.values.any { it.serial == aerobaseSerial } }
    }

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theOlderLineWithASystemSetsUpTheManoloWithTheInputChosenForTheSystem() = offering(OLDER_SETUP_SERIAL, manoloSerial) {
        val app = SetupHost.start()
        setUpTheSystemForAnAccessory(app)
        val activity = setUpOlderLineDevice(app, manoloSerial) {
            tapOnStep(it, ConfigureManoloIntroFragment::class.java, R.id.action_next_intro)
            tapOnStep(it, ConfigureManoloFragment::class.java, R.id.select_line)
            it.step()!!.requireView().findViewById<View>(R.id.action_next).performClick()
        }
        // The device keeps the input chosen and the system it plays on as its setup goes on.
        val configurator = (activity.setupManager.state as State.Setup).configurator as ManoloConfigurator
        assertEquals(SourceType.LINE, configurator.selectedSource())
        assertEquals(activity.mergedTopologyManager.configuredSystems.values.single { it.name == "Study" }.id, configurator.targetSystemId())
    }

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theOlderLineTwixIsSetUpWithTheOrientationItReportsConfirmed() = offering(twixSerial) {
        val app = SetupHost.start()
        val activity = setUpOlderLineDevice(app, twixSerial) { nameRoom(it, "Lounge") }
        // Once its system is configured, the bar's orientation step shows the shelf it stands on.
        AppHost.runUntil { activity.step() is ConfigureTwixOrientationFragment && activity.step()!!.view != null }
        val title = activity.step()!!.requireView().findViewById<TextView>(R.id.title).text.toString()
        assertEquals(app.getString(R.string.setup_twix_orientation_headline_shelfAuto), title)
        tapOnStep(activity, ConfigureTwixOrientationFragment::class.java, R.id.action_confirm)
        AppHost.runUntil { activity.step() is DeviceReadyFragment && activity.step()!!.view != null }
        // The device keeps the orientation mode confirmed (automatic), which its configuration reports.
        val hostId = (activity.setupManager.state as State.Setup).configurator!!.hostId()
        assertEquals(Configuration.OrientationMode.AUTO, ConfigurationManager().find(hostId).orientationMode())
    }
}
