/*
 * Runs three system composition jobs against one SpeakerStandIn that the whole class shares: it
 * creates a stereo pair, splits a stereo system, and syncs a pair's Wi-Fi access point. Each test
 * starts the app through SettingsHost, taps a row on a system's hub and gets the screen that the
 * tap started. The test then drives that screen, or waits on its view model's state, and checks
 * the result by reading the speaker's JSON over its IP control. The speaker lives across all
 * tests, so a test that needs Kitchen and Bedroom paired or apart first checks paired() and posts
 * to the speaker to get that state.
 */
package io.zalvaro.blaze.home.settings

import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.HomeScreens
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoActivity
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoViewModel
import io.zalvaro.blaze.home.settings.duo.create.flow.CreateDuoFlow
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusActivity
import io.zalvaro.blaze.home.settings.systemsplit.SystemSplitActivity
import io.zalvaro.blaze.home.settings.systemsplit.SystemSplitViewModel
import io.zalvaro.blaze.home.settings.systemsplit.components.SystemSplitScreens
import io.zalvaro.standin.speaker.SpeakerStandIn
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * System composition jobs as the app joins them, from the hub of a stand-in speaker's system:
 * a stereo pair created from two single speakers, a stereo system split, and the Wi-Fi access
 * point of a pair's speakers synced. The speaker serves two pairable speakers besides its usual
 * systems; a test that needs them paired or apart first sets them so over the speaker's own API.
 */
@RunWith(RobolectricTestRunner::class)
class SystemCompositionJobsTest {

    /**
     * The speaker is started once for the class with three extra devices, so pairing state left by
     * one test is still there for the next.
     */
    companion object {
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun startSpeaker() { speaker = SpeakerStandIn.start(listOf("Kitchen" to KITCHEN, "Bedroom" to BEDROOM, "Study" to STUDY)) }

        @AfterClass @JvmStatic
        fun stopSpeaker() = speaker.stop()

        /**
         * These serials are not passed to start, yet the split test finds them in one system, so
         * they are among the systems the speaker serves by default.
         */
        private const val OFFICE_LEFT = "STANDIN02PH08"
        private const val OFFICE_RIGHT = "STANDIN03PH08"
        /** A speaker that pairs, but with none of the others (of the Paula family). */
        private const val STUDY = "STANDIN06BLUE"
        private const val KITCHEN = "STANDIN04PL48"
        private const val BEDROOM = "STANDIN05PL48"
        /**
         * The access point that the Wi-Fi sync test waits for Bedroom to report. That test first
         * moves Bedroom to a different BSSID, so the sync has something to change.
         */
        private const val BEST_BSSID = "02:00:00:00:01:00"
    }

    /**
     * This is set only once a test calls startApp, so closeScreens checks it before closing.
     */
    private lateinit var host: SettingsHost

