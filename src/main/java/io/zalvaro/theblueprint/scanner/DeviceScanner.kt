/*
 * Declares the scanner contract and the defaults BleDeviceScanner falls back to: low-latency
 * sticky scan settings and a filter on the manufacturer ID constant, each built on first use.
 */
package io.zalvaro.theblueprint.scanner

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings

import io.reactivex.Observable

interface DeviceScanner {
    companion object {
        val defaultScanSettings: ScanSettings by lazy {
            ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setMatchMode(ScanSettings.MATCH_MODE_STICKY)
                    .build()
        }

        val defaultScanFilter: ScanFilter by lazy {
            // With null data, any advertisement carrying manufacturer data under this ID matches,
            // whatever its bytes.
            ScanFilter.Builder()
                    .setManufacturerData(DEVIALET_MANUFACTURER_ID, null)
                    .build()
        }

        const val DEVIALET_MANUFACTURER_ID: Int = 0x258
    }

    fun isScanning(): Boolean
    fun scan(): Observable<DeviceFound>
}
