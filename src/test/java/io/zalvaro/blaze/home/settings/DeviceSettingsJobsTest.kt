package io.zalvaro.blaze.home.settings

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.HomeScreens
import io.zalvaro.blaze.home.settings.adhcalibration.ADHCalibrationActivity
import io.zalvaro.blaze.home.settings.adhcalibration.ADHCalibrationViewModel
import io.zalvaro.blaze.home.settings.adhcalibration.components.ADHCalibrationScreen
import io.zalvaro.blaze.home.settings.assistant.AlexaAccountFragment
import io.zalvaro.blaze.home.settings.assistant.AlexaSetupFragment
import io.zalvaro.blaze.home.settings.assistant.AssistantSettingsActivity
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsActivity
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsFragment
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsView
import io.zalvaro.blaze.home.settings.system.SystemSettingsActivity
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionActivity
import io.zalvaro.blaze.home.settings.twix.license.DolbyLicenseActivity
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingActivity
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationWarningDialog
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogImp
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigErrorFragment
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigIntroFragment
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigSuccessFragment
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigTipsFragment
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.time.Duration
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Device settings jobs as the app joins them, from the hub of a stand-in speaker's system:
 * shutting the system down, its speaker's orientation, room correction and ADH calibration, linking
 * Alexa from the voice assistants and signing it out, tips and licences.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsJobsTest {

    companion object {
        /**
         * Lateinit because it is only assigned in start; reading it before that throws.
         */
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() { speaker = SpeakerStandIn.start(listOf("Cinema" to CINEMA, "Terrace" to TERRACE)) }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()

        private const val LIVING_ROOM = "STANDIN01TW1X"
        /**
         * OFFICE_LEFT and OFFICE_RIGHT belong to one system: the ADH test starts from OFFICE_LEFT
         * and expects both to end up calibrated.
         */
        private const val OFFICE_LEFT = "STANDIN02PH08"
        private const val OFFICE_RIGHT = "STANDIN03PH08"
        private const val CINEMA = "STANDIN00TW1X"
        /** A battery speaker (of the Diablo family, with tips). */
        private const val TERRACE = "STANDIN06MU8W"
    }

    /**
     * Assigned anew by each test, so every test gets fresh screens on the shared speaker.
     */
    private lateinit var host: SettingsHost

    /**
     * Animations off, as on a device set so: the screens' endless animations (Lottie loops,
     * progress spinners) would otherwise keep Robolectric's main looper busy for good.
     */
    @Before
    fun noAnimations() {
        // Sets the global animator scale on the Robolectric application's resolver before each
        // test, so it holds whatever a previous test did.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    fun closeScreens() {
        // The check lets a test that fails before assigning host finish without a second error
        // from the uninitialized lateinit.
        if (::host.isInitialized) host.close()
    }

    /** The hub of the system of the device [serial], showing it, and its row titled [row] tapped there. */
    private fun hubClick(serial: String, @StringRes row: Int): SystemSettingsActivity =
        host.openHub(serial).also { host.clickShown(it, row) }

    @Test
    fun shutdownFromTheHubPowersTheSystemOff() {
        host = SettingsHost(speaker)
        // The hub's power button.
        val hub = host.openHub(LIVING_ROOM).also { HomeScreens.clickPicture(it.window.decorView) }
        // Waits for the dialog fragment to attach. The next line's single() fails if there are
        // none or several.
        AppHost.runUntil { hub.supportFragmentManager.fragments.any { it is ShutdownDialogImp } }
        val dialog = hub.supportFragmentManager.fragments.filterIsInstance<ShutdownDialogImp>().single()

        // Taps the dialog's shutdown action; the test then waits for the speaker's power state to
        // read off.
        dialog.requireView().findViewById<View>(R.id.action_shutdown).performClick()

        host.awaitSpeaker(LIVING_ROOM, "systems/current/settings/powerManagement") { it["powerState"]?.jsonPrimitive?.content == "off" }
    }

    @Test
    fun orientationShowsTheSpeakersModeAndSetsWallWithItsWarning() {
        host = SettingsHost(speaker)
        hubClick(LIVING_ROOM, R.string.systemSettings_twixOrientationItem)
        // Every test that opens a second screen calls awaitStarted before next(...), which takes
        // that screen as the given activity class.
        host.awaitStarted()
        val screen = host.next(TwixOrientationSettingActivity::class.java)
        // Waiting for the wall item's text makes sure the list is drawn before it is clicked.
        host.awaitText(screen, host.app.getString(R.string.twixSettings_orientation_mode_wallItem))

        host.click(screen, host.app.getString(R.string.twixSettings_orientation_mode_wallItem))

        host.awaitSpeaker(LIVING_ROOM, "devices/current/configuration/orientation") { it["orientation"]?.jsonPrimitive?.content == "wall" }
        // The stored orientation and the warning dialog are each awaited, so the test needs both
        // the write to the speaker and the dialog.
        AppHost.runUntil { screen.supportFragmentManager.fragments.any { it is TwixOrientationWarningDialog } }
    }

    @Test
    fun roomCorrectionCalibratesTheSpeakerThroughToItsResultAndRoomAdaptationSwitchesOnAndOff() {
        host = SettingsHost(speaker)
        val hub = hubClick(LIVING_ROOM, R.string.systemSettings_roomCorrectionItem)
        host.awaitStarted()
        val screen = host.next(RoomCorrectionActivity::class.java)
        // Its buttons show their labels in capitals.
        val start = host.app.getString(R.string.twixSettings_roomCorrection_intro_confirmButton).uppercase()
        host.awaitText(screen, start)

        host.click(screen, start)

        // The finish button's label, also in capitals, appearing shows the flow reached its
        // success step.
        host.awaitText(screen, host.app.getString(R.string.twixSettings_roomCorrection_success_finishButton).uppercase())
        host.awaitSpeaker(LIVING_ROOM, "devices/current/configuration/roomCorrection") {
            it["status"]?.jsonPrimitive?.content == "calibrationDataPresent"
        }

        // Room adaptation, on the hub: each switch reaches the speaker and the hub reads it back.
        val roomAdaptation = host.app.getString(R.string.systemSettings_roomAdaptationItem)
        // Reads the toggle state of the node with ToggleableState that comes after the room
        // adaptation text in the hub. It is null while no such node exists, which keeps runUntil
        // polling.
        fun shown() = HomeScreens.after(hub, roomAdaptation, SemanticsProperties.ToggleableState)?.config?.get(SemanticsProperties.ToggleableState)
        // Taps twice, expecting on and then off, so this assumes room adaptation starts switched
        // off. For on = true the speaker must report "true" and the hub On; for false, "false" and
        // Off.
        for (on in listOf(true, false)) {
            HomeScreens.tap(hub, roomAdaptation, SemanticsProperties.ToggleableState)
            host.awaitSpeaker(LIVING_ROOM, "systems/current/settings/audio/roomAdaptation") {
                // "$on" turns the Boolean into "true" or "false" to match the JSON text. The
                // adaptation mode must stay "omni" through both taps.
                it["autoSwitch"]?.jsonPrimitive?.content == "$on" && it["adaptationMode"]?.jsonPrimitive?.content == "omni"
            }
            AppHost.runUntil { shown() == if (on) ToggleableState.On else ToggleableState.Off }
        }
    }

    @Test
    fun adhCalibrationCalibratesEachSpeakerOfTheSystem() {
        host = SettingsHost(speaker)
        hubClick(OFFICE_LEFT, R.string.systemSettings_adhItem)
        host.awaitStarted()
        val screen = host.next(ADHCalibrationActivity::class.java)
        // ViewModelProvider on the activity returns the model from that activity's store, so the
        // test watches the state the screen itself updates.
        val model = ViewModelProvider(screen)[ADHCalibrationViewModel::class.java]

        HomeScreens.clickEnabled(screen, host.app.getString(R.string.systemSettings_adh_startButton))

        // Waits for the model to reach Calibrated before checking the done title and each
        // speaker's stored status.
        AppHost.runUntil { model.state.value == ADHCalibrationScreen.State.Calibrated }
        host.awaitText(screen, host.app.getString(R.string.systemSettings_adh_doneTitle))
        for (serial in listOf(OFFICE_LEFT, OFFICE_RIGHT)) {
            host.awaitSpeaker(serial, "devices/current/settings/adhCalibration") { it["status"]?.jsonPrimitive?.content == "calibrated" }
        }
    }

    @Test
    fun assistantSettingsLinkAlexaThroughItsSetupAndTips() {
        host = SettingsHost(speaker)
        val setup = signInToAlexa(LIVING_ROOM)
        val screen = setup.requireActivity()

        // Gives the sign-in an explicit 60-second limit to reach the success card.
        AppHost.runUntil(Duration.ofSeconds(60)) { setup.card() is AlexaConfigSuccessFragment }
        // Success card's next, then the tips card's done, completes the setup. Each click waits
        // first for its card to be the one in the card container.
        setup.card()!!.requireView().findViewById<View>(R.id.action_next).performClick()
        AppHost.runUntil { setup.card() is AlexaConfigTipsFragment }
        setup.card()!!.requireView().findViewById<View>(R.id.action_done).performClick()

        host.awaitSpeaker(LIVING_ROOM, "devices/current/voiceAssistants") {
            it["alexa"]?.jsonObject?.get("status")?.jsonPrimitive?.content == "enabled"
        }

        // Once linked, Alexa's row opens its account screen, whose sign-out row unlinks it.
        AppHost.runUntil { textView(screen.window.decorView, host.app.getString(R.string.assistants_enabledDescription)) != null }
        // After linking, the assistant row opens the account fragment instead of setup, and its
        // logout row sets the status back to disabled.
        tapRow(screen.window.decorView, host.app.getString(R.string.alexa))
        AppHost.runUntil { screen.supportFragmentManager.findFragmentById(R.id.container) is AlexaAccountFragment }
        tapRow(screen.window.decorView, host.app.getString(R.string.alexa_settings_logoutItem))
        host.awaitSpeaker(LIVING_ROOM, "devices/current/voiceAssistants") {
            it["alexa"]?.jsonObject?.get("status")?.jsonPrimitive?.content == "disabled"
        }
    }

    @Test
    fun aRefusedAlexaAuthorizationShowsTheAlexaError() {
        host = SettingsHost(speaker)
        speaker.refuses = { it.endsWith("voiceAssistants/alexa/authorize") }
        try {
            val setup = signInToAlexa(OFFICE_LEFT)
            AppHost.runUntil(Duration.ofSeconds(60)) { setup.card() is AlexaConfigErrorFragment }
        } finally {
            speaker.refuses = { false }
        }
    }

    /** Opens Alexa from the voice-assistant settings of [serial]'s system and taps its sign-in. */
    private fun signInToAlexa(serial: String): AlexaSetupFragment {
        hubClick(serial, R.string.systemSettings_assistantsItem)
        host.awaitStarted()
        val screen = host.next(AssistantSettingsActivity::class.java)
        tapRow(screen.window.decorView, host.app.getString(R.string.alexa))
        // The safe cast keeps polling while the container holds another fragment or none. The wait
        // ends only when the setup fragment's card is the intro.
        AppHost.runUntil { (screen.supportFragmentManager.findFragmentById(R.id.container) as? AlexaSetupFragment)?.card() is AlexaConfigIntroFragment }
        // The hard cast is safe to rely on here only because the wait above already saw this
        // fragment.
        val setup = screen.supportFragmentManager.findFragmentById(R.id.container) as AlexaSetupFragment
        setup.card()!!.requireView().findViewById<View>(R.id.login_with_amazon).performClick()
        return setup
    }

    /**
     * Null while the setup fragment has no child in its card container.
     */
    private fun AlexaSetupFragment.card() = childFragmentManager.findFragmentById(R.id.card)

    @Test
    fun tipsListTheProductsTipsAndOpenOne() {
        host = SettingsHost(speaker)
        hubClick(TERRACE, R.string.systemSettings_productTipsItem)
        host.awaitStarted()
        val screen = host.next(DiabloTipsActivity::class.java)
        // Takes the title of the first tips entry, so the test follows whatever order the enum
        // declares.
        val tip = host.app.getString(DiabloTipsView.DiabloTips.entries.first().nameRes)
        host.awaitText(screen, tip)

        host.click(screen, tip)

        AppHost.runUntil { screen.supportFragmentManager.findFragmentById(R.id.container) is DiabloTipsFragment }
    }

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun aBatteryProductsSystemShowsItsBatteryRowAndNoneOfTheTvBarsRows() {
        host = SettingsHost(speaker)
        // The TV bar's row titles, resolved to strings so they can be searched for as shown text.
        val tvBarRows = listOf(
            R.string.systemSettings_twixOrientationItem, R.string.systemSettings_roomCorrectionItem,
            R.string.systemSettings_muteMicsItem, R.string.systemSettings_opticalAutoSwitchItem,
        ).map(host.app::getString)
        // Living Room's hub (a TV bar) shows the TV bar's rows.
        val livingRoom = host.openHub(LIVING_ROOM)
        tvBarRows.forEach { host.awaitText(livingRoom, it) }

        // The battery product's hub shows its battery row (model name and charge level), and none of those.
        val terrace = host.openHub(TERRACE)
        // Capitals, as the battery row shows the model name. The charge level is expected as
        // "80%".
        host.awaitText(terrace, ProductType.fromSerial(TERRACE).genericModelName.uppercase())
        host.awaitText(terrace, "80%")
        val shown = host.texts(terrace)
        // Comparing to an empty list makes a failure name the TV bar rows that did show, not just
        // report false.
        assertEquals(emptyList<String>(), tvBarRows.filter { it in shown })
    }

    @Test
    @Config(qualifiers = HomeScreens.TALL)
    fun theLicenceRowOfASystemShowingItOpensTheTrademarkNotice() {
        host = SettingsHost(speaker)
        // Waits until the topology has the CINEMA device and its system id is among the known
        // systems, since the next line reads that id to build the hub's intent.
        AppHost.runUntil { host.topology.devices.values.any { it.serial == CINEMA && it.systemId in host.topology.systems } }
        // Launches the hub straight from its intent instead of through openHub.
        val hub = host.launch(SystemSettingsActivity::class.java, SystemSettingsActivity.intentFor(host.app, host.device(CINEMA).systemId))
        val row = host.app.getString(R.string.systemSettings_licenseItem)
        host.awaitText(hub, row)

        host.click(hub, row)

        host.awaitStarted()
        val licence = host.next(DolbyLicenseActivity::class.java)
        host.awaitText(licence, host.app.getString(R.string.license_dolbyTrademark))
        // The notice must not show any text containing "Lorem".
        assertFalse(host.texts(licence).any { "Lorem" in it })
    }

    /** Waits for the shown text view under [root] whose text is [text], and clicks it or its nearest clickable ancestor. */
    private fun tapRow(root: View, text: String) {
        AppHost.runUntil { textView(root, text) != null }
        // Walks from the matched text view up through its parents and clicks the first clickable
        // one. If none is clickable, first() throws NoSuchElementException.
        generateSequence(textView(root, text)) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    /** The shown text view under [view] (or the view itself) whose text is [text]. */
    private fun textView(view: View, text: String): View? = when {
        // Skips a view that is not VISIBLE together with its whole subtree, so a VISIBLE label
        // inside a GONE row is not matched.
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        // Searches depth-first in child order and returns the first match, so with duplicate texts
        // the earliest one in the tree wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
