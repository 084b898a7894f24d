/*
 * Turns a Bluetooth address into a setup device. It looks up the remote device through the system
 * BluetoothManager and wraps it in a gateway. It then picks DiabloBleDevice for ProductType.Diablo
 * and GenericBleDevice, carrying the firmware family, for every other product type. Any exception
 * while building the gateway is logged and becomes a null result, so callers must handle null
 * instead of catching.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.theblueprint.common.BluetoothBroadcastListener
import io.zalvaro.theblueprint.gateway.BluetoothGateway
import io.zalvaro.theblueprint.gateway.BluetoothGatewayImp
import io.zalvaro.theblueprint.scheduler.TaskScheduler
import timber.log.Timber

class SetupBleDeviceProviderImp constructor(
    private val application: Application,
    private val bluetoothBroadcastListener: BluetoothBroadcastListener,
    private val taskScheduler: TaskScheduler
) : SetupBleDeviceProvider {

    companion object {
        private const val TAG = "SetupBleDeviceProvider"
    }

    private fun getBluetoothManager(): BluetoothManager {
        return application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    private fun getBluetoothAdapter(): BluetoothAdapter? {
        return getBluetoothManager().adapter
    }

    override fun provide(
        address: String,
        productType: ProductType,
        firmwareFamily: DeviceFirmware.Family
    ): SetupBleDevice? {
        // A null gateway ends the call here, so no device is built or logged.
        val gateway = buildGateway(address) ?: return null

        val setupBleDevice = if (productType is ProductType.Diablo) {
            // firmwareFamily is not passed here; DiabloBleDevice reads its key from the device and
            // falls back to a fixed constant.
            DiabloBleDevice(gateway)
        } else {
            GenericBleDevice(gateway, firmwareFamily = firmwareFamily)
        }
        Timber.tag(TAG).i("Built device $setupBleDevice for $productType[$firmwareFamily] @ $address")
        return setupBleDevice
    }

    private fun buildGateway(address: String): BluetoothGateway? {
        return try {
            // requireNotNull throws when there is no adapter or getRemoteDevice returns null, and
            // getRemoteDevice itself throws for a malformed address; the catch below turns each of
            // these into null.
            BluetoothGatewayImp(
                application,
                bluetoothBroadcastListener,
                requireNotNull(getBluetoothAdapter()?.getRemoteDevice(address)),
                true,
                taskScheduler
            )
        } catch (e: Exception) {
            // Only the exception message is logged, not the stack trace.
            Timber.tag(TAG).e("Failed to build Gateway for $address: ${e.message}")
            null
        }
    }
}