    /**
     * Animations off, as on a device set so: the screens' endless animations would keep
     * Robolectric's main looper busy for good.
     */
    @Before
    fun noAnimations() {
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    fun closeScreens() {
        // A test that fails before startApp has no app to close. Otherwise close frees the
        // broadcast port for the next test's app.
        if (::host.isInitialized) host.close()
    }

    /**
     * True when Kitchen's current system lists exactly two devices. The check is made on the
     * speaker, not in the app, so it can run before startApp.
     */
    private fun paired() = speakerValue(KITCHEN, "systems/current")["devices"]!!.jsonArray.size == 2

    private fun startApp() {
        // SettingsHost only waits for at least two systems. The loop below also waits until the
        // app knows both Kitchen and Bedroom and their systems, so that hub(KITCHEN) and device()
        // lookups find them.
        host = SettingsHost(speaker)
        AppHost.runUntil {
            listOf(KITCHEN, BEDROOM).all { s -> host.topology.devices.values.any { it.serial == s && it.systemId in host.topology.systems } }
        }
    }

    /** Posts [body] to the stand-in speaker at [path], as the device [serial] serves it. */
    private fun post(serial: String, path: String, body: String) = HomeScreens.post(speaker, serial, path, body)

    /**
     * Reads the id the speaker gives the device, which the systems/create body below needs for
     * each member.
     */
    private fun deviceId(serial: String) = speakerValue(serial, "devices/current")["deviceId"]!!.jsonPrimitive.content

    private fun speakerValue(serial: String, path: String) = HomeScreens.speaker(speaker, serial, path)

    @Test
    fun createDuoPairsTwoSingleSpeakersOnTheSpeaker() {
        // Undoes a pair left by an earlier test by having both speakers leave their system with an
        // empty body, so the flow starts from two single speakers.
        if (paired()) listOf(KITCHEN, BEDROOM).forEach { post(it, "devices/current/leaveSystem", "") }
        startApp()
        host.hub(KITCHEN, R.string.systemSettings_createPair_headline)
        val screen = host.next(CreateDuoActivity::class.java)
        // This is the activity-scoped view model, the same instance the screen uses, so its state
        // follows the flow on screen.
        val model = ViewModelProvider(screen)[CreateDuoViewModel::class.java]
        AppHost.runUntil { model.state.value is CreateDuoFlow.State.SelectRole }
        // The flow must offer Bedroom as the partner, not Study, which pairs with none of the
        // others.
        assertEquals(BEDROOM, host.topology.devices.getValue((model.state.value as CreateDuoFlow.State.SelectRole).targetSystem.deviceId).serial)

        // The right channel's card, then Next; the name step's field, then Next.
        val view = screen.window.decorView
        val next = host.app.getString(R.string.generic_button_next)
        HomeScreens.clickEnabled(view, host.app.getString(R.string.systemSettings_swap_rightSection))
        HomeScreens.clickEnabled(view, next)
        // Waits until the channel step has gone, so the typing below reaches the name step's field
        // and not the previous screen.
        AppHost.runUntil { !HomeScreens.shows(view, host.app.getString(R.string.setup_assignChannel_headline)) }
        HomeScreens.type(view, "Den")
        HomeScreens.clickEnabled(view, next)

        // Success in the app is not enough for the test. It then reads the system back from the
        // speaker and expects the typed name and exactly the two serials.
        AppHost.runUntil { model.state.value is CreateDuoFlow.State.Success }
        val system = speakerValue(KITCHEN, "systems/current")
        assertEquals("Den", system["systemName"]!!.jsonPrimitive.content)
        assertEquals(setOf(KITCHEN, BEDROOM), system["devices"]!!.jsonArray.map { (it as JsonObject)["serial"]!!.jsonPrimitive.content }.toSet())
    }

    @Test
    fun createDuoFromASpeakerNoOtherCanPairWithEndsAtNoCompatibleDevice() {
        startApp()
        // Nothing is tapped on the create screen; the flow alone must end at NoCompatibleDevice.
        host.hub(STUDY, R.string.systemSettings_createPair_headline)
        val model = ViewModelProvider(host.next(CreateDuoActivity::class.java))[CreateDuoViewModel::class.java]

        AppHost.runUntil { model.state.value is CreateDuoFlow.State.NoCompatibleDevice }
    }

    @Test
    fun systemSplitLeavesEachSpeakerASystemOfItsOwn() {
        startApp()
        host.hub(OFFICE_LEFT, R.string.systemSettings_splitPair_button)
        val screen = host.next(SystemSplitActivity::class.java)
        val model = ViewModelProvider(screen)[SystemSplitViewModel::class.java]

        HomeScreens.clickEnabled(screen.window.decorView, host.app.getString(R.string.generic_button_confirm))

        // The split is given up to 60 seconds to reach Success.
        AppHost.runUntil(java.time.Duration.ofSeconds(60)) { model.state.value == SystemSplitScreens.State.Success }
        val left = speakerValue(OFFICE_LEFT, "systems/current")
        val right = speakerValue(OFFICE_RIGHT, "systems/current")
        // Each speaker must now report its own system id. Only the left one's device count is
        // checked, and it must be one.
        assertNotEquals(left["systemId"], right["systemId"])
        assertEquals(1, left["devices"]!!.jsonArray.size)
        // The app's topology must catch up too, not only the speaker.
        AppHost.runUntil { host.device(OFFICE_LEFT).systemId != host.device(OFFICE_RIGHT).systemId }
    }

    @Test
    fun wiFiSyncMovesThePairsSpeakersToTheBestAccessPoint() {
        // Creates a stereo system named Den, Kitchen front left and Bedroom front right, only when
        // no pair is left over from an earlier test.
        if (!paired()) post(KITCHEN, "systems/create", """{"systemName":"Den","systemType":"stereo","devices":[
            {"deviceId":"${deviceId(KITCHEN)}","role":"FrontLeft"},{"deviceId":"${deviceId(BEDROOM)}","role":"FrontRight"}]}""")
        post(BEDROOM, "devices/current/network/wifi/bssid", """{"currentBssid":"02:00:00:00:01:01"}""")
        startApp()
        // Waits until the app sees both speakers in one system, so the hub opened from Kitchen is
        // the pair's hub.
        AppHost.runUntil { host.device(KITCHEN).systemId == host.device(BEDROOM).systemId }
        host.hub(KITCHEN, R.string.systemSettings_networkStatus)
        val status = host.next(NetworkStatusActivity::class.java)
        // Buttons show their labels in capitals.
        val optimize = host.app.getString(R.string.NetworkStatus_Optimize_banner_button).uppercase()
        host.awaitText(status, optimize)

        host.click(status, optimize)
        // The confirmation opens as a dialog, so it is read from that dialog's window and not from
        // the activity's.
        AppHost.runUntil { ShadowDialog.getLatestDialog() != null }
        val popIn = ShadowDialog.getLatestDialog().window!!.decorView
        val confirm = host.app.getString(R.string.generic_button_optimize)
        // click uses first, which throws when no node matches. So the capitalised label is tried
        // first and the label as written is the fallback.
        runCatching { host.click(popIn, confirm.uppercase()) }.getOrElse { host.click(popIn, confirm) }

        // The sync counts as done only once Bedroom reports both the best BSSID and the ready
        // state.
        host.awaitSpeaker(BEDROOM, "devices/current/network/wifi/bssid") {
            it["currentBssid"]?.jsonPrimitive?.content == BEST_BSSID && it["state"]?.jsonPrimitive?.content == "ready"
        }
    }
}
