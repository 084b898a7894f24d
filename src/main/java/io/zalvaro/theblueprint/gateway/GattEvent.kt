/*
 * Wraps each BluetoothGattCallback call in one immutable event. The event carries the connection,
 * what the callback reported (statuses and states already decoded) and a single isSuccessful flag.
 * A GattCommand waits for its targetNotificationType subclass and filters those events with
 * isNotificationRelevant. Because these are data classes, events compare by all their fields,
 * including the BluetoothGatt and the characteristic or descriptor objects.
 */
package io.zalvaro.theblueprint.gateway

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import io.zalvaro.theblueprint.common.GattCommandStatus
import io.zalvaro.theblueprint.common.GattConnectionState

/**
 * One BluetoothGattCallback call, as published by GattListener.
 */
sealed class GattEvent {
    abstract val gatt: BluetoothGatt
    /**
     * An event that has a status is successful only for GattCommandStatus.Success.
     * ConnectionStateChange also needs Connected, and CharacteristicChanged is always successful.
     */
    abstract val isSuccessful: Boolean
}

/**
 * Successful only when the link is up without error.
 */
data class ConnectionStateChange(
    override val gatt: BluetoothGatt,
    val status: GattCommandStatus,
    val newState: GattConnectionState
) : GattEvent() {
    /**
     * Success with Disconnected gives false, and so does Connected with an Unknown status, so a
     * clean disconnect does not count as success.
     */
    override val isSuccessful: Boolean
        get() = status is GattCommandStatus.Success && newState is GattConnectionState.Connected
}

data class MtuChanged(
    override val gatt: BluetoothGatt,
    val status: GattCommandStatus,
    val mtu: Int
) : GattEvent() {
    /**
     * Returns the same field as mtu.
     */
    val newMtu: Int get() = mtu
    override val isSuccessful: Boolean get() = status is GattCommandStatus.Success
}

data class ServicesDiscovered(
    override val gatt: BluetoothGatt,
    val status: GattCommandStatus
) : GattEvent() {
    override val isSuccessful: Boolean get() = status is GattCommandStatus.Success
}

/**
 * A notification or indication from the device; carries no status.
 */
data class CharacteristicChanged(
    override val gatt: BluetoothGatt,
    val characteristic: BluetoothGattCharacteristic
) : GattEvent() {
    /**
     * There is no status to check, so every change that the device sends counts as successful.
     */
    override val isSuccessful: Boolean get() = true
}

data class CharacteristicRead(
    override val gatt: BluetoothGatt,
    val characteristic: BluetoothGattCharacteristic,
    val status: GattCommandStatus
) : GattEvent() {
    override val isSuccessful: Boolean get() = status is GattCommandStatus.Success
}

data class CharacteristicWrite(
    override val gatt: BluetoothGatt,
    val characteristic: BluetoothGattCharacteristic,
    val status: GattCommandStatus
) : GattEvent() {
    override val isSuccessful: Boolean get() = status is GattCommandStatus.Success
}

data class DescriptorRead(
    override val gatt: BluetoothGatt,
    val descriptor: BluetoothGattDescriptor,
    val status: GattCommandStatus
) : GattEvent() {
    override val isSuccessful: Boolean get() = status is GattCommandStatus.Success
}

data class DescriptorWrite(
    override val gatt: BluetoothGatt,
    val descriptor: BluetoothGattDescriptor,
    val status: GattCommandStatus
) : GattEvent() {
    override val isSuccessful: Boolean get() = status is GattCommandStatus.Success
}
