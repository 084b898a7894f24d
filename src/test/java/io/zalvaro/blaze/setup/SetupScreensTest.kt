package io.zalvaro.blaze.setup

import android.app.Activity
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.R
import io.zalvaro.blaze.chromecast.ChromecastActivity
import io.zalvaro.blaze.chromecast.analytics.ChromecastAnalyticsFragment
import io.zalvaro.blaze.chromecast.intro.ChromecastConfigurationIntroFragment
import io.zalvaro.blaze.chromecast.tos.ChromecastTOSFragment
import io.zalvaro.blaze.common.args.groupId
import io.zalvaro.blaze.groupmanager.GroupManagerDialogImp
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoActivity
import io.zalvaro.blaze.home.settings.equalizer.EqualizerActivity
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity
import io.zalvaro.blaze.home.settings.system.SystemSettingsActivity
import io.zalvaro.blaze.home.HomeScreens
import io.zalvaro.blaze.home.HomeScreens.after
import io.zalvaro.blaze.home.HomeScreens.clickEnabled
import io.zalvaro.blaze.home.HomeScreens.clickPicture
import io.zalvaro.blaze.home.HomeScreens.groupControl
import io.zalvaro.blaze.home.HomeScreens.semanticsNodesUnder
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.home.controller.PlayerControllerViewModel
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity
import io.zalvaro.blaze.home.settings.sources.list.SourcesSettingsListActivity
import io.zalvaro.blaze.home.settings.sources.settings.SourceSettingsActivity
import io.zalvaro.blaze.home.settings.networkinterface.PreferredNetworkInterfaceActivity
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusActivity
import io.zalvaro.blaze.home.settings.systemsplit.SystemSplitActivity
import io.zalvaro.blaze.home.settings.rename.RenameActivity
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionActivity
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionDeletionDialog
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingActivity
import io.zalvaro.blaze.settings.bugReport.BugReportActivity
import io.zalvaro.blaze.settings.general.GeneralSettingsActivity
import io.zalvaro.blaze.settings.products.ProductsActivity
import io.zalvaro.blaze.settings.update.UpdateCheckActivity
import io.zalvaro.blaze.setup.dos.ConfigureChannelFragment
import io.zalvaro.blaze.setup.dos.ConfirmStereoSetup
import io.zalvaro.blaze.setup.dos.ConfigureAerobaseFragment
import io.zalvaro.blaze.setup.dos.ConfigureManoloFragment
import io.zalvaro.blaze.setup.dos.ConfigureManoloIntroFragment
import io.zalvaro.blaze.setup.dos.ConfigureTwixOrientationFragment
import io.zalvaro.blaze.setup.dos.ConnectionLostActivity
import io.zalvaro.blaze.setup.dos.CreateRoomFragment
import io.zalvaro.blaze.setup.dos.DeviceConfigurationFailFragment
import io.zalvaro.blaze.setup.dos.DeviceMigrationFragment
import io.zalvaro.blaze.setup.dos.DeviceReadyFragment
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
import io.zalvaro.blaze.setup.dos.MigrationUnsupportedVersionFragment
import io.zalvaro.blaze.setup.dos.PermissionFragment
import io.zalvaro.blaze.setup.dos.SetupActivity
import io.zalvaro.blaze.setup.dos.UpdateNeededFragment
import io.zalvaro.blaze.setup.dos.UpdateSuccessFragment
import io.zalvaro.blaze.setup.dos.WifiCredentialsFragment
import io.zalvaro.blaze.setup.dos.WifiInstructionsActivity
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager.State
import io.zalvaro.blaze.setup.unconfigured.ManoloConfigurator
import io.zalvaro.blaze.setup.unconfigured.SetupManager
import io.zalvaro.blaze.source.NodeSourceMonitor
import io.zalvaro.blaze.update.UpdateDialog
import io.zalvaro.blaze.update.UpdateIntroFragment
import io.zalvaro.blaze.web.WebViewActivity
import io.zalvaro.getthepartystarted.GtpsManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.masterofpuppets.GlobalTopology
import io.zalvaro.materialgirl.component.composeRoots
import io.zalvaro.materialgirl.component.semanticsNodes
import io.zalvaro.materialgirl.component.texts
import io.zalvaro.settingthesystem.consumer.AudioSettingsManager
import io.zalvaro.settingthesystem.consumer.EqualizationPreset
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.imaslave4u.ConfigurationManager
import io.zalvaro.liveislife.manolo.client.ConfigurationManager as ManoloConfigurationManager
import io.zalvaro.liveislife.manolo.client.SourceType
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.sourceofall.AudioMode
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.util.ReflectionHelpers
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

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
        /** Offered when a test names them: one in setup mode on an older firmware, one to migrate that is out of date. */
        private const val OLDER_UPDATE_SERIAL = "STANDIN10P328"
        private const val OLDER_OUTDATED_SERIAL = "STANDIN13P320"
        /** Of the product of OLDER_SETUP_SERIAL, to pair with it, offered when a test names it. */
        private const val OLDER_PAIR_SERIAL = "STANDIN11P319"
        /** A third older-line system to group, offered when a test names it. */
        private const val OLDER_THIRD_SERIAL = "STANDIN12P329"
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
        // Opened from the system list's row of the older-line device in setup mode: the room is named first.
        val app = SetupHost.start()
        val home = systemList(app)
        val setup = openOlderLineSetup(home)
        val activity = setup.get()
        assertEquals(OLDER_SETUP_SERIAL, activity.intent.getStringExtra("device_serial"))
        nameRoom(activity, "Study")

        // A password shorter than Wi-Fi's rule fails the configuring; "try again" returns to the credentials step.
        enter(activity, R.id.field_password, "short")
        AppHost.runUntil { activity.step() is DeviceConfigurationFailFragment && activity.step()!!.view != null }
        clickComposeText(activity.step()!!.requireView(), app.getString(R.string.setup_connectionFail_retryButton))
        awaitCredentials(activity)
        assertEquals(SetupManager.Step.NEED_CREDENTIALS, (activity.setupManager.state as State.Setup).step)

        // Failed again, "use a cable" waits for the device, which isn't found; "try again" there waits again.
        enter(activity, R.id.field_password, "short")
        AppHost.runUntil { activity.step() is DeviceConfigurationFailFragment && activity.step()!!.view != null }
        clickComposeText(activity.step()!!.requireView(), app.getString(R.string.setup_connectionFail_ethernetButton))
        AppHost.runUntil { activity.step() is EthernetDeviceNotFoundFragment && activity.step()!!.view != null }
        clickComposeText(activity.step()!!.requireView(), app.getString(R.string.setup_connectionFail_retryButton))
        AppHost.runUntil { activity.step() is LoadingFragment && (activity.setupManager.state as State.Setup).step == SetupManager.Step.WAIT_FOR_ETHERNET_DEVICE }
        AppHost.runUntil { activity.step() is EthernetDeviceNotFoundFragment }

        // Back there ends the setup; the device's row opens it again, and back from the credentials returns to the room step.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.runUntil { activity.isFinishing }
        setup.pause().stop().destroy()
        val again = setUpOlderLineDevice(home) {
            nameRoom(it, "Study")
            it.onBackPressedDispatcher.onBackPressed()
            nameRoom(it, "Study")
        }
        val ready = again.get().awaitStep<DeviceReadyFragment>()
        assertEquals("Study", (again.get().setupManager.state as State.Setup).manager.currentDeviceSystem().name())
        assertEquals(app.getString(R.string.setup_systemReady_headline), ready.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(app.getString(R.string.setup_productReadyMono_button), ready.findViewById<TextView>(R.id.action_next).text.toString())

        // Done: the system list lists the system under that name, and its row opens its player control.
        val selector = endOlderLineSetup(again)
        val list = selector.window.decorView
        awaitListed(list, "Study")
        // Its row shows the name and the device's source (an optical input, idle).
        HomeScreens.click(list, app.getString(R.string.source_optical))
        val groupId = HomeScreens.started(PlayerControllerActivity::class.java).groupId!!
        val controller = HomeScreens.controller(selector, groupId)
        val model = ViewModelProvider(controller)[PlayerControllerViewModel::class.java]
        val player = controller.window.decorView

        // A volume change by the player's knob and mute by its mute button reach the device the stand-in keeps, and the app reads them back.
        val sound = NodeSourceMonitor(GlobalTopology.getGroup(groupId)).activeSource().soundControl()
        AppHost.runUntil { model.volume.value.volume == 50f }
        turnVolumeKnob(player, 50, 30)
        AppHost.runUntil { (sound.volumeWithTargetId(groupId) * 100f / 0xFFFF).roundToInt() == 30 && model.volume.value.volume == 30f }
        // The audio controls' toggles: mute is the last.
        fun mute() = HomeScreens.layout(player).let { semanticsNodes(player).lastOrNull { SemanticsProperties.ToggleableState in it.config } }
        AppHost.runUntil { mute()?.let { SemanticsProperties.Disabled !in it.config } == true }
        mute()!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.runUntil { sound.muteWithTargetId(groupId) && model.muted.value }

        // Renamed by the room name's row of the system's settings, the list shows the new name.
        clickEnabled(olderLineHub(app, selector, "Study").window.decorView, app.getString(R.string.systemSettings_roomNameItem))
        val rename = open(RenameActivity::class.java).window.decorView
        AppHost.runUntil { HomeScreens.layout(rename); semanticsNodes(rename).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Study" } }
        HomeScreens.type(rename, "Library")
        clickEnabled(rename, app.getString(R.string.generic_button_next))
        awaitListed(list, "Library")
    }

    /**
     * Turns the player's volume knob anticlockwise, as a finger does, from [from] (which it shows) until it shows [to].
     * The knob shows its value centred on its bottom edge, and is as wide as the screen less its margins (24 dp each
     * side); the finger goes round the knob's centre, a step at a time, each step left to reach the knob before the next.
     */
    private fun turnVolumeKnob(player: View, from: Int, to: Int) {
        val root = composeRoots(player).single().view
        fun valueNodes() = HomeScreens.layout(player).let { semanticsNodes(player).filter { n -> n.texts().singleOrNull()?.toIntOrNull() != null } }
        AppHost.runUntil { valueNodes().any { it.texts().single() == "$from" } }
        val at = valueNodes().first { it.texts().single() == "$from" }.boundsInWindow.center
        fun shown() = valueNodes().firstOrNull { it.boundsInWindow.contains(at) }?.texts()?.single()?.toInt()
        val location = IntArray(2).also(root::getLocationInWindow)
        val diameter = root.width - 48 * root.resources.displayMetrics.density
        val centre = Offset(at.x - location[0], at.y - location[1] - diameter / 2)
        val radius = 0.6f * diameter / 2
        val downTime = SystemClock.uptimeMillis()
        var angle = -PI / 2
        fun touch(action: Int) {
            val x = centre.x + radius * cos(angle).toFloat()
            val y = centre.y + radius * sin(angle).toFloat()
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN)
        var steps = 0
        while (shown() != to) {
            check(++steps < 400) { "the knob shows ${shown()}, not $to" }
            val before = shown()
            angle -= PI / 120
            touch(MotionEvent.ACTION_MOVE)
            val until = System.currentTimeMillis() + 200
            AppHost.runUntil { shown() != before || System.currentTimeMillis() > until }
        }
        touch(MotionEvent.ACTION_UP)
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
        val activity = SetupHost.chooseOlderLineMigration(app)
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
        // The setup opened from the list's row resumes its device: the step shows no Bluetooth buttons.
        val step = activity.screen()!!.requireView()
        assertEquals(listOf(true, false, false), listOf(R.id.action_grant_location, R.id.action_toggle_bt, R.id.action_grant_bt).map { step.findViewById<View>(it).isShown })
        step.findViewById<View>(R.id.action_grant_location).performClick()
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

        // The screens the older line's setup and migration start on their failures, each with its title and its
        // button, which closes it (the Wi-Fi instructions' opens the phone's Wi-Fi settings).
        val serial = OLDER_MIGRATION_SERIAL
        listOf(
            Triple(MigrationDownloadFailActivity.intentFor(app), R.string.migration_downloadFailed_headline, R.string.migration_downloadFailed_button),
            Triple(MigrationDownloadDisabledActivity.intentFor(app), R.string.migration_downloadDisabled_headline, R.string.generic_button_accept),
            Triple(MigrationFailedActivity.intentFor(app, serial), R.string.migration_installationFailed2_headline, R.string.generic_button_accept),
            Triple(MigrationProductUnreachableActivity.intentFor(app, serial), R.string.migration_installationFailed1_headline, R.string.generic_button_accept),
            Triple(MigrationTimeoutActivity.intentFor(app, serial), R.string.migration_installationFailed3_headline, R.string.generic_button_accept),
            Triple(WifiInstructionsActivity.intentFor(app, serial), R.string.setup_changeWifi_headline, R.string.setup_changeWifi_button),
        ).forEach { (intent, title, button) ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            assertEquals(type.simpleName, app.getString(title), activity.findViewById<TextView>(R.id.title).text.toString())
            val action = activity.findViewById<TextView>(R.id.action)
            assertEquals(type.simpleName, app.getString(button), action.text.toString())
            tap(action)
            if (type == WifiInstructionsActivity::class.java) assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)
            else assertTrue(type.simpleName, activity.isFinishing)
            AppHost.releaseInflater(activity.baseContext)
        }
    }

    @Test
    fun theChromecastFlowGoesFromItsIntroToTheTermsThenToDataSharing() {
        val app = SetupHost.start()
        val deviceId = SetupHost.deviceId(speaker.port, "STANDIN02PH08")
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

    // ---- An older-line stereo pair through the setup --------------------------------------------

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theSecondOlderLineDeviceSetUpIntoTheFirstsRoomMakesAStereoPairOnTheChannelChosen() {
        System.setProperty("metaandroidd.devices", "$OLDER_SETUP_SERIAL,$OLDER_PAIR_SERIAL")
        // Animations off, as on a device set so: the steps' transitions end as each step is shown.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        try {
            val app = SetupHost.start()
            val first = setUpOlderLineDevice(systemList(app))
            val ready = first.get().awaitStep<DeviceReadyFragment>().findViewById<TextView>(R.id.action_next)
            assertEquals(app.getString(R.string.setup_productReadyMono_button), ready.text.toString())

            // The second device's room named after the first's system: the stereo confirmation, then the channel.
            val list = endOlderLineSetup(first)
            val second = setUpOlderLineDevice(list) { nameRoom(it, "Study") { activity ->
                val confirmation = activity.awaitStep<ConfirmStereoSetup>()
                labelled(activity)
                confirmation.findViewById<View>(R.id.action_next).performClick()
                val channels = activity.awaitStep<ConfigureChannelFragment>()
                labelled(activity)
                assertFalse(channels.findViewById<View>(R.id.action_next).isEnabled)
                channels.findViewById<View>(R.id.action_select_right_channel).performClick()
                assertTrue(channels.findViewById<View>(R.id.right_channel_box).isActivated && !channels.findViewById<View>(R.id.left_channel_box).isActivated)
                channels.findViewById<View>(R.id.action_next).performClick()
            } }
            // Associated as the right channel of a pair, it is ready as a stereo pair.
            val title = second.get().awaitStep<DeviceReadyFragment>().findViewById<TextView>(R.id.title).text.toString()
            assertEquals(app.getString(R.string.setup_productReadyStereo_successHeadline), title)

            // The list shows one system of both devices, the second on the right channel.
            val selector = endOlderLineSetup(second)
            AppHost.runUntil { HomeScreens.listed(selector).count { "Study" in it.systemNames } == 1 && selector.mergedTopologyManager.systems.values.singleOrNull { it.name == "Study" }?.devices?.size == 2 }
            AppHost.runUntil { selector.mergedTopologyManager.systems.values.single { it.name == "Study" }.devices.values.none { it.role == Device.Role.Mono } }
            assertEquals(
                mapOf(first.get().serial() to Device.Role.FrontLeft, second.get().serial() to Device.Role.FrontRight),
                selector.mergedTopologyManager.systems.values.single { it.name == "Study" }.devices.values.associate { it.serial to it.role },
            )

            // The pair's power button, confirmed: each of its devices powers off, so neither the list, My products
            // nor the core's topology (of these two devices alone) holds any.
            shutDown(olderLineHub(app, selector, "Study", R.string.systemSettings_splitPair_button).window.decorView, OLDER_SETUP_SERIAL)
            AppHost.runUntil { HomeScreens.listed(selector).none { "Study" in it.systemNames } && GlobalTopology.renderers().isEmpty() }
            val products = myProducts(app, selector.window.decorView)
            AppHost.runUntil { products.childCount == products.adapter!!.itemCount && headersOf(products) == listOf("Living Room", "Office") }
        } finally {
            System.clearProperty("metaandroidd.devices")
        }
    }

    /**
     * Waits until the setup shows a step of type [T] alone (the step before it gone, as a user waits
     * for it); returns its view. It looks without running the screen's pending transactions, which
     * would cut a running transition short.
     */
    private inline fun <reified T : Fragment> SetupActivity.awaitStep(): View {
        AppHost.runUntil { shownStep() is T && shownStep()!!.view != null && screen()!!.requireView().findViewById<ViewGroup>(R.id.card).childCount == 1 }
        return shownStep()!!.requireView()
    }

    private fun SetupActivity.shownStep(): Fragment? = (screen() as? DeviceSetupFragment)?.childFragmentManager?.findFragmentById(R.id.card)

    private fun SetupActivity.serial(): String = intent.getStringExtra("device_serial")!!

    // ---- A set-up older-line system's audio settings ----

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theOlderLineSystemsEqualizerNightModeAndSourceLatencyAreChangedOnTheirScreensAndShownBack() {
        val app = SetupHost.start()
        val selector = endOlderLineSetup(setUpOlderLineDevice(systemList(app)) { nameRoom(it, "Atelier") })
        awaitListed(selector.window.decorView, "Atelier")
        HomeScreens.click(selector, app.getString(R.string.source_optical))
        val groupId = HomeScreens.started(PlayerControllerActivity::class.java).groupId!!
        val systemId = GlobalTopology.getGroup(groupId).systems().single().id()
        val settings = AudioSettingsManager().find(systemId)!!
        AppHost.releaseInflater(app)
        val hub = Robolectric.buildActivity(SystemSettingsActivity::class.java, SystemSettingsActivity.intentFor(app, systemId)).setup().get().window.decorView

        // The hub shows the equaliser and night mode; the equaliser's screen sets the voice preset.
        val nightModeRow = app.getString(R.string.systemSettings_audioSettings_itemBassReducer)
        AppHost.runUntil { HomeScreens.layout(hub); shows(hub, nightModeRow) && shows(hub, app.getString(R.string.equalizer_header)) }
        clickEnabled(hub, app.getString(R.string.equalizer_header))
        val equalizer = open(EqualizerActivity::class.java).window.decorView
        val voice = app.getString(R.string.equalizer_presets_voiceItem)
        AppHost.runUntil { HomeScreens.layout(equalizer); shows(equalizer, voice) }
        clickEnabled(equalizer, voice)
        AppHost.runUntil { settings.appliedEqualizationPreset() == EqualizationPreset.VOICE }
        // Its gains, the stand-in's, show on the screen, and the hub's row names the preset.
        val gains = settings.appliedEqualization().values.map { if (it.gain < 0) "- ${-it.gain} dB" else "+ ${it.gain} dB" }
        AppHost.runUntil { HomeScreens.layout(equalizer); gains.all { shows(equalizer, it) } }
        AppHost.runUntil { HomeScreens.layout(hub); shows(hub, voice) }

        // Night mode by the player's toggle (its first): the device holds it, the player and the hub show it on.
        AppHost.releaseInflater(app)
        val player = HomeScreens.controller(selector, groupId).window.decorView
        AppHost.runUntil { toggles(player).size == 2 }
        assertEquals(ToggleableState.Off, toggles(player).first().config[SemanticsProperties.ToggleableState])
        assertFalse(SemanticsProperties.Disabled in toggles(player).first().config)
        toggles(player).first().config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.runUntil { settings.nightMode() }
        AppHost.runUntil { toggles(player).first().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        AppHost.runUntil { switchedOn(hub, nightModeRow) == true }

        // The source's latency set by the source-latency screen's slider (in tens of ms), shown when the screen opens again.
        val source = NodeSourceMonitor(GlobalTopology.getGroup(groupId)).activeSource().configuration()
        for (again in listOf(false, true)) {
            clickEnabled(hub, app.getString(R.string.systemSettings_lowLatency_header2))
            val latency = open(SourceLatencyActivity::class.java)
            val view = latency.window.decorView
            AppHost.runUntil { HomeScreens.layout(view); semanticsNodes(view).any { SemanticsActions.SetProgress in it.config } }
            val slider = semanticsNodes(view).first { SemanticsActions.SetProgress in it.config }
            assertFalse(SemanticsProperties.Disabled in slider.config)
            if (again) HomeScreens.awaitText(view, "80ms")
            else slider.config[SemanticsActions.SetProgress].action!!.invoke(8f)
            AppHost.runUntil { source.latency() == 80L }
            latency.finish()
        }
    }

    // ---- The set-up older-line system's hardware: identify, network, LED, input auto-switch, firmware, shutdown ----

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theSetUpOlderLineSystemShowsItsNetworkKeepsItsSettingsIdentifiesAndUpdatesItsDevice() {
        val app = SetupHost.start()
        val selector = endOlderLineSetup(setUpOlderLineDevice(systemList(app)) { nameRoom(it, "Atelier 2") })
        awaitListed(selector.window.decorView, "Atelier 2")
        val hub = olderLineHub(app, selector, "Atelier 2")
        var hubView = hub.window.decorView

        // Network status: the Wi-Fi the device joined at setup, with the address the stand-in gave it.
        awaitNetworkStatus(app, hubView, OLDER_SETUP_SERIAL)

        // The preferred interface: Auto at first, Wi-Fi once chosen, as the check mark of its row shows.
        clickEnabled(hubView, app.getString(R.string.systemSettings_networkInterfaces_header))
        val interfaces = open(PreferredNetworkInterfaceActivity::class.java).window.decorView
        val auto = app.getString(R.string.systemSettings_networkInterfaces_autoItem)
        val wifi = app.getString(R.string.systemSettings_networkInterfaces_wifiItem)
        AppHost.runUntil { marked(interfaces, auto) && !marked(interfaces, wifi) }
        clickEnabled(interfaces, wifi)
        AppHost.runUntil { marked(interfaces, wifi) && !marked(interfaces, auto) }

        // The LEDs, kept on, are switched off; the input's auto-switch, on, is switched off.
        val ledsOff = app.getString(R.string.systemSettings_display_ledOffDescription)
        AppHost.runUntil { switchedOn(hubView, app.getString(R.string.systemSettings_display_ledOffItem)) == true }
        assertFalse(HomeScreens.shows(hubView, ledsOff))
        HomeScreens.tap(hub, app.getString(R.string.systemSettings_display_ledOffItem), SemanticsProperties.ToggleableState)
        AppHost.runUntil { HomeScreens.shows(hubView, ledsOff) }
        val autoSwitch = listOf(R.string.systemSettings_opticalAutoSwitchItem, R.string.systemSettings_opticalAnalogAutoSwitchItem)
            .map(app::getString).first { HomeScreens.shows(hubView, it) }
        assertEquals(true, switchedOn(hubView, autoSwitch))
        HomeScreens.tap(hub, autoSwitch, SemanticsProperties.ToggleableState)
        AppHost.runUntil { switchedOn(hubView, autoSwitch) == false }

        // Product info shows the device's firmware; tapping its picture identifies the device.
        clickEnabled(hubView, app.getString(R.string.systemSettings_productInfoItem))
        val info = open(ProductInfoActivity::class.java)
        HomeScreens.awaitText(info.window.decorView, "2.16.3")
        clickPicture(info.window.decorView)

        // The core's log, sent at once with a bug report from the general settings, holds the identification.
        AppHost.releaseInflater(app)
        val general = Robolectric.buildActivity(GeneralSettingsActivity::class.java, GeneralSettingsActivity.intentFor(app)).setup().get().window.decorView
        clickEnabled(general, app.getString(R.string.generalSettings_ReportIssue))
        val report = open(BugReportActivity::class.java)
        report.findViewById<EditText>(R.id.field_name).setText("Someone")
        report.findViewById<EditText>(R.id.field_email).setText("someone@mail.example")
        report.findViewById<EditText>(R.id.field_content).setText("Which one is it?")
        report.findViewById<View>(R.id.action_send).performClick()
        AppHost.runUntil { File(app.filesDir, "bugreports").listFiles().orEmpty().any { it.extension == "log" } }
        val log = File(app.filesDir, "bugreports").listFiles()!!.single { it.extension == "log" }.readText()
        assertTrue(log, "$OLDER_SETUP_SERIAL identifies itself" in log)

        // A newer release is offered: the general settings' update check finds it, the update dialog installs it, product info shows it.
        // Then one of IP control (from 2.18.0): the device comes back over IP control, served by the stand-in speaker, so the update ends on success too.
        val older = selector.mergedTopologyManager.systems.values.single { it.name == "Atelier 2" }.id
        for (release in listOf("2.17.0", "2.18.5")) {
            System.setProperty("metaandroidd.release.$OLDER_SETUP_SERIAL", release)
            try {
                clickEnabled(general, app.getString(R.string.generalSettings_updateItem))
                val check = open(UpdateCheckActivity::class.java)
                fun card() = (check.supportFragmentManager.findFragmentByTag(UpdateDialog::class.java.name) as? UpdateDialog)
                    ?.childFragmentManager?.findFragmentById(R.id.update_card)
                AppHost.runUntil { card() is UpdateIntroFragment && card()!!.view != null }
                // Under the update dialog, the screen's up-to-date mark is not shown.
                assertFalse(check.findViewById<View>(R.id.progress_complete).isShown)
                tap(card()!!.requireView().findViewById(R.id.action_update))
                AppHost.runUntil { card() is io.zalvaro.blaze.update.UpdateSuccessFragment && card()!!.view != null }
                tap(card()!!.requireView().findViewById(R.id.action_done))
            } finally {
                System.clearProperty("metaandroidd.release.$OLDER_SETUP_SERIAL")
            }
            // Crossed, the device has left the older line: once the app knows it over IP control, My products lists it once, and its row opens its settings.
            if (release == "2.18.5") {
                clickEnabled(general, app.getString(R.string.generalSettings_myProductItem))
                val products = open(ProductsActivity::class.java).findViewById<RecyclerView>(R.id.recycler)
                fun systems() = selector.mergedTopologyManager.configuredSystems.values
                AppHost.runUntil {
                    products.childCount == products.adapter!!.itemCount && headersOf(products) == systems().map { it.name }.sorted() &&
                        systems().any { it.name == "Atelier 2" && it.id != older }
                }
                assertEquals(1, headersOf(products).count { it == "Atelier 2" })
                tap(products.getChildAt(2 * headersOf(products).indexOf("Atelier 2") + 1))
                hubView = open(SystemSettingsActivity::class.java).window.decorView
            }
            clickEnabled(hubView, app.getString(R.string.systemSettings_productInfoItem))
            HomeScreens.awaitText(open(ProductInfoActivity::class.java).window.decorView, release)
        }

        // Crossed, it is served by the class's stand-in speaker, which serves the next tests without it.
        speaker.takeOffNetwork(OLDER_SETUP_SERIAL)
    }

    /** The toggles the screen shows (the player's: night mode, then mute). */
    private fun toggles(view: View) = HomeScreens.layout(view).let { semanticsNodes(view).filter { SemanticsProperties.ToggleableState in it.config } }

    /** The first toggle the screen shows after the text [title]. */
    private fun toggleAfter(view: View, title: String) = after(view, title, SemanticsProperties.ToggleableState)

    /** The settings of the system named [room], as its player control opens them, once they show [item] (a pair's have no product info). */
    private fun olderLineHub(app: BlazeApplication, selector: PlayerSelectorActivity, room: String, item: Int = R.string.systemSettings_productInfoItem): SystemSettingsActivity {
        val system = selector.mergedTopologyManager.systems.values.single { it.name == room }
        AppHost.releaseInflater(selector.baseContext)
        val hub = Robolectric.buildActivity(SystemSettingsActivity::class.java, SystemSettingsActivity.intentFor(app, system.id)).setup().get()
        HomeScreens.awaitText(hub.window.decorView, app.getString(item))
        return hub
    }

    /** The address the native core's stand-in gave the set-up device [serial] (its network description). */
    private fun addressOf(serial: String) = GtpsManager().activeInstallation().getDeviceBySerialNumber(serial).networkDescription().wifi.interfaceAddresses.single()

    /** Opens Network status from the settings [settings] and waits for it to show the address of the device [serial]. */
    private fun awaitNetworkStatus(app: BlazeApplication, settings: View, serial: String) {
        clickEnabled(settings, app.getString(R.string.systemSettings_networkStatus))
        HomeScreens.awaitText(open(NetworkStatusActivity::class.java).window.decorView, addressOf(serial))
    }

    /** The screen the app starts next, opened as Android would. */
    private fun <T : Activity> open(type: Class<T>): T {
        val intent = HomeScreens.started(type)
        AppHost.releaseInflater(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun switchedOn(view: View, text: String): Boolean? = toggleAfter(view, text)?.let { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On }

    /** Whether the clickable row showing [text] draws an icon (a row's check mark, which says nothing to semantics). */
    private fun marked(view: View, text: String): Boolean {
        fun paints(info: SemanticsInfo): Boolean =
            info.getModifierInfo().any { (it.modifier as? InspectableValue)?.nameFallback == "paint" } || info.childrenInfo.any(::paints)
        HomeScreens.layout(view)
        val row = semanticsNodes(view).filter { n -> n.texts().any { it.equals(text, ignoreCase = true) } }
            .firstNotNullOfOrNull { shown -> generateSequence(shown) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
        return row != null && paints(row.layoutInfo as SemanticsInfo)
    }

    /** Taps the power picture of the settings [screen] and confirms its shutdown dialog: the toast says [serial]'s product shut down. */
    private fun shutDown(screen: View, serial: String) {
        clickPicture(screen)
        var confirm: View? = null
        AppHost.runUntil { confirm = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.action_shutdown); confirm != null }
        tap(confirm!!)
        val toast = screen.context.getString(R.string.systemSettings_shutdown_successToast, ProductType.fromSerial(serial).genericModelName)
        AppHost.runUntil { ShadowToast.getLatestToast()?.view?.let { toast in HomeScreens.textViews(it) } == true }
    }

    /** Taps a button of a view-based screen; it must be shown and enabled. */
    private fun tap(button: View) {
        assertTrue(button.isShown && button.isEnabled)
        button.performClick()
    }

    // ---- The older-line setup's order, its firmware update, the out-of-date migration ----

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theOlderLineDeviceIsFirstUpdatedWhenOnAnOlderFirmwareThenSetUp() {
        System.setProperty("metaandroidd.devices", OLDER_UPDATE_SERIAL)
        try {
            val app = SetupHost.start()
            // The setup starts with the update; once it is installed, accepting leads on to the room step.
            val steps = mutableListOf<String>()
            val ready = setUpOlderLineDevice(systemList(app)) {
                AppHost.runUntil { it.step() is UpdateNeededFragment && it.step()!!.view != null }
                it.step()!!.requireView().findViewById<View>(R.id.action_update).performClick()
                AppHost.runUntil { it.step()?.javaClass?.simpleName?.let { step -> steps += step }; it.step() is UpdateSuccessFragment && it.step()!!.view != null }
                it.step()!!.requireView().findViewById<View>(R.id.action_next).performClick()
                nameRoom(it, "Den")
            }.get()
            ready.awaitStep<DeviceReadyFragment>()
            assertEquals(listOf("UpdateInProgressFragment", "UpdateSuccessFragment"), steps.distinct().takeLast(2))
            assertEquals("Den", (ready.setupManager.state as State.Setup).manager.currentDeviceSystem().name())
        } finally {
            System.clearProperty("metaandroidd.devices")
        }
    }

    @Test
    fun theOutOfDateOlderLineDeviceOffersItsUpdateAndItsMigrationShowsTheUnsupportedVersion() {
        System.setProperty("metaandroidd.devices", OLDER_OUTDATED_SERIAL)
        try {
            val app = SetupHost.start()
            val activity = SetupHost.chooseOlderLineMigration(app)
            val card = activity.screen()!!.requireView().findViewById<TextView>(R.id.action_migration)
            assertEquals(app.getString(R.string.setup_carousel_migration_updateButton), card.text.toString())
            card.performClick()
            AppHost.runUntil { activity.screen() is MigrationUnsupportedVersionFragment && activity.screen()!!.view != null }
            val title = activity.screen()!!.requireView().findViewById<TextView>(R.id.title).text.toString()
            assertEquals(app.getString(R.string.migration_outdatedVersion_headline, "1.12.4"), title)
        } finally {
            System.clearProperty("metaandroidd.devices")
        }
    }

    @Test
    fun theWifiCredentialsOfferTheCableAfterTheirTimeThoughTheUserLeftTheSetupMeanwhile() {
        val app = SetupHost.start()
        val setup = openOlderLineSetup(systemList(app))
        nameRoom(setup.get(), "Study")
        // The user leaves the setup (to look up the password) before the cable is offered, and comes back.
        setup.pause().stop()
        setup.start().resume()
        val credentials = setup.get().step()!!.requireView()
        assertEquals(View.GONE, credentials.findViewById<View>(R.id.action_forgot_password).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(View.VISIBLE, credentials.findViewById<View>(R.id.action_forgot_password).visibility)
    }

    /** The system list as the app opens it, its frames paused (see HomeScreens.pauseFrames). */
    private fun systemList(app: BlazeApplication): PlayerSelectorActivity {
        HomeScreens.pauseFrames()
        return Robolectric.buildActivity(PlayerSelectorActivity::class.java, PlayerSelectorActivity.intentFor(app)).setup().get()
    }

    /** Waits until the system list [list] lists [room]. */
    private fun awaitListed(list: View, room: String) = AppHost.runUntil { HomeScreens.layout(list); room in HomeScreens.textViews(list) }

    /** Opens the setup from the system list [list]'s row of the older-line device [serial]'s product, granting location when asked. */
    private fun openOlderLineSetup(list: Activity, serial: String = OLDER_SETUP_SERIAL): ActivityController<SetupActivity> {
        val row = ProductType.fromSerial(serial).genericModelName
        AppHost.runUntil { HomeScreens.shows(list, row) }
        HomeScreens.click(list, row)
        AppHost.releaseInflater(list.baseContext)
        // The setup's steps run their transitions on frames as Android draws them (the list's were paused).
        ShadowChoreographer.setPaused(false)
        val setup = Robolectric.buildActivity(SetupActivity::class.java, HomeScreens.started(SetupActivity::class.java)).setup()
        AppHost.runUntil { setup.get().screen() is PermissionFragment || setup.get().screen() is DeviceSetupFragment }
        if (setup.get().screen() is PermissionFragment) grantLocation(setup.get())
        return setup
    }

    /**
     * Sets up the older-line device [serial] from the system list [list]'s row of its product as a user
     * does: the setup opens, [first] answers its first steps (the room named "Study" by default, or the
     * product's own step) and a right Wi-Fi password is given. Returns the setup, which goes on.
     */
    private fun setUpOlderLineDevice(
        list: Activity, serial: String = OLDER_SETUP_SERIAL, first: (SetupActivity) -> Unit = { nameRoom(it, "Study") }
    ): ActivityController<SetupActivity> {
        val setup = openOlderLineSetup(list, serial)
        first(setup.get())
        awaitCredentials(setup.get())
        awaitDrawn()
        enter(setup.get(), R.id.field_password, "a-right-password")
        return setup
    }

    /**
     * Names the room on the room step, the setup's first; [then] answers what that name leads
     * to; waits for the Wi-Fi credentials.
     */
    private fun nameRoom(activity: SetupActivity, room: String, then: (SetupActivity) -> Unit = {}) {
        activity.awaitStep<CreateRoomFragment>()
        enter(activity, R.id.field_room_name, room)
        then(activity)
        awaitCredentials(activity)
    }

    private fun awaitCredentials(activity: SetupActivity) =
        AppHost.runUntil { activity.awaitStep<WifiCredentialsFragment>().findViewById<View>(R.id.action_next).isEnabled }

    /**
     * Ends the setup from its device-ready step: the system list starts in a new task, cleared, which
     * Android ends the setup's screen with; the setup, done, no longer holds its wake lock. Returns that list.
     */
    private fun endOlderLineSetup(setup: ActivityController<SetupActivity>): PlayerSelectorActivity {
        tapOnStep(setup.get(), DeviceReadyFragment::class.java, R.id.action_next)
        val list = HomeScreens.started(PlayerSelectorActivity::class.java)
        assertTrue(list.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("the setup, done, still holds its wake lock", ReflectionHelpers.getField<PowerManager.WakeLock>(setup.get().setupManager, "powerLock").isHeld)
        setup.get().finish()
        setup.pause().stop().destroy()
        HomeScreens.pauseFrames()
        AppHost.releaseInflater(setup.get().baseContext)
        return Robolectric.buildActivity(PlayerSelectorActivity::class.java, list).setup().get()
    }

    // ---- The older line's products' steps and settings: its Twix, Manolo and Aerobase ----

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
     * Lets the step just shown be drawn, its transitions run, before a user uses it: a step replaced
     * before its transitions ran leaves them to end once its view is gone, which fails for the
     * Manolo's steps that the setup keeps on its back stack.
     */
    private fun awaitDrawn() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Taps [control] of the setup's step once it shows [step]. */
    private fun tapOnStep(activity: SetupActivity, step: Class<out Fragment>, control: Int) {
        AppHost.runUntil { step.isInstance(activity.step()) && activity.step()!!.view != null }
        awaitDrawn()
        labelled(activity)
        activity.step()!!.requireView().findViewById<View>(control).performClick()
    }

    /**
     * An accessory is set up for a system: the Phantom in setup mode is set up first (room "Study"),
     * and its setup's end returns to the system list, which this returns.
     */
    private fun setUpTheSystemForAnAccessory(app: BlazeApplication) = endOlderLineSetup(setUpOlderLineDevice(systemList(app)))

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theOlderLineWithASystemSetsUpTheAerobaseOnItsOwnAsAnAccessoryOfTheInstallation() = offering(OLDER_SETUP_SERIAL, aerobaseSerial) {
        val app = SetupHost.start()
        // Set up before the older-line system, once the list shows a system (the stand-in speaker's) for it.
        val list = systemList(app)
        awaitListed(list.window.decorView, "Living Room")
        val setup = setUpOlderLineDevice(list, aerobaseSerial) { tapOnStep(it, ConfigureAerobaseFragment::class.java, R.id.action_next) }
        val activity = setup.get()
        AppHost.runUntil { activity.step() is DeviceReadyFragment && activity.step()!!.view != null }
        AppHost.runUntil { activity.mergedTopologyManager.configuredDevices.values.any { it.serial == aerobaseSerial } }

        // The system is set up after it, into the installation the accessory joined.
        // Back on the system list, its settings control opens the settings, whose My products lists the accessory.
        val products = myProducts(app, endOlderLineSetup(setUpOlderLineDevice(endOlderLineSetup(setup))).window.decorView)
        val name = ProductType.fromSerial(aerobaseSerial).genericModelName
        // The list shows all its rows without scrolling: each system's name over its product, then the
        // accessories' header over the accessory's row, which opens its settings.
        val headers = listOf("Living Room", "Office", "Study", app.getString(R.string.generalSettings_myProduct_accessoriesSection))
        fun rows() = (0 until products.childCount).map(products::getChildAt)
        AppHost.runUntil { products.childCount == products.adapter!!.itemCount && headersOf(products) == headers }
        assertTrue(name in HomeScreens.textViews(rows().last()))
        rows().last().performClick()
        val accessory = open(AccessorySettingsActivity::class.java).window.decorView
        AppHost.runUntil { HomeScreens.shows(accessory, app.getString(R.string.systemSettings_productInfoItem)) }
        // Its network status shows the network it joined, its product info the firmware it runs.
        awaitNetworkStatus(app, accessory, aerobaseSerial)
        clickEnabled(accessory, app.getString(R.string.systemSettings_productInfoItem))
        HomeScreens.awaitText(open(ProductInfoActivity::class.java).window.decorView, "2.16.3")
        // Its power picture, confirmed, shuts it down: the toast names it, and My products lists it no more.
        shutDown(accessory, aerobaseSerial)
        AppHost.runUntil { products.childCount == products.adapter!!.itemCount && rows().none { name in HomeScreens.textViews(it) } }
    }

    /** My products, opened from the system list [home]'s settings control (the navigation bar's first icon, the top left one): its list. */
    private fun myProducts(app: BlazeApplication, home: View): RecyclerView {
        var settingsControl: SemanticsNode? = null
        AppHost.runUntil {
            HomeScreens.layout(home)
            settingsControl = semanticsNodes(home).filter { SemanticsActions.OnClick in it.config && semanticsNodesUnder(it).all { n -> n.texts().isEmpty() } }
                .minWithOrNull(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
            settingsControl != null
        }
        assertFalse(SemanticsProperties.Disabled in settingsControl!!.config)
        settingsControl!!.config[SemanticsActions.OnClick].action!!.invoke()
        clickEnabled(open(GeneralSettingsActivity::class.java).window.decorView, app.getString(R.string.generalSettings_myProductItem))
        return open(ProductsActivity::class.java).findViewById(R.id.recycler)
    }

    /** The headers My products' list [products] shows: each system's name over its product, the accessories' header over theirs. */
    private fun headersOf(products: RecyclerView) = (0 until products.childCount step 2).map { HomeScreens.textViews(products.getChildAt(it)).first() }

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theOlderLineWithASystemSetsUpTheManoloWithTheInputChosenForTheSystem() = offering(OLDER_SETUP_SERIAL, manoloSerial) {
        val app = SetupHost.start()
        val activity = setUpTheManolo(setUpTheSystemForAnAccessory(app)).get()
        // The device keeps the input chosen and the system it plays on as its setup goes on.
        val configurator = (activity.setupManager.state as State.Setup).configurator as ManoloConfigurator
        assertEquals(SourceType.LINE, configurator.selectedSource())
        assertEquals(activity.mergedTopologyManager.configuredSystems.values.single { it.name == "Study" }.id, configurator.targetSystemId())
        // The setup ends on device ready, with the Manolo a device of the installation.
        AppHost.runUntil { activity.step() is DeviceReadyFragment && activity.step()!!.view != null }
        AppHost.runUntil { activity.mergedTopologyManager.configuredDevices.values.any { it.serial == manoloSerial } }
    }

    /** Sets up the Manolo from its row, its line input chosen for the system; the setup goes on. */
    private fun setUpTheManolo(list: Activity) = setUpOlderLineDevice(list, manoloSerial) {
        tapOnStep(it, ConfigureManoloIntroFragment::class.java, R.id.action_next_intro)
        tapOnStep(it, ConfigureManoloFragment::class.java, R.id.select_line)
        it.step()!!.requireView().findViewById<View>(R.id.action_next).performClick()
    }

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theSetUpManolosActiveInputIsChosenOnItsSettingsOpenedFromMyProducts() = offering(OLDER_SETUP_SERIAL, manoloSerial) {
        val app = SetupHost.start()
        endOlderLineSetup(setUpTheManolo(setUpTheSystemForAnAccessory(app)))
        // My products lists the Manolo among its accessories; its row opens its settings.
        AppHost.releaseInflater(app)
        val list = Robolectric.buildActivity(ProductsActivity::class.java, ProductsActivity.intentFor(app)).setup().get().findViewById<RecyclerView>(R.id.recycler)
        fun row() = (0 until list.childCount).map(list::getChildAt).firstOrNull { "Arch" in HomeScreens.textViews(it) }
        // The accessories come last, shown under the systems without scrolling.
        AppHost.runUntil { row() != null }
        row()!!.performClick()
        val settings = open(AccessorySettingsActivity::class.java).window.decorView
        // Its room is its target system's.
        HomeScreens.awaitText(settings, "Study")
        assertFalse(HomeScreens.shows(settings, app.getString(R.string.manoloSettings_NoSpeakerconnected)))
        val line = app.getString(R.string.source_manolo_line)
        val phono = app.getString(R.string.source_manolo_phono)
        // The input chosen at setup is the active one; choosing the phono input makes it the device's.
        AppHost.runUntil { selected(settings, line) == true }
        clickEnabled(settings, phono)
        AppHost.runUntil { selected(settings, phono) == true && selected(settings, line) == false }
        assertEquals(SourceType.PHONO, ManoloConfigurationManager().services().single().selectedSource())
    }

    /** Sets up the Twix in the room "Cinema", the orientation it reports confirmed; the setup goes on. */
    private fun setUpTheTwix(list: Activity) =
        setUpOlderLineDevice(list, twixSerial) { nameRoom(it, "Cinema") }.also { tapOnStep(it.get(), ConfigureTwixOrientationFragment::class.java, R.id.action_confirm) }

    /** Whether the input titled [title] shows selected; null when none shows. */
    private fun selected(view: View, title: String) = after(view, title, SemanticsProperties.Selected)?.config?.get(SemanticsProperties.Selected)

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theOlderLineTwixSourcesRenderingModeIsChangedOnItsSourceSettingsAndReadBack() = offering(twixSerial) {
        val app = SetupHost.start()
        val activity = setUpTheTwix(systemList(app)).get()
        AppHost.runUntil { activity.step() is DeviceReadyFragment && activity.step()!!.view != null }
        val system = activity.mergedTopologyManager.configuredSystems.values.single { it.name == "Cinema" }
        val source = NodeSourceMonitor(GlobalTopology.getGroup(system.groupId)).activeSource().configuration()
        AppHost.releaseInflater(app)
        val hub = Robolectric.buildActivity(SystemSettingsActivity::class.java, SystemSettingsActivity.intentFor(app, system.id)).setup().get().window.decorView

        // The Audio section's source settings -> the HDMI input: the bar's modes, music at first; movie is chosen.
        val music = app.getString(R.string.audioMode_music)
        val movie = app.getString(R.string.audioMode_movie)
        for (again in listOf(false, true)) {
            clickEnabled(hub, app.getString(R.string.systemSettings_sourceSettingsItem))
            val sources = open(SourcesSettingsListActivity::class.java)
            clickEnabled(sources.window.decorView, app.getString(R.string.source_hdmi))
            val settings = open(SourceSettingsActivity::class.java)
            val view = settings.window.decorView
            AppHost.runUntil { selected(view, app.getString(R.string.audioMode_voice)) != null }
            if (again) assertEquals(true, selected(view, movie))
            else {
                assertEquals(true, selected(view, music))
                HomeScreens.tap(settings, movie, SemanticsProperties.Selected)
                AppHost.runUntil { source.audioMode() == AudioMode.MOVIE }
                AppHost.runUntil { selected(view, movie) == true && selected(view, music) == false }
            }
            settings.finish()
            sources.finish()
        }
    }

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theOlderLineTwixIsSetUpWithTheOrientationItReportsConfirmed() = offering(twixSerial) {
        val app = SetupHost.start()
        val activity = setUpOlderLineDevice(systemList(app), twixSerial) { nameRoom(it, "Lounge") }.get()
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

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theSetUpOlderLineTwixsOrientationRoomCorrectionMicrophonesAndInputAutoSwitchAreChangedFromItsSettings() = offering(twixSerial) {
        val app = SetupHost.start()
        val selector = endOlderLineSetup(setUpTheTwix(systemList(app)))
        awaitListed(selector.window.decorView, "Cinema")
        val settings = olderLineHub(app, selector, "Cinema")
        val hub = settings.window.decorView

        // The microphones' row shows; the HDMI input's auto-switch, on, is switched off.
        HomeScreens.awaitText(hub, app.getString(R.string.systemSettings_muteMicsItem))
        val autoSwitch = app.getString(R.string.systemSettings_opticalAutoSwitchItem)
        AppHost.runUntil { switchedOn(hub, autoSwitch) == true }
        HomeScreens.tap(settings, autoSwitch, SemanticsProperties.ToggleableState)
        AppHost.runUntil { switchedOn(hub, autoSwitch) == false }

        // The orientation chosen (on a wall) is the one its screen shows selected.
        clickEnabled(hub, app.getString(R.string.systemSettings_twixOrientationItem))
        val orientation = open(TwixOrientationSettingActivity::class.java).window.decorView
        val wall = app.getString(R.string.twixSettings_orientation_mode_wallItem)
        clickEnabled(orientation, wall)
        AppHost.runUntil { selected(orientation, wall) == true }

        // Room correction: calibrated over time, then found calibrated and erased; it starts again from its intro.
        clickEnabled(hub, app.getString(R.string.systemSettings_roomCorrectionItem))
        val calibration = open(RoomCorrectionActivity::class.java).window.decorView
        clickEnabled(calibration, app.getString(R.string.twixSettings_roomCorrection_intro_confirmButton))
        HomeScreens.awaitText(calibration, app.getString(R.string.twixSettings_roomCorrection_success_headline))
        clickEnabled(hub, app.getString(R.string.systemSettings_roomCorrectionItem))
        val found = open(RoomCorrectionActivity::class.java)
        clickEnabled(found.window.decorView, app.getString(R.string.twixSettings_roomCorrection_redo_deleteButton))
        AppHost.runUntil { found.supportFragmentManager.fragments.any { it is RoomCorrectionDeletionDialog && it.dialog != null } }
        val deletion = found.supportFragmentManager.fragments.filterIsInstance<RoomCorrectionDeletionDialog>().single()
        clickEnabled(HomeScreens.root(deletion), app.getString(R.string.generic_button_confirm))
        AppHost.runUntil { found.isFinishing }
        clickEnabled(hub, app.getString(R.string.systemSettings_roomCorrectionItem))
        HomeScreens.awaitText(open(RoomCorrectionActivity::class.java).window.decorView, app.getString(R.string.twixSettings_roomCorrection_intro_headline))
    }

    // ---- An older-line stereo pair made from settings, its channels swapped, systems grouped ----

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun twoOlderLineSystemsPairedFromSettingsSwapTheirChannelsThenAThirdJoinsLeavesTheirGroupAndShutsDown() = offering(OLDER_SETUP_SERIAL, OLDER_PAIR_SERIAL, OLDER_THIRD_SERIAL) {
        // Animations off, as on a device set so: the steps' transitions end as each step is shown.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val app = SetupHost.start()
        var list = systemList(app)
        val serials = mutableMapOf<String, String>()
        for (room in listOf("Study", "Library")) {
            val setup = setUpOlderLineDevice(list) { nameRoom(it, room) }
            serials[room] = setup.get().serial()
            list = endOlderLineSetup(setup)
        }

        // "Create stereo" from Study's settings: Library's device is the one candidate; it takes the right channel, the pair a new name.
        AppHost.runUntil { serials.keys.all { room -> list.mergedTopologyManager.systems.values.any { it.name == room && it.devices.size == 1 } } }
        val studyHub = olderLineHub(app, list, "Study").window.decorView
        // Study's device, set up before Library's, keeps its network status.
        awaitNetworkStatus(app, studyHub, serials.getValue("Study"))
        clickEnabled(studyHub, app.getString(R.string.systemSettings_createPair_headline))
        val create = open(CreateDuoActivity::class.java).window.decorView
        // A button is clicked once the screen shows it enabled.
        clickEnabled(create, app.getString(R.string.systemSettings_swap_rightSection))
        clickEnabled(create, app.getString(R.string.generic_button_next))
        // The name step alone (the channel step's transition over), its field named.
        AppHost.runUntil { !HomeScreens.shows(create, app.getString(R.string.setup_assignChannel_headline)) }
        HomeScreens.type(create, "Duo Room")
        clickEnabled(create, app.getString(R.string.generic_button_next))
        AppHost.runUntil { HomeScreens.shows(create, app.getString(R.string.setup_productReadyStereo_successHeadline)) }
        clickEnabled(create, app.getString(R.string.generic_button_done))
        AppHost.releaseInflater(app)
        list = Robolectric.buildActivity(PlayerSelectorActivity::class.java, HomeScreens.started(PlayerSelectorActivity::class.java)).setup().get()

        // Listed as one system of both devices, Study's on the left.
        val topology = list.mergedTopologyManager
        fun system(name: String) = topology.systems.values.single { it.name == name }
        fun roles() = system("Duo Room").devices.values.associate { it.serial to it.role }
        AppHost.runUntil { HomeScreens.listed(list).count { "Duo Room" in it.systemNames } == 1 && topology.systems.values.singleOrNull { it.name == "Duo Room" }?.devices?.size == 2 }
        assertTrue(topology.systems.values.none { it.name == "Study" || it.name == "Library" })
        AppHost.runUntil { roles() == mapOf(serials["Study"] to Device.Role.FrontLeft, serials["Library"] to Device.Role.FrontRight) }

        // The swap button between the pair's channels in its settings (opened as its player control opens them): the roles read back swapped.
        AppHost.releaseInflater(app)
        val pairHub = Robolectric.buildActivity(SystemSettingsActivity::class.java, SystemSettingsActivity.intentFor(app, system("Duo Room").id)).setup().get().window.decorView
        var swap: SemanticsNode? = null
        AppHost.runUntil { swap = swapButton(pairHub, app); swap != null }
        swap!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.runUntil { roles() == mapOf(serials["Study"] to Device.Role.FrontRight, serials["Library"] to Device.Role.FrontLeft) }

        // A third system set up, grouped with the pair by the list's group control, then taken out again.
        list = endOlderLineSetup(setUpOlderLineDevice(list) { nameRoom(it, "Den") })
        val grouping = list.mergedTopologyManager
        fun groupOf(name: String) = grouping.systems.values.single { it.name == name }.groupId
        var link: SemanticsNode? = null
        AppHost.runUntil { link = groupControl(list, "Duo Room"); grouping.systems.values.any { it.name == "Den" } && link != null }
        link!!.config[SemanticsActions.OnClick].action!!.invoke()
        var dialog: GroupManagerDialogImp? = null
        AppHost.runUntil {
            dialog = list.supportFragmentManager.fragments.filterIsInstance<GroupManagerDialogImp>().firstOrNull()
            dialog?.let { HomeScreens.shows(it, "Den") } == true
        }
        clickEnabled(HomeScreens.root(dialog!!), "Den")
        AppHost.runUntil { groupOf("Den") == groupOf("Duo Room") }
        AppHost.runUntil { HomeScreens.listed(list).any { "Duo Room" in it.systemNames && "Den" in it.systemNames } }
        // Once the dialog shows Den a member (its radio button selected), its row takes it out.
        AppHost.runUntil { selected(HomeScreens.root(dialog!!), "Den") == true }
        clickEnabled(HomeScreens.root(dialog!!), "Den")
        AppHost.runUntil { groupOf("Den") != groupOf("Duo Room") }

        // "Split pair" in the pair's settings, confirmed: the list shows the two systems again, a device each.
        clickEnabled(pairHub, app.getString(R.string.systemSettings_splitPair_button))
        clickEnabled(open(SystemSplitActivity::class.java), app.getString(R.string.generic_button_confirm))
        list = open(PlayerSelectorActivity::class.java)
        AppHost.runUntil { HomeScreens.listed(list).count { "Duo Room" in it.systemNames } == 2 }
        assertTrue(list.mergedTopologyManager.systems.values.filter { it.name == "Duo Room" }.all { it.devices.size == 1 })

        // Den's power button, confirmed: the toast names the product, the device powers off and its system leaves the list.
        shutDown(olderLineHub(app, list, "Den").window.decorView, OLDER_THIRD_SERIAL)
        AppHost.runUntil { HomeScreens.layout(list.window.decorView); "Den" !in HomeScreens.textViews(list.window.decorView) }
    }

    /** The stereo channels' swap button, enabled: the control saying nothing between the left and right channels' cards. */
    private fun swapButton(view: View, app: BlazeApplication): SemanticsNode? {
        HomeScreens.layout(view)
        val nodes = semanticsNodes(view)
        val (left, right) = listOf(R.string.systemSettings_swap_leftSection, R.string.systemSettings_swap_rightSection).map { id ->
            nodes.firstOrNull { n -> n.texts().any { it.equals(app.getString(id), ignoreCase = true) } }?.boundsInRoot ?: return null
        }
        return nodes.firstOrNull {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Disabled !in it.config &&
                semanticsNodesUnder(it).all { n -> n.texts().isEmpty() } && it.boundsInRoot.center.x in left.center.x..right.center.x
        }
    }
}
