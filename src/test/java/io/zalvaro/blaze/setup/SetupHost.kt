package io.zalvaro.blaze.setup

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import io.zalvaro.blaze.AppHost
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.HomeScreens
import io.zalvaro.blaze.setup.dos.DeviceSelectionFragment
import io.zalvaro.blaze.setup.dos.SetupActivity
import io.zalvaro.blaze.setup.ipcontrol.IPCDeviceSelectionFragment
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupSuccessFragment
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemNameFragment
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemSetupFragment
import io.zalvaro.blaze.setup.ipcontrol.tutorials.IPCTutorialsFragment
import io.zalvaro.blaze.setup.ipcontrol.twix.IPCTwixOrientationFragment
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble.SetupGattApi
import io.zalvaro.materialgirl.component.semanticsNodes
import io.zalvaro.materialgirl.component.texts
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.time.Duration
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What the phone gives the setup screens: location on, a Wi-Fi network joined with its SSID
 * reported to the app's network callbacks, and the runtime permissions the user grants.
 */
object SetupHost {
    const val SSID = "StandIn"

    fun start(): BlazeApplication {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val app = AppHost.start()
        joinWifi(app)
        return app
    }

    private fun joinWifi(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(100)
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).setTransportInfo(WifiInfo.Builder().setSsid(SSID.toByteArray()).build())
        }
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        }
    }

    /** The user answers the permission request the activity made last (the system's dialog it started) by granting it. */
    fun grantRequestedPermissions(activity: Activity) {
        check(shadowOf(activity).nextStartedActivity.action == PackageManager.ACTION_REQUEST_PERMISSIONS)
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size)
        )
    }

    val setupPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
    )


    /** Puts a stand-in device back in setup mode, as a factory reset on the device does. */
    fun resetToFactorySettings(port: Int, serial: String) = post(port, serial, "devices/current/resetToFactorySettings", "")

    /** Posts [body] to a path of a stand-in device, as the device's own software changing it does. */
    fun post(port: Int, serial: String, path: String, body: String) {
        val url = URL("http://${InetAddress.getLoopbackAddress().hostAddress}:$port/speaker/$serial/ipcontrol/v1/$path")
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        check(connection.responseCode == 200) { "$path failed: ${connection.responseCode}" }
    }

    /**
     * Opens the IP-control setup as the home screen does (the setup permissions granted) and, once
     * a card whose second line reads [cardText] (a device's serial) is offered, taps its setup.
     */
    fun chooseCard(app: BlazeApplication, cardText: String): IPCSetupActivity {
        shadowOf(app).grantPermissions(*setupPermissions)
        val activity = Robolectric.buildActivity(
            IPCSetupActivity::class.java, IPCSetupActivity.intentFor(app, productFamilyToSetup = null, allowLegacyProducts = true)
        ).setup().get()
        tapCard(activity, cardText)
        return activity
    }

    /** Once the device selection offers a card whose second line reads [cardText], taps its setup. */
    fun tapCard(activity: IPCSetupActivity, cardText: String) {
        AppHost.runUntil(Duration.ofSeconds(30)) { activity.screen() is IPCDeviceSelectionFragment }
        val pager = activity.screen()!!.requireView().findViewById<ViewPager2>(R.id.pager)
        AppHost.runUntil(Duration.ofSeconds(30)) {
            val cards = pager.getChildAt(0) as RecyclerView
            (0 until cards.childCount).map { cards.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.device_id)?.text?.toString() == cardText }
                ?.findViewById<View>(R.id.action_setup)?.performClick() != null
        }
    }

    /** Chooses the device [serial] in the IP-control setup and keeps the proposed system name: the system setup runs on. */
    fun setUpDevice(app: BlazeApplication, serial: String): IPCSetupActivity {
        val activity = chooseCard(app, serial)
        AppHost.runUntil { activity.step() is IPCSystemNameFragment && activity.step()!!.view?.findViewById<TextView>(R.id.field_device_name)?.text?.isNotEmpty() == true }
        labelled(activity)
        shadowOf(activity.step()!!.requireView().findViewById<View>(R.id.action_next)).checkedPerformClick()
        return activity
    }

    /**
     * Answers the system setup's steps as a user who keeps what is proposed (the orientation as
     * detected, the tutorials understood) until its success step; returns the steps answered.
     */
    fun answerStepsUntilSuccess(app: BlazeApplication, activity: IPCSetupActivity): List<String> {
        val steps = mutableListOf<String>()
        AppHost.runUntil(Duration.ofSeconds(60)) {
            val step = activity.step()
            val answer = when (step) {
                is IPCTwixOrientationFragment -> app.getString(R.string.setup_twix_orientation_confirmButton)
                is IPCTutorialsFragment -> app.getString(R.string.generic_button_understood)
                else -> null
            }
            if (answer != null && step!!.view != null && shows(step.requireView(), answer)) {
                steps += step.javaClass.simpleName
                clickComposeText(step.requireView(), answer)
            }
            step is IPCSetupSuccessFragment
        }
        return steps.distinct()
    }

    /** The id a stand-in device gives itself. */
    fun deviceId(port: Int, serial: String): UUID {
        val url = URL("http://${InetAddress.getLoopbackAddress().hostAddress}:$port/speaker/$serial/ipcontrol/v1/devices/current")
        val body = url.readText()
        return UUID.fromString(Json.parseToJsonElement(body).jsonObject.getValue("deviceId").jsonPrimitive.content)
    }

    /**
     * Opens the older line's setup from the IP-control setup's older-product card (the setup
     * permissions granted), up to the scan's carousel offering the device to migrate.
     */
    fun chooseOlderLineMigration(app: BlazeApplication): SetupActivity {
        AppHost.releaseInflater(chooseCard(app, app.getString(R.string.setup_carousel_dosLegacyProduct_description)).baseContext)
        val activity = Robolectric.buildActivity(SetupActivity::class.java, HomeScreens.started(SetupActivity::class.java)).setup().get()
        AppHost.runUntil {
            val screen = activity.supportFragmentManager.findFragmentById(R.id.container)
            screen is DeviceSelectionFragment && screen.view?.findViewById<View>(R.id.action_migration) != null
        }
        labelled(activity)
        return activity
    }
}

