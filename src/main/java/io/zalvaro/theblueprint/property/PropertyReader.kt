package io.zalvaro.theblueprint.property

import android.bluetooth.BluetoothGattCharacteristic

/**
 * Decodes a characteristic's current value.
 */
interface PropertyReader<T> {
    fun readValue(characteristic: BluetoothGattCharacteristic): T
}
