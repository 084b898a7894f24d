/*
 * Reads a GATT characteristic's value as its raw bytes, without any conversion.
 */
package io.zalvaro.theblueprint.property

import android.bluetooth.BluetoothGattCharacteristic

open class ByteArrayPropertyReader : PropertyReader<ByteArray> {
    final override fun readValue(characteristic: BluetoothGattCharacteristic): ByteArray =
        characteristic.value
}
