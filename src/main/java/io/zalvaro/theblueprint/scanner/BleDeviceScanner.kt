/*
 * Wraps Android BLE scanning in an RxJava Observable of DeviceFound values. Subscribing runs
 * ScannerObservableOnSubscribe, which checks the adapter, its enabled state and its LE scanner. It
 * then starts a scan with a ScannerListener tied to that subscriber's emitter, and the listener
 * turns results into items and failures into errors. The isScanning flag is shared by all
 * subscriptions, so one BleDeviceScanner runs at most one scan at a time.
 */
package io.zalvaro.theblueprint.scanner

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings

import io.zalvaro.theblueprint.common.BleScannerError
import io.zalvaro.theblueprint.common.BluetoothException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import timber.log.Timber

class BleDeviceScanner(
        private val bluetoothManager: BluetoothManager,
        private val scanSettings: ScanSettings = DeviceScanner.defaultScanSettings,
        private val filters: List<ScanFilter> = listOf(DeviceScanner.defaultScanFilter),
        private val isVerbose: Boolean = true
) : DeviceScanner {

    companion object {
        private const val TAG = "Io.Dvlt.TheBlueprint.Scanner"
    }

    /**
     * True from a scan's start until its emitter errors or is disposed; while true, a new
     * subscription gets an error instead of a second scan.
     */
    private var isScanning = false

    override fun isScanning(): Boolean = isScanning

    override fun scan(): Observable<DeviceFound> {
        // Each subscription makes its own ScannerObservableOnSubscribe and starts its own scan,
        // unless another subscription's scan is still running. The do* hooks only log.
        return Observable.create(ScannerObservableOnSubscribe())
                .doOnSubscribe {
                    Timber.tag(TAG).i("Scan started")
                }
                .doOnNext {
                    if (isVerbose) {
                        Timber.tag(TAG).d("Found device $it")
                    }
                }
                .doOnError {
                    Timber.tag(TAG).e("Scan error: ${it.message}")
                }
                .doFinally {
                    Timber.tag(TAG).i("Scan stopped")
                }
    }

    /**
     * Connects the platform ScanCallback to one subscriber's emitter; each subscription gets a new
     * instance, and stopScan uses that same instance to stop its scan.
     */
    private inner class ScannerListener(
            private val emitter: ObservableEmitter<DeviceFound>
    ) : ScanCallback() {

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            // A null result is dropped, not emitted.
            result ?: return
            emitter.onNext(DeviceFound(result))
        }

        /**
         * Batched results, which arrive when the settings set a report delay, are emitted one by
         * one in list order; a null list emits nothing.
         */
        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            (results ?: emptyList()).map { DeviceFound(it) }
                    .forEach(emitter::onNext)
        }

        override fun onScanFailed(errorCode: Int) {
            val errorCodeString = BleScannerError.getFromCode(errorCode)
            // tryOnError ends the stream, which runs the cancellable set in subscribe, so
            // isScanning is reset and stopScan is called; if the stream has already ended, the
            // error is dropped.
            emitter.tryOnError(BluetoothException("Failed to start BLE scan. Error code: $errorCodeString"))
        }
    }

    private inner class ScannerObservableOnSubscribe : ObservableOnSubscribe<DeviceFound> {
        override fun subscribe(emitter: ObservableEmitter<DeviceFound>) {
            // Checks run in this order and each ends the stream with its own BluetoothException
            // without touching isScanning: missing adapter, disabled Bluetooth, missing LE
            // scanner, scan already running.
            val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter
            if (bluetoothAdapter == null) {
                emitter.tryOnError(BluetoothException("Could not find a BluetoothAdapter"))
                return
            }

            if (!bluetoothAdapter.isEnabled) {
                emitter.tryOnError(BluetoothException("Bluetooth is disabled"))
                return
            }

            val scanner = bluetoothAdapter.bluetoothLeScanner
            if (scanner == null) {
                emitter.tryOnError(BluetoothException("Could not find a BluetoothLeScanner"))
                return
            }

            if (isScanning) {
                emitter.tryOnError(BluetoothException("A scan is already in progress"))
                return
            }

            // The flag and the cancellable are both set before startScan, so disposing the stream
            // at any later point stops this scan and frees the flag.
            isScanning = true
            val listener = ScannerListener(emitter)
            emitter.setCancellable {
                isScanning = false
                try {
                    scanner.stopScan(listener)
                } catch (e: Throwable) {
                    // A failing stopScan is only logged, so disposal never throws out of the
                    // cancellable.
                    Timber.e("Cannot stop scan: ${e.message}")
                }
            }

            scanner.startScan(filters, scanSettings, listener)
        }
    }

}
