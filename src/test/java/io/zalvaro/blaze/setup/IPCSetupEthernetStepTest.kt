/*
 * Sets up a device that refuses every Bluetooth connection, so its Wi-Fi credentials never reach
 * it. The user takes the Ethernet route instead. Only then does the SpeakerStandIn start, which
 * puts the device on the network. SetupBluetooth.start points Bonjour browsing at loopback before
 * any speaker exists.
 */
package io.zalvaro.blaze.setup

import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.ipcontrol.IPCWifiCredentialsFragment
import io.zalvaro.blaze.setup.ipcontrol.bleconfigurationfailed.IPCBleConfigurationFailedFragment
import io.zalvaro.blaze.setup.ipcontrol.tryethernet.IPCTryEthernetFragment
import io.zalvaro.blaze.setup.ipcontrol.tutorials.IPCTutorialsFragment
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A device in setup mode that never takes a Bluetooth connection is plugged into Ethernet instead:
 * then it is on the network (the stand-in speaker, started at that moment) and the setup goes on there.
 */
@RunWith(RobolectricTestRunner::class)
class IPCSetupEthernetStepTest {

    companion object {
        private const val SERIAL = "STANDIN-1PL48"
        /**
         * Nullable because the speaker is created inside the test: stop must cope with a failure
         * before that point.
         */
        private var speaker: SpeakerStandIn? = null

        @AfterClass @JvmStatic
        fun stop() {
            speaker?.stop()
        }
    }

    @Test
    fun aDeviceRefusingBluetoothIsSetUpOverEthernet() {
        val app = SetupBluetooth.start()
        // The connect check always returns false, so each GATT connection is failed as
        // disconnected.
        SetupBluetooth.answerAsDevice({ false }) { "disconnected" }
        SetupBluetooth.advertise(SERIAL, SetupBluetooth.DOS)
        val activity = SetupHost.setUpDevice(app, SERIAL)
        AppHost.runUntil { activity.step() is IPCWifiCredentialsFragment }
        // Any password would do, as it is never delivered.
        SetupBluetooth.enterPassword(activity, "standin-password")

        AppHost.runUntil(Duration.ofSeconds(60)) { activity.step() is IPCBleConfigurationFailedFragment }
        clickComposeText(activity.step()!!.requireView(), app.getString(R.string.setup_connectionFail_ethernetButton))
        AppHost.runUntil { activity.step() is IPCTryEthernetFragment }

        // The speaker must be on the network before Next is clicked, so the following step finds
        // the device there.
        speaker = SpeakerStandIn.start(SERIAL)
        clickComposeText(activity.step()!!.requireView(), app.getString(R.string.generic_button_next))
        AppHost.runUntil(Duration.ofSeconds(60)) { activity.step() is IPCTutorialsFragment }
    }
}
