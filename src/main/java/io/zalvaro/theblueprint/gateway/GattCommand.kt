package io.zalvaro.theblueprint.gateway

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import io.zalvaro.theblueprint.common.BluetoothException
import java.util.UUID

/**
 * A request sent on a connected GATT client, answered by the first relevant event of type T.
 */
abstract class GattCommand<T : GattEvent> {

    /**
     * Identifies this command in the logs.
     */
    val uuid: UUID = UUID.randomUUID()

    open var timeoutMs: Long = GatewayConfig.commandTimeoutMs

    open var maxRetry: Long = GatewayConfig.commandRetry

    var isVerbose: Boolean = true

    abstract val targetNotificationType: Class<T>

    /**
     * Starts the request; throws when the stack refuses it.
     */
    abstract fun sendCommand(gatt: BluetoothGatt)

    abstract fun isNotificationRelevant(event: T): Boolean

    protected fun BluetoothGatt.requireCharacteristic(
        serviceId: UUID,
        characteristicId: UUID
    ): BluetoothGattCharacteristic =
        getService(serviceId)?.getCharacteristic(characteristicId)
            ?: throw BluetoothException("Characteristic $characteristicId not found in service $serviceId")
}
