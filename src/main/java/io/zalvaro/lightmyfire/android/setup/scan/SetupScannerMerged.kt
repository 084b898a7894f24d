/*
 * Merges four setup scanners into one device list and drops devices already found by serial number
 * or Bluetooth MAC address. The BLE scanner reports both kinds of Bluetooth devices, so each read
 * splits its results by type before merging. Snapshot reads, scans and resumed scans all go
 * through mergeResults. combineLatest emits nothing until every source has emitted at least once,
 * and removeDevice is forwarded to all four scanners.
 */
package io.zalvaro.lightmyfire.android.setup.scan

import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice
import io.zalvaro.lightmyfire.core.setup.scan.SetupScanner
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SetupScannerMerged(
    private val bleScanner: SetupScanner<SetupDevice>,
    private val networkScanner: SetupScanner<SetupDevice.IPControl.Network>,
    private val legacyNetworkScanner: SetupScanner<SetupDevice.Legacy.Network>,
    private val migrationScanner: SetupScanner<SetupDevice.Legacy.Network>
) : SetupScanner<SetupDevice> {

    /**
     * Built fresh on each access from the scanners' current lists; bleScanner.setupDevices is read
     * twice, once per Bluetooth type.
     */
    override val setupDevices: List<SetupDevice>
        get() {
            val ltcNetwork = networkScanner.setupDevices
            val ltcBluetooth = bleScanner.setupDevices.filterIsInstance<SetupDevice.IPControl.Bluetooth>()
            val ltbNetwork = legacyNetworkScanner.setupDevices
            val ltbBluetooth = bleScanner.setupDevices.filterIsInstance<SetupDevice.Legacy.Bluetooth>()
            val ltbMigration = migrationScanner.setupDevices
            return mergeResults(ltcNetwork, ltcBluetooth, ltbNetwork, ltbBluetooth, ltbMigration)
        }

    /**
     * The last lambda parameter, ltbNetwork, holds the migration scanner's results, not the legacy
     * network ones.
     */
    override fun startScan(): Observable<List<SetupDevice>> {
        val bluetooth = bleScanner.startScan()
        val ltcNetwork = networkScanner.startScan()
        val ltbNetwork = legacyNetworkScanner.startScan()
        val ltbMigration = migrationScanner.startScan()

        return Observable
            .combineLatest(bluetooth, ltcNetwork, ltbNetwork, ltbMigration) { ble, ltc, ltb, ltbNetwork ->
                mergeResults(ltc, ble.filterIsInstance<SetupDevice.IPControl.Bluetooth>(), ltb, ble.filterIsInstance<SetupDevice.Legacy.Bluetooth>(), ltbNetwork)
            }
            .subscribeOn(Schedulers.computation())
    }

    /**
     * Same merge as startScan, but over each scanner's resumeScan stream.
     */
    override fun resumeScan(): Observable<List<SetupDevice>> {
        val bluetooth = bleScanner.resumeScan()
        val ltcNetwork = networkScanner.resumeScan()
        val ltbNetwork = legacyNetworkScanner.resumeScan()
        val ltbMigration = migrationScanner.resumeScan()

        return Observable
            .combineLatest(bluetooth, ltcNetwork, ltbNetwork, ltbMigration) { ble, ltc, ltb, ltbNetwork ->
                mergeResults(ltc, ble.filterIsInstance<SetupDevice.IPControl.Bluetooth>(), ltb, ble.filterIsInstance<SetupDevice.Legacy.Bluetooth>(), ltbNetwork)
            }
            .subscribeOn(Schedulers.computation())
    }

    /**
     * The serial may be known to any scanner, so every one of them is told.
     */
    override fun removeDevice(serial: String) {
        bleScanner.removeDevice(serial)
        networkScanner.removeDevice(serial)
        legacyNetworkScanner.removeDevice(serial)
        migrationScanner.removeDevice(serial)
    }

    /**
     * Later groups lose to earlier ones. For example, LTC network S1, LTC Bluetooth S1, legacy
     * network S1 and migration S2 give [network S1, migration S2].
     */
    private fun mergeResults(
        ipcNetworkDevices: Collection<SetupDevice.IPControl.Network>,
        ipcBleDevices: Collection<SetupDevice.IPControl.Bluetooth>,
        legacyNetworkDevices: Collection<SetupDevice.Legacy.Network>,
        legacyBleDevices: Collection<SetupDevice.Legacy.Bluetooth>,
        migrationNetworkDevices: Collection<SetupDevice.Legacy.Network>
    ) : List<SetupDevice> = buildList {
        // LTC priority : serial -> MAC
        val serials = mutableSetOf<String>()
        // Holds only Bluetooth MACs; network devices register no address.
        val addresses = mutableSetOf<String>()

        // LTC Network
        ipcNetworkDevices.forEach { network ->
            serials.add(network.serialNumber)
            // Added without checks, so duplicates within this group stay.
            add(network)
        }

        // LTC Bluetooth
        ipcBleDevices
            // Filter already found devices by serial
            .filter { !serials.contains(it.serialNumber) }
            // Filter already found devices by mac address
            .filter { !addresses.contains(it.macAddress) }
            // And register remaining Bluetooth Devices
            .forEach { bluetooth ->
                serials.add(bluetooth.serialNumber)
                addresses.add(bluetooth.macAddress)
                add(bluetooth)
            }

        // L2F
        // Legacy Network
        legacyNetworkDevices
            // Filter already found devices by serial
            .filter { serials.add(it.serialNumber) }
            .forEach { add(it) }

        // Legacy Bluetooth
        legacyBleDevices
            // Filter already found devices by mac address
            .filter { addresses.add(it.macAddress) }
            .forEach { add(it) }

        // Migrated mode
        migrationNetworkDevices
            // Filter already found devices by serial
            .filter { serials.add(it.serialNumber) }
            .forEach { add(it) }
    }
}
