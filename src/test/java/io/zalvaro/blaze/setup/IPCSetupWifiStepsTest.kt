package io.zalvaro.blaze.setup

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity
import io.zalvaro.blaze.setup.ipcontrol.IPCWifiCredentialsFragment
import io.zalvaro.blaze.setup.ipcontrol.bleconfigurationfailed.IPCBleConfigurationFailedFragment
import io.zalvaro.blaze.setup.ipcontrol.tryethernet.IPCTryEthernetFragment
import io.zalvaro.blaze.setup.ipcontrol.twix.IPCTwixOrientationFragment
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble.SetupGattApi
import io.zalvaro.standin.speaker.SpeakerStandIn
import java.net.InetAddress
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner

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
        private const val ADDRESS = "02:00:00:00:BE:01"
        private const val DOS: Byte = 0x12
        private var speaker: SpeakerStandIn? = null

        @BeforeClass @JvmStatic
        fun start() {
            // The stand-in speaker starts late; the app's Bonjour browsing must already look on loopback,
            // as it does when the stand-in starts first (it sets this then).
            if (System.getProperty("net.mdns.interface") == null) {
                System.setProperty("net.mdns.interface", InetAddress.getLoopbackAddress().hostAddress)
            }
        }

        @AfterClass @JvmStatic
        fun stop() {
            speaker?.stop()
        }
    }

    private val adapter: BluetoothAdapter
        get() = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter

    /** The device advertises (a scan that starts hears it): Devialet manufacturer data of its firmware family, serial and version. */
    private fun advertise(family: Byte) {
        val scanner = Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner)
        val data = byteArrayOf(family) + SERIAL.toByteArray(Charsets.US_ASCII) + byteArrayOf(2, 0, 0, 0, 0, 0)
        val advertisement = byteArrayOf((data.size + 3).toByte(), 0xFF.toByte(), 0x58, 0x02) + data
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, advertisement) as ScanRecord
        scanner.addScanResult(ScanResult(adapter.getRemoteDevice(ADDRESS), record, -50, 0L))
    }

    /**
     * Answers the app's GATT connections as the device's setup service: it accepts a connection while
     * [connects], takes credentials and reports the network status [status] gives at that moment.
     * Returns the GATT clients the app opened.
     */
    private fun answerAsDevice(connects: () -> Boolean, status: () -> String): List<BluetoothGatt> {
        val device = adapter.getRemoteDevice(ADDRESS)
        val clients = mutableListOf<BluetoothGatt>()
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            clients += gatt
            val service = BluetoothGattService(SetupGattApi.Services.WifiPairingService, BluetoothGattService.SERVICE_TYPE_PRIMARY)
            service.addCharacteristic(BluetoothGattCharacteristic(
                SetupGattApi.Characteristics.NetworkConnectConfiguration,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE
            ))
            service.addCharacteristic(BluetoothGattCharacteristic(
                SetupGattApi.Characteristics.NetworkConnectionStatus,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ
            ).apply { value = """{"id":"${status()}"}""".toByteArray() })
            Shadow.extract<ShadowBluetoothGatt>(gatt).addDiscoverableService(service)
            Handler(Looper.getMainLooper()).post {
                if (connects()) {
                    shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
                } else {
                    shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_FAILURE, BluetoothProfile.STATE_DISCONNECTED)
                }
            }
        }
        return clients
    }

    private fun startWithBluetooth(): BlazeApplication {
        shadowOf(adapter).setEnabled(true)
        return SetupHost.start()
    }

    // One setup run (a second app start in this JVM no longer discovers the device on the network).
    @Test
    fun theWifiPasswordIsSentOverBluetoothAndWhenBluetoothFailsEthernetIsOffered() {
        val app = startWithBluetooth()
        var connects = true
        var status = "password_not_correct"
        val clients = answerAsDevice({ connects }) { status }
        advertise(DOS)
        val activity = SetupHost.setUpDevice(app, SERIAL)

        // No device on the network shares reusable credentials: the user enters them.
        AppHost.runUntil { activity.step() is IPCWifiCredentialsFragment }
        enterPassword(activity, "wrong")
        assertEquals(SetupHost.SSID, activity.step()!!.requireView().findViewById<EditText>(R.id.field_network).text.toString())

        // The credentials go to the device encrypted with its key (one RSA block); it reports the
        // password wrong, and the step asks again, marking the password.
        AppHost.runUntil(Duration.ofSeconds(30)) {
            (activity.step() as? IPCWifiCredentialsFragment)?.view?.findViewById<View>(R.id.card_password)?.isActivated == true
        }
        assertEquals(128, Shadow.extract<ShadowBluetoothGatt>(clients.first()).latestWrittenBytes.size)

        // Now the device refuses the Bluetooth connection: the failure offers Ethernet, whose step
        // leads back to the wireless configuration on request.
        connects = false
        enterPassword(activity, "standin-password")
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
        enterPassword(activity, "standin-password")
        AppHost.runUntil(Duration.ofSeconds(60)) { activity.step() is IPCTwixOrientationFragment }
    }

    private fun enterPassword(activity: IPCSetupActivity, password: String) {
        AppHost.runUntil { activity.step()?.view?.findViewById<View>(R.id.action_next)?.isEnabled == true }
        val credentials = activity.step()!!.requireView()
        credentials.findViewById<EditText>(R.id.field_password).setText(password)
        credentials.findViewById<View>(R.id.action_next).performClick()
    }
}
