/*
 * Drives each system settings screen end to end against one SpeakerStandIn started once for the
 * whole class. A test builds a SettingsHost, opens a system's hub by serial and clicks the row
 * with a given string resource, then takes the activity that click started. It waits until the
 * screen or its view model shows the speaker's current value, acts on the UI, and polls the
 * speaker's JSON at a resource path until the change lands. Each test owns its host, and
 * closeScreens closes it after the test.
 */
package io.zalvaro.blaze.home.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.HomeScreens
import io.zalvaro.blaze.home.settings.balance.BalanceActivity
import io.zalvaro.blaze.home.settings.balance.BalanceViewModel
import io.zalvaro.blaze.home.settings.equalizer.EqualizerActivity
import io.zalvaro.blaze.home.settings.equalizer.EqualizerViewModel
import io.zalvaro.blaze.home.settings.powermodes.PowerModesActivity
import io.zalvaro.blaze.home.settings.powermodes.PowerModesViewModel
import io.zalvaro.blaze.home.settings.powermodes.domain.ActiveMode
import io.zalvaro.blaze.home.settings.rename.RenameActivity
import io.zalvaro.blaze.home.settings.sam.SamSettingActivity
import io.zalvaro.blaze.home.settings.sam.SamViewModel
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.materialgirl.component.semanticsNodes
import io.zalvaro.materialgirl.component.texts
import io.zalvaro.blaze.home.settings.sam.domain.SAMState
import io.zalvaro.standin.speaker.SpeakerStandIn
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * System settings jobs as the app joins them: the hub of a stand-in speaker's system, found by the
 * app's own discovery, routes each row to its screen, which shows the speaker's value; a change
 * made there reaches the speaker.
 */
@RunWith(RobolectricTestRunner::class)
class SystemSettingsJobsTest {

    companion object {
        /**
         * Shared by every test of the class; lateinit because only start, which JUnit runs before
         * any test, assigns it.
         */
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() { speaker = SpeakerStandIn.start() }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()

        /**
         * Serial that picks which system's hub a test opens; all tests but power modes use this
         * one.
         */
        private const val OFFICE_LEFT = "STANDIN02PH08"
        private const val LIVING_ROOM = "STANDIN01TW1X"
    }

    /**
     * lateinit so closeScreens can tell through isInitialized whether a test got as far as
     * building a host; a test that failed before that leaves nothing to close.
     */
    private lateinit var host: SettingsHost

    @After
    fun closeScreens() {
        if (::host.isInitialized) host.close()
    }

    @Test
    fun theHubShowsTheSystemAndRenameSetsTheNameOnTheSpeaker() {
        host = SettingsHost(speaker)
        // Clicks the hub row labelled with this string resource on OFFICE_LEFT's system; next then
        // returns the screen that click started.
        host.hub(OFFICE_LEFT, R.string.systemSettings_roomNameItem)
        val rename = host.next(RenameActivity::class.java)
        // Checks that the screen has read the speaker's current name before the test changes it.
        host.awaitText(rename, "Office")

        // The new name typed into the screen's field, then its Next button (which shows its text in capitals).
        HomeScreens.type(rename.window.decorView, "Study")
        HomeScreens.clickEnabled(rename, rename.getString(R.string.generic_button_next))

        // Polls systems/current until systemName reads Study; a missing key or null value keeps
        // the wait going through the safe calls instead of throwing.
        host.awaitSpeaker(OFFICE_LEFT, "systems/current") { it["systemName"]?.jsonPrimitive?.content == "Study" }
    }

    @Test
    fun balanceShowsTheSpeakersBalanceAndSetsIt() {
        host = SettingsHost(speaker)
        host.hub(OFFICE_LEFT, R.string.stereoBalance_header)
        val balance = host.next(BalanceActivity::class.java)
        // With the activity as owner, ViewModelProvider returns the instance the screen itself
        // uses, so the test reads the screen's own state.
        val model = ViewModelProvider(balance)[BalanceViewModel::class.java]
        host.awaitText(balance, "0 %")
        // Text and model are both checked, so the label and the state agree on the speaker's
        // starting balance.
        assertEquals(0, model.state.value?.balance)

        // The slider runs from the left's 100 % (-100) to the right's (100).
        host.slide(balance, -3f, below = balance.getString(R.string.stereoBalance_header))

        // content compares text, so the speaker must hold the integer -3; a value written as
        // "-3.0" would keep the wait going.
        host.awaitSpeaker(OFFICE_LEFT, "systems/current/settings/audio/balance") { it["balance"]?.jsonPrimitive?.content == "-3" }
    }

