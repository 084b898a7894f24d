/*
 * Enables or disables updates from one characteristic in two steps that run in this order. First
 * the local switch, setCharacteristicNotification; then a write of the client configuration
 * descriptor, which tells the device. A refused step, a missing characteristic or a missing
 * descriptor throws BluetoothException. The DescriptorWrite for that descriptor answers the
 * command, and isNotificationRelevant matches it by descriptor, characteristic and service.
 */
package io.zalvaro.theblueprint.gateway

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import io.zalvaro.theblueprint.common.BluetoothException
import java.util.UUID

/**
 * Turns notifications (or indications, when that is all the characteristic offers) on or off,
 * locally and in the characteristic's client configuration descriptor.
 */
class NotificationCommand(
    private val serviceId: UUID,
    private val characteristicId: UUID,
    private val enabled: Boolean
) : GattCommand<DescriptorWrite>() {

    companion object {
        /**
         * The Client Characteristic Configuration descriptor, 0x2902, in the Bluetooth base UUID
         * form.
         */
        val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }

    override val targetNotificationType = DescriptorWrite::class.java

    override fun sendCommand(gatt: BluetoothGatt) {
        val characteristic = gatt.requireCharacteristic(serviceId, characteristicId)
        // Returns false when the stack refuses; in that case the descriptor write is never
        // attempted.
        if (!gatt.setCharacteristicNotification(characteristic, enabled)) {
            throw BluetoothException("Failed to set notification on $characteristicId")
        }
        val descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG)
            ?: throw BluetoothException("No client configuration descriptor on $characteristicId")
        // Properties 0x20 (INDICATE only) give true. Properties 0x30 (both flags) give false, so
        // notifications are preferred.
        val indicateOnly = characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY == 0 &&
            characteristic.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0
        descriptor.value = when {
            // Disabling writes the disable value, whichever kind was enabled.
            !enabled -> BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
            indicateOnly -> BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            else -> BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        }
        if (!gatt.writeDescriptor(descriptor)) {
            throw BluetoothException("Failed to write client configuration of $characteristicId")
        }
    }

    override fun isNotificationRelevant(event: DescriptorWrite) =
        event.descriptor.uuid == CLIENT_CHARACTERISTIC_CONFIG &&
            event.descriptor.characteristic.uuid == characteristicId &&
            event.descriptor.characteristic.service.uuid == serviceId

    override fun toString(): String {
        return "{ command: Notification, service: $serviceId, characteristic: $characteristicId, enabled: $enabled, uuid: $uuid }"
    }
}