/**
 * A device in setup mode over Bluetooth: Robolectric's scanner and GATT shadows stand for the radio,
 * and these answer as the device's advertising and setup service.
 */
object SetupBluetooth {
    private const val ADDRESS = "02:00:00:00:BE:01"
    const val DOS: Byte = 0x12

    private val adapter: BluetoothAdapter
        get() = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter

    /** The device advertises (a scan that starts hears it): the maker's manufacturer data (id 0x0258) of its firmware family, serial and version. */
    fun advertise(serial: String, family: Byte) {
        val scanner = Shadow.extract<ShadowBluetoothLeScanner>(adapter.bluetoothLeScanner)
        val data = byteArrayOf(family) + serial.toByteArray(Charsets.US_ASCII) + byteArrayOf(2, 0, 0, 0, 0, 0)
        val advertisement = byteArrayOf((data.size + 3).toByte(), 0xFF.toByte(), 0x58, 0x02) + data
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, advertisement) as ScanRecord
        scanner.addScanResult(ScanResult(adapter.getRemoteDevice(ADDRESS), record, -50, 0L))
    }

    /**
     * Answers the app's GATT connections as the device's setup service: it accepts a connection while
     * [connects], takes credentials and reports the network status [status] gives at that moment.
     * Returns the GATT clients the app opened.
     */
    fun answerAsDevice(connects: () -> Boolean, status: () -> String): List<BluetoothGatt> {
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

    /**
     * Starts the app on a phone whose Bluetooth is on. The stand-in speaker is started later (when the
     * device joins the network), so the app's Bonjour browsing is pointed at loopback as it starts, as
     * the stand-in does when it starts first.
     */
    fun start(): BlazeApplication {
        if (System.getProperty("net.mdns.interface") == null) {
            System.setProperty("net.mdns.interface", InetAddress.getLoopbackAddress().hostAddress)
        }
        shadowOf(adapter).setEnabled(true)
        return SetupHost.start()
    }

    /** The user types the Wi-Fi password on the credentials step and goes on. */
    fun enterPassword(activity: IPCSetupActivity, password: String) {
        AppHost.runUntil { activity.step()?.view?.findViewById<View>(R.id.action_next)?.isEnabled == true }
        val credentials = activity.step()!!.requireView()
        labelled(activity)
        credentials.findViewById<EditText>(R.id.field_password).setText(password)
        credentials.findViewById<View>(R.id.action_next).performClick()
    }
}

/** Every control the screen shows says what it is. */
internal fun labelled(activity: Activity) = assertEquals(emptyList<String>(), AppHost.blankControls(activity.window.decorView))

internal fun IPCSetupActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

/** The system setup's current step. */
internal fun IPCSetupActivity.step(): Fragment? =
    (screen() as? IPCSystemSetupFragment)?.childFragmentManager?.findFragmentById(R.id.card)

/** Whether a Compose text under a view reads [text] (buttons show theirs in capitals), read through the semantics. */
internal fun shows(view: View, text: String): Boolean = semanticsNodes(view).any { node -> node.texts().any { it.equals(text, true) } }

/** Clicks the nearest clickable node holding [text]. */
internal fun clickComposeText(view: View, text: String) {
    var node: SemanticsNode? = semanticsNodes(view).first { node -> node.texts().any { it.equals(text, true) } }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

