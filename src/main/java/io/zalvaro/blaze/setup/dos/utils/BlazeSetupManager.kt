package io.zalvaro.blaze.setup.dos.utils

import io.zalvaro.blaze.setup.migration.Device as MigrationDevice
import io.zalvaro.blaze.setup.migration.MigrationManager
import io.zalvaro.blaze.setup.scanner.ScannerManager
import io.zalvaro.blaze.setup.unconfigured.Device
import io.zalvaro.blaze.setup.unconfigured.DeviceConfigurator
import io.zalvaro.blaze.setup.unconfigured.SetupManager
import io.reactivex.Observable
import kotlin.math.max
import kotlin.math.min
import io.zalvaro.blaze.setup.unconfigured.Device as DeviceUc
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo

interface BlazeSetupManager {

    companion object {
        /**
         * Reference durations are in milliseconds: 780,000 for transmission and 1,200,000 for
         * install.
         */
        private const val MIGRATION_TRANSMISSION_REFERENCE_TIME = 13 * 60 * 1000.0
        private const val MIGRATION_INSTALL_REFERENCE_TIME = 20.0 * 60.0 * 1000.0
    }

    sealed class State {
        object Ready: State()
        object Done : State()
        data class Scan(val step: ScannerManager.Step) : State()
        data class Setup(
            val step: SetupManager.Step, val serial: String,
            val isDirectSetupFlow: Boolean,
            val manager: SetupManager,
            val configurator: DeviceConfigurator?,
            val listener: SetupManager.ManagerListener
        ) : State()
        data class Migration(
            val step: MigrationManager.Step, val serial: String, val transmissionStartTime: Long?, val installStartTime: Long?, val downloadProgress: Double?,
            val manager: MigrationManager,
            val listener: MigrationManager.Listener
        ) : State() {
            /**
             * Linear estimate from elapsed wall-clock time against the 13-minute reference, e.g.
             * 390,000 ms elapsed gives 50.0. It is capped at 95, so it never reports completion by
             * itself, and a start time in the future yields 0. It is null until a transmission
             * start time is set.
             */
            val estimatedTransmissionProgress: Double?
                get() = this.transmissionStartTime?.let { max(0.0, min(95.0, (System.currentTimeMillis() - it).toDouble() / MIGRATION_TRANSMISSION_REFERENCE_TIME * 100.0)) }
            /**
             * Same clamped estimate over the 20-minute reference, e.g. 600,000 ms elapsed gives
             * 50.0.
             */
            val estimatedInstallProgress: Double?
                get() = this.installStartTime?.let { max(0.0, min(95.0, (System.currentTimeMillis() - it).toDouble() / MIGRATION_INSTALL_REFERENCE_TIME * 100.0)) }
        }
        data class MissingPermissions(val interruptedSetupSerial: String?): State()
    }

    sealed class Event {
        data class SetupDeviceAdded(val serial: String) : Event()
        data class SetupDeviceRemoved(val serial: String) : Event()
        data class UsesEthernetChanged(val serial: String) : Event()
        data class IsOnNetworkChanged(val serial: String) : Event()
        data class MigrationDeviceAdded(val serial: String) : Event()
        data class MigrationDeviceRemoved(val serial: String) : Event()
    }

    val stateObservable: Observable<State>
    val deviceListObservable: Observable<Event>
    val unconfiguredDeviceList: List<Device>
    val migrationDeviceList: List<MigrationDevice>
    val devicesConfigured: List<String>
    val state: State

    fun initialize()
    fun validateRequirements()
    fun start(deviceSerial: String? = null)
    fun startSetup(device: Device)
    fun startMigration(device: MigrationDevice)
    fun abort()
    fun setupDone()
    fun migrationDone()
}

/**
 * Null, not false, when the serial number is missing or ModelInfo cannot resolve it.
 */
fun MigrationDevice.isZigbee(): Boolean? = this.serialNumber()?.run {
    ModelInfo.create(this)?.run {
        this.hasFeature(Feature.Type.PACO_RFCP_ZIGBEE)
    }
}

fun MigrationDevice.isAerobase(): Boolean? = this.serialNumber()?.run {
    ModelInfo.create(this)?.run {
        this.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE)
    }
}

fun DeviceUc.isAerobase(): Boolean? = this.serialNumber()?.run {
    ModelInfo.create(this)?.run {
        this.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE)
    }
}

fun DeviceUc.isManolo(): Boolean? = this.serialNumber()?.run {
    ModelInfo.create(this)?.run {
        this.hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO)
    }
}

fun MigrationDevice.isUpToDate(): Boolean? {
    return this.version()?.let{ it.startsWith("1.14") || it == "1.13.1.17" }
}

/**
 * Only a Migration state with progress above zero counts.
 */
fun BlazeSetupManager.State.isDownloadProgress(): Boolean{
    if(this is BlazeSetupManager.State.Migration){
        downloadProgress?.let{
            return it > 0.0
        }
    }
    return false
}
