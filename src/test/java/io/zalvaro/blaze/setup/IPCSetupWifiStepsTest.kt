package io.zalvaro.blaze.setup

import android.graphics.drawable.ColorStateListDrawable
import android.view.View
import android.widget.EditText
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.ipcontrol.IPCWifiCredentialsFragment
import io.zalvaro.blaze.setup.ipcontrol.bleconfigurationfailed.IPCBleConfigurationFailedFragment
import io.zalvaro.blaze.setup.ipcontrol.tryethernet.IPCTryEthernetFragment
import io.zalvaro.blaze.setup.ipcontrol.tutorials.IPCTutorialsFragment
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt

/**
 * The Bluetooth side of the system setup: a device in setup mode advertises itself over Bluetooth
 * (Robolectric's scanner and GATT shadows stand for the radio; the test answers as the device's
 * setup service), takes the Wi-Fi credentials the user enters, or refuses the connection, so the
 * user plugs it into Ethernet instead. Once it has joined the Wi-Fi it is on the network as the
 * stand-in speaker's device (started then: until that moment it is not on the network).
 */
@RunWith(RobolectricTestRunner::class)
class IPCSetupWifiStepsTest {

    companion object {
        private const val SERIAL = "STANDIN-1PL48"
        private var speaker: SpeakerStandIn? = null

        @AfterClass @JvmStatic
        fun stop() {
            speaker?.stop()
        }
    }

    // One setup run (a second app start in this JVM no longer discovers the device on the network).
    @Test
    fun theWifiPasswordIsSentOverBluetoothAndWhenBluetoothFailsEthernetIsOffered() {
        val app = SetupBluetooth.start()
        var connects = true
        var status = "password_not_correct"
        val clients = SetupBluetooth.answerAsDevice({ connects }) { status }
        SetupBluetooth.advertise(SERIAL, SetupBluetooth.DOS)
        val activity = SetupHost.setUpDevice(app, SERIAL)

        // No device on the network shares reusable credentials: the user enters them.
        AppHost.runUntil { activity.step() is IPCWifiCredentialsFragment }
        SetupBluetooth.enterPassword(activity, "wrong")
        assertEquals(SetupHost.SSID, activity.step()!!.requireView().findViewById<EditText>(R.id.field_network).text.toString())

        // The credentials go to the device encrypted with its key (one RSA block); it reports the
        // password wrong, and the step asks again, marking the password: its card, which holds the
        // field, turns red.
        AppHost.runUntil(Duration.ofSeconds(30)) {
            (activity.step() as? IPCWifiCredentialsFragment)?.view?.findViewById<View>(R.id.card_password)?.isActivated == true
        }
        val card = activity.step()!!.requireView().findViewById<View>(R.id.card_password)
        assertTrue(card.isShown && card.findViewById<View>(R.id.field_password) != null)
        assertEquals(app.getColor(R.color.error_red), (card.background as ColorStateListDrawable).colorStateList.getColorForState(card.drawableState, 0))
        assertEquals(128, Shadow.extract<ShadowBluetoothGatt>(clients.first()).latestWrittenBytes.size)

        // Now the device refuses the Bluetooth connection: the failure offers Ethernet, whose step
        // leads back to the wireless configuration on request.
        connects = false
        SetupBluetooth.enterPassword(activity, "standin-password")
        AppHost.runUntil(Duration.ofSeconds(60)) { activity.step() is IPCBleConfigurationFailedFragment }
        clickComposeText(activity.step()!!.requireView(), app.getString(R.string.setup_connectionFail_ethernetButton))
        AppHost.runUntil { activity.step() is IPCTryEthernetFragment }
        val ethernet = activity.step()!!.requireView()
        assertTrue(shows(ethernet, app.getString(R.string.setup_connectEthernet_headline)))
        clickComposeText(ethernet, app.getString(R.string.setup_connectEthernet_footnote))

        // With the right password the device joins the network, where the setup goes on.
        connects = true
        status = "connected"
        speaker = SpeakerStandIn.start(SERIAL)
        AppHost.runUntil { activity.step() is IPCWifiCredentialsFragment }
        SetupBluetooth.enterPassword(activity, "standin-password")
        AppHost.runUntil(Duration.ofSeconds(60)) { activity.step() is IPCTutorialsFragment }
    }
}
