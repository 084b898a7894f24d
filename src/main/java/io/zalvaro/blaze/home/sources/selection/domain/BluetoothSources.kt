/*
 * Builds the Bluetooth section of source selection by matching Bluetooth sources to the devices of
 * each system. It yields one container per device that hosts sources, sorted by role within each
 * system.
 */
package io.zalvaro.blaze.home.sources.selection.domain

import io.zalvaro.blaze.home.sources.selection.component.SourceSelectionScreen.AvailableSource
import io.zalvaro.blaze.home.sources.selection.component.SourceSelectionScreen.SourceContainer
import io.zalvaro.lightmyfire.core.source.model.BluetoothConfiguration
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.zalvaro.lightmyfire.core.topology.model.System
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.util.UUID

fun bluetoothSourcesFlow(
    availableSourcesFlow: Flow<List<Source>>,
    activeSourceFlow: Flow<SourceState?>,
    groupSystemsFlow: Flow<List<System>>,
    bluetoothConfigurationFlow: Flow<Map<UUID, BluetoothConfiguration?>>
) : Flow<List<SourceContainer>> {

    // combine emits nothing until all four inputs have emitted at least once, then recomputes on
    // every later emission.
    return combine(
        availableSourcesFlow,
        activeSourceFlow,
        groupSystemsFlow,
        bluetoothConfigurationFlow
    ) { availableSources, activeSource, systems, configurations ->
        val activeSourceId = activeSource?.info?.id
        // Sources whose host device belongs to no listed system are grouped here but never shown.
        val bluetooth = availableSources.filter { it.type == Source.Type.Bluetooth }
            .groupBy { it.hostDeviceId }
        systems.flatMap { system ->
            // Systems with per-device Bluetooth control address each host device, others the whole system
            val hasBtPerDevice = system.availableFeatures.contains(System.Feature.PerDeviceBluetoothControl)
            system.devices.values.mapNotNull { device ->
                bluetooth[device.id]?.let { sources ->
                    SourceContainer(system.name, device.role, sources.map {
                        // Advertising state and peer name are looked up by device id. With no
                        // configuration the flag is false and the label falls back to the source's
                        // display name. The source is marked active when its id equals the active
                        // source's id.
                        AvailableSource.Bluetooth(it.id,
                            if (hasBtPerDevice) it.hostDeviceId else system.id,
                            configurations[device.id]?.isAdvertising ?: false,
                            configurations[device.id]?.peerDevice?.friendlyName ?: it.displayName,
                            it.type, it.id == activeSourceId)
                    }).takeIf { sources.isNotEmpty() }
                }
            }.sortedBy { it.role }
        }
    }
}
