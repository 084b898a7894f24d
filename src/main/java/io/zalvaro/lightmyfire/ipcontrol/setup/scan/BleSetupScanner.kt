/*
 * Turns a stream of BLE scan results into a growing list of devices that can be set up. Each
 * result is classified by its product identifier. IP control products are keyed by the serial read
 * from manufacturer data bytes 1..13. Legacy products are keyed by MAC address and kept only while
 * advertising Setup mode. All state is changed on the main thread, and each newly added device
 * emits a fresh setupDevices snapshot. startScan resets state when subscribed and resumeScan keeps
 * it.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.scan

import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice
import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice.IPControl
import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice.Legacy
import io.zalvaro.lightmyfire.core.setup.scan.SetupScanner
import io.zalvaro.lightmyfire.core.update.model.CanonicalVersion
import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import io.zalvaro.myfavoritethings.log.pretty.toHexString
import io.zalvaro.myfavoritethings.log.pretty.toUHexString
import io.zalvaro.theblueprint.scanner.DeviceFound
import io.zalvaro.theblueprint.scanner.DeviceScanner
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.nio.ByteBuffer
import java.nio.ByteOrder

class BleSetupScanner(
    private val bleDeviceScanner: DeviceScanner,
    private val allowLegacyProducts: Boolean = true
) : SetupScanner<SetupDevice> {

    /**
     * Keyed by serial, so a serial seen again under another address replaces the entry without
     * emitting.
     */
    private val setupDevicesMap = mutableMapOf<String, IPControl.Bluetooth>()

    private val legacyDevicesMap = mutableMapOf<String, Legacy.Bluetooth>()

    /**
     * Addresses already handled. This set only limits "ignored" log lines to the first sighting of
     * each address.
     */
    private val devicesSeen = mutableSetOf<String>()

    /**
     * Serials hidden by removeDevice; only IP control entries are filtered, never legacy ones.
     */
    private val filteredDevices = mutableSetOf<String>()

    override val setupDevices: List<SetupDevice> get() =
        buildList {
            addAll((setupDevicesMap - filteredDevices).values)
            addAll(legacyDevicesMap.values)
        }

    override fun startScan(): Observable<List<SetupDevice>> {
        return doScan()
            .doOnSubscribe {
                // Every subscription to startScan wipes this shared state, including any serials
                // hidden by removeDevice.
                setupDevicesMap.clear()
                legacyDevicesMap.clear()
                devicesSeen.clear()
                filteredDevices.clear()
            }
            .doOnSubscribe { Timber.i("Started scan (legacyAllowed: $allowLegacyProducts)") }
            .doFinally { Timber.i("Stopped scan") }
    }

    override fun resumeScan(): Observable<List<SetupDevice>> {
        return doScan()
            .doOnSubscribe { Timber.i("Resumed scan (legacyAllowed: $allowLegacyProducts)") }
            .doFinally { Timber.i("Stopped scan") }
    }

    override fun removeDevice(serial: String) {
        filteredDevices.add(serial)
    }

    /**
     * flatMapMaybe drops results that added nothing, so each downstream list follows a new device.
     * startWith emits the current list as soon as a subscriber arrives.
     */
    private fun doScan(): Observable<List<SetupDevice>> =
        bleDeviceScanner
            .scan()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapMaybe {
                val found = it.onDeviceFound()
                // Recorded after classification, so the checks inside see a first sighting as
                // absent.
                devicesSeen.add(it.scanResult.device.address)
                if (found) Maybe.just(Unit) else Maybe.empty()
            }
            .onErrorResumeNext { error: Throwable ->
                Timber.e(error, "BLE scanner error: ${error.message}")
                // Scanner errors are logged and replaced by a stream that never ends, so
                // subscribers get neither onError nor onComplete from them.
                Observable.never()
            }
            .map { this.setupDevices }
            .startWith(Observable.fromCallable { this.setupDevices })
            .subscribeOn(AndroidSchedulers.mainThread())

    private fun DeviceFound.onDeviceFound(): Boolean =
        when (bleProductType) {
            BleProductType.LegacyDOS1 -> this.onLegacyDeviceFound(Legacy.Type.DOS1)
            BleProductType.LegacyDOS2 -> this.onLegacyDeviceFound(Legacy.Type.DOS2)
            BleProductType.SDOS -> this.onIPControlDeviceFound(DeviceFirmware.Family.SDOS)
            BleProductType.DOS -> this.onIPControlDeviceFound(DeviceFirmware.Family.DOS)
            else -> {
                if (scanResult.device.address !in devicesSeen) {
                    Timber.w("Ignored unsupported product type: $bleProductType[${productIdentifier?.toUHexString()}] @ $this")
                }
                false
            }
        }

    private fun DeviceFound.onIPControlDeviceFound(firmwareFamily: DeviceFirmware.Family): Boolean {
        val address = scanResult.device.address
        val serial = serialNumber

        return if (!serial.isNullOrEmpty()) {
            val device = IPControl.Bluetooth(
                serialNumber = serial,
                firmwareFamily = firmwareFamily,
                macAddress = address
            )

            // put returns the previous value, so only the first sighting of a serial returns true.
            if (setupDevicesMap.put(serial, device) == null) {
                val version = this.firmwareVersion
                Timber.i("Found IP control product to setup: $serial[$firmwareFamily $version] @ $this")
                true
            } else {
                false
            }
        } else {
            if (address !in devicesSeen) {
                Timber.w("Ignored product with no serial: $this")
            }
            false
        }
    }

    private fun DeviceFound.onLegacyDeviceFound(
        deviceType: Legacy.Type
    ): Boolean {
        if (!allowLegacyProducts) return false

        val address = scanResult.device.address
        // Byte 2 of the manufacturer data holds the mode. Missing or too-short data gives a null
        // mode, which takes the ignored branch.
        val rawMode = devialetManufacturerData?.getOrNull(2)?.toUByte()
        val mode = rawMode?.let { BleProductMode.fromRawValue(it) }

        return if (mode == BleProductMode.Setup) {
            // Keyed by MAC address, so repeat advertisements add nothing.
            if (legacyDevicesMap.containsKey(address)) return false

            legacyDevicesMap[address] = Legacy.Bluetooth(
                type = deviceType,
                macAddress = address
            )
            Timber.i("Found legacy product to setup: $deviceType @ $this")
            return true
        } else {
            if (address !in devicesSeen) {
                Timber.i("Ignored legacy $deviceType product in ${mode}[${rawMode?.toHexString()}] mode: $this")
            }
            false
        }
    }

    private val DeviceFound.serialNumber: String?
        get() {
            // index 1 to 13 product serial number
            serialNumberSliceRange.let {
                // Requires at least 14 bytes. Bytes 1..13 are decoded as ASCII, and with only 13
                // bytes the result is null.
                devialetManufacturerData
                    ?.takeIf { it.size >= serialNumberSliceRange.last + 1 }
                    ?.sliceArray(it)
                    ?.let { return String(it, Charsets.US_ASCII) }
            }

            return null
        }

    private val DeviceFound.bleProductType: BleProductType?
        get() = productIdentifier?.let { BleProductType.fromRawValue(it.toUByte()) }

    private val DeviceFound.firmwareVersion: CanonicalVersion?
        get() {
            // bytes 14 to 19 of the manufacturer data encode the firmware version
            firmwareVersionSliceRange.let {
                // Requires at least 20 bytes. For bytes 14..19 = 01 02 00 0A 01 00, this reads
                // major 1, minor 2, patch 10, build 256, with the 16-bit fields unsigned and
                // big-endian. runCatching turns a constructor failure into null.
                devialetManufacturerData
                    ?.takeIf { it.size >= firmwareVersionSliceRange.last + 1 }
                    ?.sliceArray(it)
                    ?.runCatching {
                        val buffer = ByteBuffer.wrap(this).order(ByteOrder.BIG_ENDIAN)
                        CanonicalVersion(
                            major = buffer.get().toUByte().toInt(),
                            minor = buffer.get().toUByte().toInt(),
                            patch = buffer.short.toUShort().toInt(),
                            build = buffer.short.toUShort().toInt()
                        )
                    }
                    ?.getOrNull()
                    ?.let { return it }
            }

            return null
        }

    companion object {

        private const val deviceSerialNumberLength = 13

        /**
         * Evaluates to 1..13, which skips byte 0.
         */
        private val serialNumberSliceRange = 1..deviceSerialNumberLength

        /**
         * Evaluates to 14..19, the six bytes right after the serial.
         */
        private val firmwareVersionSliceRange =
            serialNumberSliceRange.last + 1..serialNumberSliceRange.last + 6
    }

}
