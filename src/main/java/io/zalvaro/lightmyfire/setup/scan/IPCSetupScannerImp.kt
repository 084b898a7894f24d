/*
 * Tracks devices of one product family that are ready for setup, combining Bluetooth scan results
 * with network devices whose setup state is Ongoing, in one map keyed by serial. startScan clears
 * the map, seeds it with network devices, then emits a fresh snapshot of the whole set whenever
 * the Bluetooth scan or the network monitor reports a change. resumeScan does the same but keeps
 * earlier Bluetooth entries and reloads the network ones. A network entry for a serial takes
 * precedence over a Bluetooth one. resumeScan reuses the family stored by the last startScan
 * subscription, which is Unknown before any.
 */
package io.zalvaro.lightmyfire.setup.scan

import io.zalvaro.lightmyfire.setup.common.extensions.fromSerial
import io.zalvaro.lightmyfire.setup.common.extensions.getSerialNumber
import io.zalvaro.lightmyfire.setup.common.model.AvailableDevice
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager
import io.zalvaro.lightmyfire.topology.model.Device
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.theblueprint.scanner.DeviceFound
import io.zalvaro.theblueprint.scanner.DeviceScanner
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import timber.log.Timber

internal class IPCSetupScannerImp(
    private val bleDeviceScanner: DeviceScanner,
    private val deviceManager: DeviceManager
) : IPCSetupScanner {
    /**
     * Keyed by serial, so a device seen both over Bluetooth and on the network has a single entry.
     */
    private val availableDevicesMap = mutableMapOf<String, AvailableDevice>()

    private var targetProductFamily: ProductType.Family = ProductType.Family.Unknown

    override fun getAvailableDevices(): Set<AvailableDevice> =
        availableDevicesMap.values.toSet()

    override fun startScan(targetProductFamily: ProductType.Family): Observable<Set<AvailableDevice>> {
        // defer delays clearing and seeding until subscription, on the main thread like the other
        // map writes. The seed set is emitted only if it is non-empty, so subscribers never
        // receive an empty first set.
        val initializationTask = Observable.defer {
            this.targetProductFamily = targetProductFamily
            availableDevicesMap.clear()

            val availableNetworkDevices = getAvailableNetworkDevices(deviceManager, targetProductFamily)
            if (availableNetworkDevices.isNotEmpty()) {
                availableDevicesMap.putAll(availableNetworkDevices)
                return@defer Observable.just(getAvailableDevices())
            }

            return@defer Observable.empty()
        }.subscribeOn(AndroidSchedulers.mainThread())

        // Each Unit from either source means the map changed and is turned into a full snapshot.
        // startWith places the seed emission ahead of them.
        return Observable.merge(scanForBleDevices(targetProductFamily), monitorNetworkDevices(targetProductFamily))
            .map { getAvailableDevices() }
            .startWith(initializationTask)
    }

    override fun resumeScan(): Observable<Set<AvailableDevice>> {
        val initializationTask = Observable.fromCallable {
            // Replace the map with fresh network devices and old Bluetooth devices
            getAvailableNetworkDevices(deviceManager, targetProductFamily)
                .also {
                    // Example: the map holds Bluetooth A and Network B, and the manager now
                    // reports only C as Ongoing. The result is A and C, with B dropped.
                    availableDevicesMap.bleDevicesOnly(targetProductFamily)
                        .also { bleMap ->
                            availableDevicesMap.clear()
                            availableDevicesMap.putAll(bleMap)
                            availableDevicesMap.putAll(it)
                        }
                }
            getAvailableDevices()
        }.subscribeOn(AndroidSchedulers.mainThread())

        return Observable.merge(scanForBleDevices(targetProductFamily), monitorNetworkDevices(targetProductFamily))
            .map { getAvailableDevices() }
            .startWith(initializationTask)
    }

    override fun removeDevice(serial: String) {
        availableDevicesMap.remove(serial)
    }

    private fun scanForBleDevices(productFamily: ProductType.Family): Observable<Unit> {
        return bleDeviceScanner.scan()
            .onErrorResumeNext(Function<Throwable, Observable<DeviceFound>> {
                Timber.e(it, "BLE scanner error: ${it.message}")
                Observable.never()
            })
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapMaybe {
                val serial = it.getSerialNumber()
                if (serial.isNullOrEmpty()) {
                    return@flatMapMaybe Maybe.empty()
                }
                if (ProductType.fromSerial(serial).family != productFamily) {
                    return@flatMapMaybe Maybe.empty()
                }
                val device = AvailableDevice.Bluetooth(serial, it.scanResult.device.address)
                // Only the first sighting of a serial emits. Later sightings silently refresh the
                // stored address. A serial already known from the network is ignored.
                return@flatMapMaybe when (availableDevicesMap[serial]) {
                    is AvailableDevice.Network -> {
                        // We shouldn't show this device
                        Maybe.empty()
                    }
                    is AvailableDevice.Bluetooth -> {
                        availableDevicesMap[serial] = device
                        // We don't want to notify about the same device twice
                        Maybe.empty()
                    }
                    null -> {
                        availableDevicesMap[serial] = device
                        Maybe.just(Unit)
                    }
                }
            }
    }

    private fun monitorNetworkDevices(productFamily: ProductType.Family): Observable<Unit> {
        return deviceManager.observe
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapMaybe { event ->
                val currentDevice = deviceManager.devices[event.nodeId]
                // An Ongoing device of the target family emits only when its serial was absent.
                // Replacing an existing entry emits nothing, including a Bluetooth entry being
                // upgraded to Network.
                if (currentDevice != null && currentDevice.setupState == Device.SetupState.Ongoing) {
                    val serial = currentDevice.serial
                    if (ProductType.fromSerial(serial).family != productFamily) {
                        return@flatMapMaybe Maybe.empty()
                    }
                    val availableDevice = AvailableDevice.Network(serial, currentDevice.id, showAsPaired = false)
                    if (availableDevicesMap.put(serial, availableDevice) == null) {
                        return@flatMapMaybe Maybe.just(Unit)
                    }
                    return@flatMapMaybe Maybe.empty()
                }
                // Otherwise the node is gone or no longer Ongoing. Any Network entry with this
                // node id is dropped, and a change is emitted only if one was actually removed.
                val deviceToRemove = getAvailableDevices().find {
                    it is AvailableDevice.Network && it.id == event.nodeId
                }
                val removed = deviceToRemove?.let {
                    availableDevicesMap.remove(it.serialNumber)
                }
                return@flatMapMaybe if (removed != null) Maybe.just(Unit) else Maybe.empty()
            }
    }

    /**
     * Re-keys entries from node id to serial. If two nodes share a serial, mapKeys keeps the later
     * one.
     */
    private fun getAvailableNetworkDevices(deviceManager: DeviceManager, productFamily: ProductType.Family) =
        deviceManager.devices
            .filter {
                it.value.setupState == Device.SetupState.Ongoing
                        && ProductType.fromSerial(it.value.serial).family == productFamily
            }
            .mapKeys { it.value.serial }
            .mapValues {
                AvailableDevice.Network(it.value.serial, it.value.id, showAsPaired = false)
            }

    /**
     * Used by resumeScan to keep only the Bluetooth entries that still match the family.
     */
    private fun Map<String, AvailableDevice>.bleDevicesOnly(productFamily: ProductType.Family) =
        filter { it.value is AvailableDevice.Bluetooth && ProductType.fromSerial(it.value.serialNumber).family == productFamily }
}
