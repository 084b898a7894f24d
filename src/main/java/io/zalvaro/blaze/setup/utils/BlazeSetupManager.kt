/*
 * Declares the contract for a device setup flow whose current state is one of six `State` variants
 * (`Ready`, `MissingPermissions`, `Scan`, `Setup`, `Migration`, `Done`), exposed both as a value
 * and as an observable stream alongside device-list change events. `Setup` and `Migration` states
 * carry their active manager and listener so observers can reach them from the state alone. The
 * extension functions classify devices from serial-derived model features and the firmware
 * version, and read download progress from a state.
 */
package io.zalvaro.blaze.setup.utils

import io.zalvaro.blaze.setup.migration.Device
import io.zalvaro.blaze.setup.migration.MigrationManager
import io.zalvaro.blaze.setup.scanner.ScannerManager
import io.zalvaro.blaze.setup.unconfigured.DeviceConfigurator
import io.zalvaro.blaze.setup.unconfigured.SetupManager
import io.reactivex.Observable
import kotlin.math.max
import kotlin.math.min
import io.zalvaro.blaze.setup.unconfigured.Device as UnConfiguredDevice
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo

interface BlazeSetupManager {

    sealed class State {
        object Ready : State()
        data class MissingPermissions(val interruptedSetupSerial: String?) : State()
        data class Scan(val step: ScannerManager.Step) : State()
        data class Setup(
            val step: SetupManager.Step,
            val serial: String,
            val isDirectSetupFlow: Boolean,
            val manager: SetupManager,
            val configurator: DeviceConfigurator?,
            val listener: SetupManager.ManagerListener
        ) : State()

        data class Migration(
            val step: MigrationManager.Step,
            val serial: String,
            val transmissionStartTime: Long?,
            val installStartTime: Long?,
            val downloadProgress: Double?,
            val manager: MigrationManager,
            val listener: MigrationManager.Listener
        ) : State() {
            // Progress estimated from elapsed time against a reference duration, capped at 95%
            fun getEstimatedTransmissionProgress() = transmissionStartTime?.let {
                // Elapsed milliseconds over 780,000 ms, times 100, clamped to 0–95: a start 6.5
                // minutes ago gives 50.0, and 13 minutes or more stays at 95.0. A null start time
                // yields null.
                max(
                    0.0,
                    min(
                        95.0,
                        ((System.currentTimeMillis() - it) / MIGRATION_TRANSMISSION_REFERENCE_TIME) * 100.0
                    )
                )
            }

            /**
             * The same clamp against 1,200,000 ms: 10 minutes elapsed gives 50.0.
             */
            fun getEstimatedInstallProgress() = installStartTime?.let {
                max(
                    0.0,
                    min(
                        95.0,
                        ((System.currentTimeMillis() - it) / MIGRATION_INSTALL_REFERENCE_TIME) * 100.0
                    )
                )
            }
        }

        object Done : State()
    }

    sealed class Event {
        data class SetupDeviceAdded(val serial: String) : Event()
        data class SetupDeviceRemoved(val serial: String) : Event()
        data class MigrationDeviceAdded(val serial: String) : Event()
        data class MigrationDeviceRemoved(val serial: String) : Event()
        data class UsesEthernetChanged(val serial: String) : Event()
        data class IsOnNetworkChanged(val serial: String) : Event()
    }

    val state: State
    val stateObservable: Observable<State>
    val deviceListObservable: Observable<Event>

    val unconfiguredDeviceList: List<io.zalvaro.blaze.setup.unconfigured.Device>
    val migrationDeviceList: List<Device>
    val devicesConfigured: List<String>

    fun initialize()
    fun validateRequirements()
    fun start(deviceSerial: String? = null)
    fun startSetup(device: io.zalvaro.blaze.setup.unconfigured.Device)
    fun setupDone()
    fun startMigration(device: Device)
    fun migrationDone()
    fun abort()

    companion object {
        // The `.0` makes these Doubles, so the progress division keeps its fraction instead of
        // truncating to 0.
        private const val MIGRATION_TRANSMISSION_REFERENCE_TIME = 13 * 60 * 1_000.0
        private const val MIGRATION_INSTALL_REFERENCE_TIME = 20 * 60 * 1_000.0
    }
}

/**
 * Returns `Boolean?`: null when the serial number is null or `ModelInfo.create` returns null, so
 * callers must treat null apart from false.
 */
fun Device.isZigbee() = serialNumber()
  ?.let { ModelInfo.create(it)?.hasFeature(Feature.Type.PACO_RFCP_ZIGBEE) }

fun Device.isAerobase() = serialNumber()
  ?.let { ModelInfo.create(it)?.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) }

fun UnConfiguredDevice.isAerobase() = serialNumber()
  ?.let { ModelInfo.create(it)?.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) }

fun UnConfiguredDevice.isManolo() = serialNumber()
  ?.let { ModelInfo.create(it)?.hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO) }

fun Device.isUpToDate() = version()?.let {
  it.startsWith("1.14") || it == "1.13.1.17"
}

/**
 * False for every non-`Migration` state, and for a null or zero progress. Only a positive
 * `downloadProgress` yields true.
 */
fun BlazeSetupManager.State.isDownloadProgress() =
  (this as? BlazeSetupManager.State.Migration)?.downloadProgress?.let { it > 0 } ?: false
