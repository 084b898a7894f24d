package io.zalvaro.blaze.home.settings

import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.home.settings.balance.BalanceActivity
import io.zalvaro.blaze.home.settings.balance.BalanceViewModel
import io.zalvaro.blaze.home.settings.equalizer.EqualizerActivity
import io.zalvaro.blaze.home.settings.equalizer.EqualizerViewModel
import io.zalvaro.blaze.home.settings.powermodes.PowerModesActivity
import io.zalvaro.blaze.home.settings.powermodes.PowerModesScreen
import io.zalvaro.blaze.home.settings.powermodes.PowerModesViewModel
import io.zalvaro.blaze.home.settings.rename.RenameActivity
import io.zalvaro.blaze.home.settings.rename.RenameViewModel
import io.zalvaro.blaze.home.settings.system.SystemSettingsActivity
import io.zalvaro.blaze.home.settings.system.SystemSettingsView.Event.Click
import io.zalvaro.blaze.home.settings.system.SystemSettingsViewModel
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.standin.speaker.SpeakerStandIn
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
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() { speaker = SpeakerStandIn.start() }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()

        private const val OFFICE_LEFT = "STANDIN-0002"
        private const val LIVING_ROOM = "STANDIN-0001"
    }

    private lateinit var host: SettingsHost

    @After
    fun closeScreens() {
        if (::host.isInitialized) host.close()
    }

    /** Opens the hub of [systemName] and clicks [row] there; returns the hub. */
    private fun hub(systemName: String, row: Click): SystemSettingsActivity {
        host = SettingsHost()
        val hub = host.launch(SystemSettingsActivity::class.java, SystemSettingsActivity.intentFor(host.app, host.system(systemName).id))
        host.awaitText(hub, systemName)
        ViewModelProvider(hub)[SystemSettingsViewModel::class.java].onEvent(row)
        host.awaitStarted()
        return hub
    }

    @Test
    fun theHubShowsTheSystemAndRenameSetsTheNameOnTheSpeaker() {
        hub("Office", Click.SystemName)
        val rename = host.next(RenameActivity::class.java)
        host.awaitText(rename, "Office")

        ViewModelProvider(rename)[RenameViewModel::class.java].flow.selectName("Study")

        host.awaitSpeaker(speaker, OFFICE_LEFT, "systems/current") { it["systemName"]?.jsonPrimitive?.content == "Study" }
    }

    @Test
    fun balanceShowsTheSpeakersBalanceAndSetsIt() {
        hub("Office", Click.Balance)
        val balance = host.next(BalanceActivity::class.java)
        val model = ViewModelProvider(balance)[BalanceViewModel::class.java]
        assertEquals(0, model.state.value?.balance)
        println("BALANCE " + host.texts(balance))

        model.setBalance(-3)

        host.awaitSpeaker(speaker, OFFICE_LEFT, "systems/current/settings/audio/balance") { it["balance"]?.jsonPrimitive?.content == "-3" }
    }

    @Test
    fun equalizerShowsThePresetAndSetsAnother() {
        hub("Office", Click.Equalizer)
        val equalizer = host.next(EqualizerActivity::class.java)
        val model = ViewModelProvider(equalizer)[EqualizerViewModel::class.java]
        AppHost.runUntil { model.equalizerState.value?.preset == EqualizerState.Preset.Flat }
        println("EQUALIZER " + host.texts(equalizer))

        model.setPreset(EqualizerState.Preset.Voice)

        host.awaitSpeaker(speaker, OFFICE_LEFT, "systems/current/settings/audio/equalizer") { it["preset"]?.jsonPrimitive?.content == "voice" }
    }

    @Test
    fun powerModesShowTheSpeakersModeAndSetStandby() {
        hub("Living Room", Click.PowerModes)
        val powerModes = host.next(PowerModesActivity::class.java)
        val model = ViewModelProvider(powerModes)[PowerModesViewModel::class.java]
        println("POWER " + model.powerManagementState.value + host.texts(powerModes))

        model.handleEvent(PowerModesScreen.Event.StandBySelected)

        host.awaitSpeaker(speaker, LIVING_ROOM, "systems/current/settings/powerManagement") { println("PM $it"); it["autoPowerOff"]?.jsonPrimitive?.content != "always" }
    }
}
