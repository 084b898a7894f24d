/*
 * Tracks devices reported by a DeviceManager during a migration scan and publishes them as a list
 * of DOS1 legacy setup devices. Each subscription to a scan clears the shared state, registers a
 * listener and starts legacy and SSH discovery. The listener then updates the map of found devices
 * and pushes the filtered list downstream. Serials passed to removeDevice stay hidden only until
 * the next scan subscription clears them.
 */
package io.zalvaro.lightmyfire.meta.setup.scan

import io.zalvaro.blaze.setup.migration.Device
import io.zalvaro.blaze.setup.migration.DeviceManager
import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice
import io.zalvaro.lightmyfire.core.setup.scan.SetupScanner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import timber.log.Timber

class MigrationSetupScanner : SetupScanner<SetupDevice.Legacy.Network> {

    /**
     * Recomputed on every read as the found devices in discovery order, minus any serial in
     * filteredDevices; e.g. found A, B, C with B filtered gives [A, C].
     */
    override val setupDevices: List<SetupDevice.Legacy.Network>
        get() = devicesFound.minus(filteredDevices).values.toList()

    /**
     * Keyed by serial number, so a device appears at most once; written by the listener and
     * cleared by each scan subscription.
     */
    private val devicesFound = linkedMapOf<String, SetupDevice.Legacy.Network>()
    private val filteredDevices = linkedSetOf<String>()

    override fun startScan(): Observable<List<SetupDevice.Legacy.Network>> =
        doScan()
            .doOnSubscribe { Timber.i("Starting scan") }
            .doFinally { Timber.i("Stopping scan") }

    override fun resumeScan(): Observable<List<SetupDevice.Legacy.Network>> =
        doScan()
            .doOnSubscribe { Timber.i("Resuming scan") }
            .doFinally { Timber.i("Stopping scan") }

    /**
     * Only hides the serial and emits nothing, so subscribers see the change with the next
     * listener update; a new scan subscription clears it again.
     */
    override fun removeDevice(serial: String) {
        filteredDevices.add(serial)
    }

    /**
     * The startWith value is read before the create block runs, so it clears the previous scan's
     * devices before building its first list; the clears below then reset state for this subscription.
     */
    private fun doScan(): Observable<List<SetupDevice.Legacy.Network>> =
        Observable.create<List<SetupDevice.Legacy.Network>> { emitter ->
            val deviceManager = DeviceManager()

            devicesFound.clear()
            filteredDevices.clear()

            // Every callback that changes the map emits the whole current list, not just the added
            // or removed device.
            val listener = MigrationScannerListener { emitter.onNext(setupDevices) }
            deviceManager.registerListener(listener)
            // Disposing the subscription unregisters the listener, so later discovery callbacks no
            // longer reach this emitter.
            val disposeListener = Disposables.fromAction { deviceManager.unregisterListener(listener) }
            emitter.setDisposable(disposeListener)

            deviceManager.startLegacyDiscovery()
            deviceManager.startSshDiscovery()
        }.onErrorResumeNext { e: Throwable ->
            Timber.e("Migration scan error: $e")
            // Errors are logged and swallowed: the stream stays open with no further items and
            // never signals onError or completion.
            Observable.never()
        }.startWith(
            Observable.fromCallable {
                devicesFound.clear()
                filteredDevices.clear()
                setupDevices
            }
        ).subscribeOn(AndroidSchedulers.mainThread())

    /**
     * Receives DeviceManager callbacks and keeps devicesFound in sync, calling back only when the
     * map actually changes.
     */
    private inner class MigrationScannerListener(
        private val onSetupListUpdated: () -> Unit
    ) : DeviceManager.Listener {
        override fun onDeviceAdded(device: Device?) {
            if (device == null) return

            val serialNumber = device.serialNumber()
            val version = device.version()

            // Repeat reports of the same serial are ignored, so neither the entry nor its emission
            // is duplicated.
            if (devicesFound.containsKey(serialNumber)) return

            // Every migration device is recorded as DOS1; its version is only logged.
            devicesFound[serialNumber] = SetupDevice.Legacy.Network(
                SetupDevice.Legacy.Type.DOS1,
                serialNumber
            )

            Timber.i("Migration device found: $serialNumber [$version]")
            onSetupListUpdated()
        }

        override fun onDeviceRemoved(device: Device?) {
            if (device == null) return

            val serialNumber = device.serialNumber()

            // remove returns null for a serial that was never added, so such removals emit
            // nothing.
            if (devicesFound.remove(serialNumber) != null) {
                Timber.i("Migration device lost: $serialNumber")
                onSetupListUpdated()
            }
        }
    }
}
