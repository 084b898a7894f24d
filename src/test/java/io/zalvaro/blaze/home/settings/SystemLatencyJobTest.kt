/*
 * Runs the system latency job once against its own SpeakerStandIn: opens the latency screen from
 * the hub of Office Left's system, then waits until the view model holds the speaker's current
 * latency of 0. It then drags the slider to 120 and waits until the speaker itself reports 120.
 */
package io.zalvaro.blaze.home.settings

import androidx.lifecycle.ViewModelProvider
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.systemlatency.SystemLatencyActivity
import io.zalvaro.blaze.home.settings.systemlatency.SystemLatencyViewModel
import io.zalvaro.standin.speaker.SpeakerStandIn
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The system latency job, in a JVM of its own: after the other screens' tests it lost discovery. */
@RunWith(RobolectricTestRunner::class)
class SystemLatencyJobTest {

    companion object {
        private lateinit var speaker: SpeakerStandIn

        /**
         * No extra devices are passed; Office Left comes from the speaker's default systems.
         */
        @BeforeClass @JvmStatic
        fun start() { speaker = SpeakerStandIn.start() }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()

        private const val OFFICE_LEFT = "STANDIN02PH08"
    }

    private lateinit var host: SettingsHost

    @After
    fun closeScreens() {
        // Closing frees the broadcast port whenever a host was created.
        if (::host.isInitialized) host.close()
    }

    @Test
    fun systemLatencyShowsTheSpeakersLatencyAndSetsIt() {
        host = SettingsHost(speaker)
        host.hub(OFFICE_LEFT, R.string.systemSettings_lowLatency_header2)
        val latency = host.next(SystemLatencyActivity::class.java)
        val model = ViewModelProvider(latency)[SystemLatencyViewModel::class.java]
        // Sliding only once the screen holds the speaker's value means the set that follows starts
        // from the loaded state.
        AppHost.runUntil { model.systemLatency.value?.current == 0 }

        // The screen's slider, enabled, moved to 120 ms as a drag does.
        host.slide(latency, 120f)

        // The speaker serves the latency as a JSON primitive, so its content is compared with the
        // string 120.
        host.awaitSpeaker(OFFICE_LEFT, "systems/current/settings/latency") { it["latency"]?.jsonPrimitive?.content == "120" }
    }
}
