/*
 * Reads one characteristic. sendCommand finds it by service and characteristic UUID, starts the
 * read, and throws BluetoothException if the stack refuses. The CharacteristicRead for the same
 * characteristic in the same service answers the command.
 */
package io.zalvaro.theblueprint.gateway

import android.bluetooth.BluetoothGatt
import io.zalvaro.theblueprint.common.BluetoothException
import java.util.UUID

class ReadCommand(
    private val serviceId: UUID,
    private val characteristicId: UUID
) : GattCommand<CharacteristicRead>() {

    override val targetNotificationType = CharacteristicRead::class.java

    override fun sendCommand(gatt: BluetoothGatt) {
        val characteristic = gatt.requireCharacteristic(serviceId, characteristicId)
        if (!gatt.readCharacteristic(characteristic)) {
            throw BluetoothException("Failed to read $characteristicId")
        }
    }

    /**
     * Both UUIDs are compared, because the same characteristic UUID can appear under more than one
     * service.
     */
    override fun isNotificationRelevant(event: CharacteristicRead) =
        event.characteristic.uuid == characteristicId && event.characteristic.service.uuid == serviceId

    override fun toString(): String {
        return "{ command: Read, service: $serviceId, characteristic: $characteristicId, uuid: $uuid }"
    }
}
