package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemSetupFragment
import io.zalvaro.blaze.setup.ipcontrol.configurationfailed.IPCConfigurationFailedFragment
import io.zalvaro.blaze.setup.ipcontrol.tutorials.IPCTutorialsFragment
import io.zalvaro.blaze.setup.ipcontrol.unreachablenetwork.IPCUnreachableNetworkFragment
import io.zalvaro.blaze.setup.ipcontrol.updateflow.IPCAvailableUpdateFragment
import io.zalvaro.blaze.setup.ipcontrol.updateflow.IPCUpdateCompleteFragment
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.net.InetAddress
import java.net.URL
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The system setup's failure and update steps, over a stand-in device whose serial is a current
 * home speaker's (its update check and registration are required): the device refuses a request
 * and the step shown offers a retry, or it has a firmware update waiting.
 */
@RunWith(RobolectricTestRunner::class)
class IPCSetupFailureStepsTest {

    companion object {
        private const val SERIAL = "STANDIN-1PL48"
        private lateinit var speaker: SpeakerStandIn

        @BeforeClass @JvmStatic
        fun start() {
            speaker = SpeakerStandIn.start(SERIAL)
        }

        @AfterClass @JvmStatic
        fun stop() = speaker.stop()
    }

    // One setup run (a second app start in this JVM no longer discovers the device).
    @Test
    fun failedStepsOfferARetryAndAWaitingUpdateIsInstalled() {
        SetupHost.resetToFactorySettings(speaker.port, SERIAL)
        speaker.refuses = { it.endsWith("/updateRefresh") }
        val app = SetupHost.start()
        val activity = SetupHost.setUpDevice(app, SERIAL)
        val steps = mutableListOf<String>()
        (activity.screen() as IPCSystemSetupFragment).childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                    steps += f.javaClass.simpleName
                }
            },
            false,
        )

        // The device can't check for updates: the network is reported unreachable.
        AppHost.runUntil(Duration.ofSeconds(30)) { activity.step() is IPCUnreachableNetworkFragment }
        val unreachable = activity.step()!!.requireView()
        assertTrue(shows(unreachable, app.getString(R.string.setup_unreachableNetwork_headline)))

        // On retry the check finds an update (not skippable on this firmware): it is started, shown
        // in progress, and its completion confirmed.
        SetupHost.post(
            speaker.port, SERIAL, "devices/current/update",
            """{"status":"readyForUpdate","newRelease":{"version":"2.1.0","canonicalVersion":"2.1.0.0"}}"""
        )
        speaker.refuses = { it.startsWith("systems/") }
        clickComposeText(unreachable, app.getString(R.string.setup_unreachableNetwork_retryButton))
        AppHost.runUntil(Duration.ofSeconds(30)) { activity.step() is IPCAvailableUpdateFragment }
        val offer = activity.step()!!.requireView()
        assertEquals(View.GONE, offer.findViewById<View>(R.id.footnote).visibility)
        assertEquals(emptyList<String>(), AppHost.blankControls(offer))
        offer.findViewById<View>(R.id.action).performClick()
        AppHost.runUntil(Duration.ofSeconds(30)) { activity.step() is IPCUpdateCompleteFragment }
        assertEquals("2.1.0.0", release())
        assertEquals(
            listOf("IPCAvailableUpdateFragment", "IPCUpdateInProgressFragment", "IPCUpdateCompleteFragment"),
            steps.filter { it.contains("Update") },
        )
        val complete = activity.step()!!.requireView()
        assertEquals(emptyList<String>(), AppHost.blankControls(complete))
        complete.findViewById<View>(R.id.action).performClick()

        // The device refuses the system's name: the configuration failed, and its retry goes on.
        AppHost.runUntil(Duration.ofSeconds(30)) { activity.step() is IPCConfigurationFailedFragment }
        val failure = activity.step()!!.requireView()
        assertTrue(shows(failure, app.getString(R.string.setup_connectionFail_headline)))
        speaker.refuses = { false }
        clickComposeText(failure, app.getString(R.string.setup_connectionFail_retryButton))
        AppHost.runUntil(Duration.ofSeconds(30)) { activity.step() is IPCTutorialsFragment }
    }

    private fun release(): String {
        val body = URL("http://${InetAddress.getLoopbackAddress().hostAddress}:${speaker.port}/speaker/$SERIAL/ipcontrol/v1/devices/current").readText()
        return Regex("\"canonicalVersion\":\"([^\"]+)\"").find(body)!!.groupValues[1]
    }
}
