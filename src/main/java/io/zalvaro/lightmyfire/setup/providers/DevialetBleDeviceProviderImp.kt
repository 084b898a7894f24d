/*
 * Builds a BLE device object in two steps: first a Bluetooth gateway for the remote address via
 * the system adapter, then a product-specific device wrapped around that gateway. provide returns
 * null if either step does. Every gateway shares the application, broadcast listener and task
 * scheduler given at construction.
 */
package io.zalvaro.lightmyfire.setup.providers

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context

import io.zalvaro.lightmyfire.setup.common.model.DevialetBleDevice
import io.zalvaro.lightmyfire.setup.diablo.DiabloBleDeviceImp
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.theblueprint.common.BluetoothBroadcastListener
import io.zalvaro.theblueprint.gateway.BluetoothGateway
import io.zalvaro.theblueprint.gateway.BluetoothGatewayImp
import io.zalvaro.theblueprint.scheduler.TaskScheduler

import timber.log.Timber

class DevialetBleDeviceProviderImp(
        private val application: Application,
        private val bluetoothBroadcastListener: BluetoothBroadcastListener,
        private val taskScheduler: TaskScheduler
) : DevialetBleDeviceProvider {

    companion object {
        private const val TAG = "DevialetBleDeviceProvider"
    }

    /**
     * Fetched fresh on each call, not cached.
     */
    private fun getBluetoothManager() = application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    private fun getBluetoothAdapter() = getBluetoothManager().adapter

    /**
     * The log runs whenever a gateway exists, even when the device implementation comes back null.
     */
    override fun provide(address: String, productType: ProductType): DevialetBleDevice? =
            buildGateway(address)
                    ?.let { gateway ->
                        getDeviceImplementation(productType, gateway)
                                .also { Timber.tag(TAG).i("Built device $it of type $productType for $address") }
                    }

    private fun buildGateway(address: String): BluetoothGateway? =
            try {
                // requireNotNull turns a missing adapter or remote device into an exception; the
                // catch below turns that, or an invalid address rejected by getRemoteDevice, into
                // a logged null.
                BluetoothGatewayImp(
                        application = application,
                        bluetoothBroadcastListener = bluetoothBroadcastListener,
                        remoteDevice = requireNotNull(getBluetoothAdapter()?.getRemoteDevice(address)),
                        isDevialetDevice = true,
                        taskScheduler = taskScheduler)
            } catch (e: Exception) {
                Timber.tag(TAG).e("Failed to build Gateway for $address: ${e.message}")
                null
            }

    private fun getDeviceImplementation(productType: ProductType, gateway: BluetoothGateway): DevialetBleDevice? {
        // Other product types get null even after a gateway has been built.
        return when (productType) {
            is ProductType.Diablo -> DiabloBleDeviceImp(gateway)
            else -> null
        }
    }

}
