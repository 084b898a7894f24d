/*
 * Runs one setup of an Alexa-capable device, from device selection through the Amazon sign-in, its
 * success and tips steps, then checks over HTTP that the device now reports its voice assistant
 * enabled. A single SpeakerStandIn serves the whole class. The test resets the device, starts the
 * app and chooses the device, in that order. Each step is awaited with AppHost.runUntil before its
 * view is touched, and labelled checks every control on each screen.
 */
package io.zalvaro.blaze.setup

import android.view.View
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigIntroFragment
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigSuccessFragment
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigTipsFragment
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupSuccessFragment
import io.zalvaro.blaze.setup.ipcontrol.tutorials.IPCTutorialsFragment
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.net.InetAddress
import java.net.URL
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Alexa steps of the system setup, over a stand-in device whose serial is an Alexa-ready
 * speaker's; the Login with Amazon stand-in grants the sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class IPCSetupAlexaStepsTest {

    companion object {
        /**
         * The same serial names the SpeakerStandIn and the card tapped, so the two must match.
         */
        private const val SERIAL = "STANDIN-1MU8W"
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() {
            speaker = SpeakerStandIn.start(SERIAL)
        }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()
    }

    @Test
    fun anAmazonSignInLinksAlexaShowsItsTipsAndTheSetupGoesOn() {
        // Puts the device back in setup mode whatever earlier runs left, so its card is offered.
        SetupHost.resetToFactorySettings(speaker.port, SERIAL)
        val app = SetupHost.start()
        // Returns with the name accepted and the system setup running.
        val activity = SetupHost.setUpDevice(app, SERIAL)

        // Once the device is configured (a battery speaker has no orientation to set), Alexa is offered: its device and system are off.
        AppHost.runUntil(Duration.ofSeconds(60)) { activity.step() is AlexaConfigIntroFragment }

        labelled(activity)
        // The !! holds because the wait above has just seen the intro fragment as the current
        // step.
        activity.step()!!.requireView().findViewById<View>(R.id.login_with_amazon).performClick()
        AppHost.runUntil(Duration.ofSeconds(60)) { activity.step() is AlexaConfigSuccessFragment }
        labelled(activity)
        activity.step()!!.requireView().findViewById<View>(R.id.action_next).performClick()
        AppHost.runUntil { activity.step() is AlexaConfigTipsFragment }
        labelled(activity)
        activity.step()!!.requireView().findViewById<View>(R.id.action_done).performClick()
        // Either fragment ends the wait, as the step after the tips may be either.
        AppHost.runUntil(Duration.ofSeconds(30)) { activity.step() is IPCTutorialsFragment || activity.step() is IPCSetupSuccessFragment }
        val device = URL("http://${InetAddress.getLoopbackAddress().hostAddress}:${speaker.port}/speaker/$SERIAL/ipcontrol/v1/devices/current/voiceAssistants").readText()
        // This is only a substring test on the raw JSON, and the body is shown as the failure
        // message.
        assertTrue(device, "\"enabled\"" in device)
    }
}
