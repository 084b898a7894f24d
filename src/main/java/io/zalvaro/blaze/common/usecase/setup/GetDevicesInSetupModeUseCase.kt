/*
 * Builds a list of devices in setup mode from two sources: unconfigured devices from the setup
 * manager that are on the network, and IP-control devices whose setup state is Ongoing. IP-control
 * devices are skipped if their id belongs to a Demo or OpticalDirect installation. flow()
 * recomputes that list through get() whenever either source emits a relevant event, so event
 * contents only trigger a refresh and are never read.
 */
package io.zalvaro.blaze.common.usecase.setup

import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.unconfigured.Device
import io.zalvaro.lightmyfire.core.installation.InstallationManager
import io.zalvaro.lightmyfire.core.installation.model.Installation
import io.zalvaro.lightmyfire.core.topology.DeviceEvent
import io.zalvaro.lightmyfire.core.topology.model.Device.SetupState
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import kotlin.time.Duration.Companion.milliseconds

class GetDevicesInSetupModeUseCase(
    private val metaSetupManager: BlazeSetupManager,
    private val ipcDeviceManager: DeviceManager,
    private val installationManager: InstallationManager,
) {
    operator fun invoke() = get()
    fun get(): List<DeviceInSetupMode> {
        // Setup-manager devices without a serial number are dropped by mapNotNull.
        val setupModeDevices = metaSetupManager.unconfiguredDeviceList
            .filter { it.isOnNetwork }
            .mapNotNull { it.toDomainState() }

        // Ids collected here are only used to exclude matching IP-control devices below.
        val knownDevicesInSetupMode = installationManager.installations.values
            .filter {
                it.type == Installation.Type.Demo || it.type == Installation.Type.OpticalDirect
            }
            .flatMap {
                it.deviceIds
            }

        val setupDevicesOnNetwork = ipcDeviceManager.devices.values
            .filter {
                !knownDevicesInSetupMode.contains(it.id) &&
                    it.setupState == SetupState.Ongoing
            }
            .map { it.toDomainState() }

        // Setup-manager entries come first, followed by IP-control entries.
        return setupModeDevices + setupDevicesOnNetwork
    }

    fun flow(): Flow<List<DeviceInSetupMode>> {
        // Only add and remove events pass the filter. The unbounded buffer keeps upstream
        // emissions from being held back while debounce waits.
        val setupModeAdds = metaSetupManager.deviceListObservable
            .asFlow()
            .buffer(
                Int.MAX_VALUE,
            )
            .filter { it is BlazeSetupManager.Event.SetupDeviceAdded || it is BlazeSetupManager.Event.SetupDeviceRemoved }
        val setupIpcModeDeviceEvents = ipcDeviceManager.observe
            .asFlow()
            .buffer(
                Int.MAX_VALUE,
            )
            .filterIsInstance<DeviceEvent>()
        // A burst of events collapses into one recompute: three events 200 ms apart yield a single
        // get() 1000 ms after the last. onStart emits the current list at once, and
        // distinctUntilChanged drops a result equal to the previous one.
        return merge(
            setupModeAdds,
            setupIpcModeDeviceEvents,
        )
            .debounce(1000.milliseconds)
            .map {
                get()
            }.onStart { emit(get()) }
            .distinctUntilChanged()
    }

    /**
     * Returns null when serialNumber() is null; fromMeta true marks setup-manager entries.
     */
    private fun Device.toDomainState(): DeviceInSetupMode? {
        return serialNumber()?.let { serialNumber ->
            DeviceInSetupMode(
                serial = serialNumber,
                productType = ProductType.fromSerial(serialNumber),
                fromMeta = true,
            )
        }
    }

    /**
     * fromMeta false marks entries from the IP-control device manager.
     */
    private fun io.zalvaro.lightmyfire.core.topology.model.Device.toDomainState(): DeviceInSetupMode {
        return DeviceInSetupMode(
            serial = serial,
            productType = ProductType.fromSerial(serial),
            fromMeta = false,
        )
    }
}
