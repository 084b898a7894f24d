package io.zalvaro.blaze.setup

import android.view.View
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.ipcontrol.duo.IPCDuoSuggestionFragment
import io.zalvaro.materialgirl.component.texts
import io.zalvaro.standin.speaker.SpeakerStandIn
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The duo suggestion at the end of the system setup: a speaker is set up while another single one
 * of its product is on the network (its own class, as the app of a setup run keeps the discovery
 * port that the next run's app would need).
 */
@RunWith(RobolectricTestRunner::class)
class IPCSetupDuoSuggestionTest {

    companion object {
        private const val KITCHEN = "STANDIN04PL48"
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() {
            speaker = SpeakerStandIn.start(listOf("Kitchen" to KITCHEN, "Bedroom" to "STANDIN05PL48"))
        }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()
    }

    @Test
    fun aSpeakerSetUpBesideASingleOneOfItsProductIsOfferedADuoUnderAPlainHeadline() {
        SetupHost.resetToFactorySettings(speaker.port, KITCHEN)
        val app = SetupHost.start()
        val activity = SetupHost.setUpDevice(app, KITCHEN)
        SetupHost.answerStepsUntilSuccess(app, activity)
        activity.step()!!.requireView().findViewById<View>(R.id.action).performClick()

        val headline = app.getString(R.string.setup_createStereoPair_headline)
        AppHost.runUntil { (activity.step() as? IPCDuoSuggestionFragment)?.view?.let { shows(it, headline) } == true }
        val texts = texts(activity.step()!!.requireView())
        assertTrue(texts.toString(), texts.none { "%" in it })
    }
}
