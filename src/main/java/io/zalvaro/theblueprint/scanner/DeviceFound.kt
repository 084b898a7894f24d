/*
 * Wraps one ScanResult and reads, on each access, the manufacturer-specific data filed under
 * DEVIALET_MANUFACTURER_ID in its scan record.
 */
package io.zalvaro.theblueprint.scanner

import android.bluetooth.le.ScanResult

import io.zalvaro.theblueprint.common.prettyPrint

data class DeviceFound(val scanResult: ScanResult) {
    val devialetManufacturerData: ByteArray?
        get() = scanResult.scanRecord?.getManufacturerSpecificData(DeviceScanner.DEVIALET_MANUFACTURER_ID)

    /**
     * First byte of that data; null when there is no record, no data, or the data is empty.
     */
    val productIdentifier: Byte?
        get() = devialetManufacturerData?.getOrNull(0)

    override fun toString(): String {
        return "{ device: ${scanResult.device.prettyPrint()}, rssi: ${scanResult.rssi} }"
    }
}
