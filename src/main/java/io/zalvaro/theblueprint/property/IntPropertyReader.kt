/*
 * Reads an integer from a GATT characteristic using a fixed format and byte offset, both set once
 * at construction.
 */
package io.zalvaro.theblueprint.property

import android.bluetooth.BluetoothGattCharacteristic
import io.zalvaro.theblueprint.common.GattCharacteristicFormat

open class IntPropertyReader(
    val propertyFormat: GattCharacteristicFormat,
    val propertyOffset: Int = 0
) : PropertyReader<Int> {
    final override fun readValue(characteristic: BluetoothGattCharacteristic): Int =
        characteristic.getIntValue(propertyFormat.code, propertyOffset)
}
