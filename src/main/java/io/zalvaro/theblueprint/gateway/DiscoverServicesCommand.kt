/*
 * Starts GATT service discovery as a command whose answer is a ServicesDiscovered event, after
 * first attempting a cache refresh through reflection.
 */
package io.zalvaro.theblueprint.gateway

import android.bluetooth.BluetoothGatt

import io.zalvaro.theblueprint.common.BluetoothException

import timber.log.Timber

class DiscoverServicesCommand : GattCommand<ServicesDiscovered>() {

    override var timeoutMs: Long = GatewayConfig.discoveryTimeoutMs
    override var maxRetry: Long = 0L

    override val targetNotificationType = ServicesDiscovered::class.java

    override fun sendCommand(gatt: BluetoothGatt) {
        // Force a refresh of the GATT cache through the hidden refresh method
        kotlin.runCatching {
            val method = BluetoothGatt::class.java.getMethod("refresh")
            method.invoke(gatt)
        }.onFailure {
            Timber.tag("Io.Dvlt.TheBlueprint").e(it, "Could not force GATT refresh")
        }
        if (!gatt.discoverServices()) {
            throw BluetoothException("Failed to start service discovery")
        }
    }

    override fun toString(): String {
        return "{ command: DiscoverServices, uuid: $uuid }"
    }

    /**
     * Every ServicesDiscovered event is accepted, with no check of its gatt or status.
     */
    override fun isNotificationRelevant(event: ServicesDiscovered) = true
}