    @Test
    fun equalizerShowsEachBandsNameAndTheGainsTheSpeakerHoldsAfterTwoPresetsAndTwoSliderMoves() {
        host = SettingsHost(speaker)
        host.hub(OFFICE_LEFT, R.string.tone_header)
        val equalizer = host.next(EqualizerActivity::class.java)
        val model = ViewModelProvider(equalizer)[EqualizerViewModel::class.java]
        /**
         * Runs the app until the speaker holds [preset] and the screen shows it with the speaker's
         * gains, [gains] on the sliders from low to high.
         */
        fun awaitShown(preset: EqualizerState.Preset, vararg gains: String) = AppHost.runUntil {
            // Read again on every pass of runUntil, so the condition follows the speaker while it
            // changes.
            val held = host.speakerValue(OFFICE_LEFT, "systems/current/settings/audio/equalizer")
            // Gains are taken in the JSON object's entry order and compared as a list, so equal
            // gains in another order do not match.
            val heldGains = held.getValue("currentEqualization").jsonObject.values.map { it.jsonObject.getValue("gain").jsonPrimitive.double }
            // All three must hold in the same pass: the speaker's preset is the enum name in lower
            // case (Voice gives "voice"), the model matches the speaker, and the screen's " dB"
            // labels equal gains exactly, e.g. ["- 2 dB", "+ 3 dB"] for Voice.
            held["preset"]?.jsonPrimitive?.content == preset.name.lowercase() &&
                model.equalizerState.value?.let { it.preset == preset && it.values.values.toList() == heldGains } == true &&
                host.texts(equalizer).filter { it.endsWith(" dB") } == gains.toList()
        }
        /** Moves the screen's slider of the band at [index] (low first) to [gain], as a drag does. */
        fun moveSlider(index: Int, gain: Float) = semanticsNodes(equalizer.window.decorView)
            .filter { SemanticsActions.SetProgress in it.config }[index].config[SemanticsActions.SetProgress].action!!(gain)

        // Two gain labels mean two sliders, which matches the two band names checked below.
        awaitShown(EqualizerState.Preset.Flat, "+ 0 dB", "+ 0 dB")
        // The amplifier's bands are its tone's bass and treble.
        val bandNames = listOf(R.string.tone_bass, R.string.tone_treble).map { equalizer.getString(it).uppercase() }
        // filter keeps screen order, so this also checks that bass comes before treble, in
        // capitals.
        assertEquals(bandNames, host.texts(equalizer).filter { it in bandNames })

        HomeScreens.clickEnabled(equalizer, equalizer.getString(R.string.equalizer_presets_voiceItem))
        awaitShown(EqualizerState.Preset.Voice, "- 2 dB", "+ 3 dB")
        HomeScreens.clickEnabled(equalizer, equalizer.getString(R.string.equalizer_presets_dynamicItem))
        // Each preset click is awaited before the next action, so every step starts from a value
        // the speaker holds.
        awaitShown(EqualizerState.Preset.Dynamic, "+ 3 dB", "+ 2 dB")
        moveSlider(0, 1.5f)
        // Moving only the first slider turns the preset to Custom, and treble keeps Dynamic's +2
        // dB.
        awaitShown(EqualizerState.Preset.Custom, "+ 1.5 dB", "+ 2 dB")
        moveSlider(1, 1.5f)

        // The screen shows the new gains at once; they stay once it reads the speaker's back.
        val settled = System.currentTimeMillis() + 1500
        // A condition on time alone keeps the app running for 1.5 s; awaitShown alone would pass
        // on the first pass that shows the new value, before any read back could change it.
        AppHost.runUntil { System.currentTimeMillis() > settled }
        awaitShown(EqualizerState.Preset.Custom, "+ 1.5 dB", "+ 1.5 dB")
        // 1.5 is exact in binary floating point, so comparing doubles for equality is exact here.
        assertEquals(listOf(1.5, 1.5), model.equalizerState.value!!.values.values.toList())
    }

    @Test
    fun powerModesShowTheSpeakersModeAndSetStandby() {
        host = SettingsHost(speaker)
        // The one test on LIVING_ROOM's system.
        host.hub(LIVING_ROOM, R.string.systemSettings_powerModesItem)
        val powerModes = host.next(PowerModesActivity::class.java)
        val model = ViewModelProvider(powerModes)[PowerModesViewModel::class.java]
        // AutoPowerOff must be the model's mode before the tap, so the change seen below comes
        // from the tap.
        AppHost.runUntil { model.powerManagementState.value?.activeMode == ActiveMode.AutoPowerOff }

        // Automatic standby's card, by its radio button.
        val standBy = powerModes.getString(R.string.powerModes_automaticStandBy_item)
        HomeScreens.tap(powerModes, standBy, SemanticsProperties.Selected)

        // Choosing automatic standby shows on the speaker as autoPowerOff set to "disabled".
        host.awaitSpeaker(LIVING_ROOM, "systems/current/settings/powerManagement") { it["autoPowerOff"]?.jsonPrimitive?.content == "disabled" }
    }

    @Test
    fun samShowsTheSpeakersSettingAndSetsTheQuantity() {
        host = SettingsHost(speaker)
        host.hub(OFFICE_LEFT, R.string.systemSettings_samItem)
        val sam = host.next(SamSettingActivity::class.java)
        val model = ViewModelProvider(sam)[SamViewModel::class.java]
        // Data-class equality: enabled true and quantity 100 must both match, so either one alone
        // keeps the wait going.
        AppHost.runUntil { model.samState.value == SAMState(enabled = true, quantity = 100) }

        host.slide(sam, 50f)

        host.awaitSpeaker(OFFICE_LEFT, "systems/current/settings/audio/sam") { it["samQuantity"]?.jsonPrimitive?.content == "50" }
        // Checked after the speaker holds 50, so the label matches the value that was written.
        host.awaitText(sam, "50 %")
    }
}
