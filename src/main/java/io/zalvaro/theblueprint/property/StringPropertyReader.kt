package io.zalvaro.theblueprint.property

import android.bluetooth.BluetoothGattCharacteristic

/**
 * Basic String parser.
 * It can read a String from an offset in the property raw data.
 * @param propertyOffset the offset to read from
 */
open class StringPropertyReader(
        val propertyOffset: Int = 0
) : PropertyReader<String> {

    /**
     * Decodes the characteristic bytes from propertyOffset up to the end of the value.
     */
    final override fun readValue(characteristic: BluetoothGattCharacteristic): String {
        return characteristic.getStringValue(propertyOffset)
    }
}
