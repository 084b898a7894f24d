/*
 * Writes a byte array to one characteristic. sendCommand sets the write type and value on the
 * characteristic object and starts the write. The CharacteristicWrite for the same characteristic
 * and service answers the command.
 */
package io.zalvaro.theblueprint.gateway

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import io.zalvaro.theblueprint.common.BluetoothException
import java.util.UUID

/**
 * Writes with a response, so the device's acknowledgement answers the command.
 */
class WriteCommand(
    private val serviceId: UUID,
    private val characteristicId: UUID,
    private val value: ByteArray
) : GattCommand<CharacteristicWrite>() {

    override val targetNotificationType = CharacteristicWrite::class.java

    override fun sendCommand(gatt: BluetoothGatt) {
        val characteristic = gatt.requireCharacteristic(serviceId, characteristicId)
        // Set on every send, overriding whatever type the shared characteristic object held.
        characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        // The array is held by reference, so changing it after construction changes what is
        // written.
        characteristic.value = value
        // False means the stack refused to start the write; the device's acknowledgement arrives
        // later as a CharacteristicWrite.
        if (!gatt.writeCharacteristic(characteristic)) {
            throw BluetoothException("Failed to write $characteristicId")
        }
    }

    override fun isNotificationRelevant(event: CharacteristicWrite) =
        event.characteristic.uuid == characteristicId && event.characteristic.service.uuid == serviceId

    override fun toString(): String {
        return "{ command: Write, service: $serviceId, characteristic: $characteristicId, size: ${value.size}, uuid: $uuid }"
    }
}
