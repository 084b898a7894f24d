/*
 * Combines available sources, active source state, group systems and accessories into containers
 * of physical source entries, and recomputes when any input emits. Only Physical-category sources
 * are used, and each entry list is sorted by type and marks the source whose id matches the active
 * one. One system with one device and no accessories yields a single unlabeled container, or null
 * for a Diablo product. Any other setup groups sources by host device into containers per system
 * device and per accessory.
 */
package io.zalvaro.blaze.home.sources.selection.domain

import io.zalvaro.blaze.common.product.productType
import io.zalvaro.blaze.home.sources.selection.component.SourceSelectionScreen
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.util.UUID

internal fun physicalSourcesFlow(
    availableSourcesFlow: Flow<List<Source>>,
    activeSourceFlow: Flow<SourceState?>,
    groupSystemsFlow: Flow<List<System>>,
    accessoriesFlow: Flow<List<Device>>,
): Flow<List<SourceSelectionScreen.SourceContainer>?> =
    combine(
        availableSourcesFlow,
        activeSourceFlow,
        groupSystemsFlow,
        accessoriesFlow,
    ) { availableSources, activeSource, systems, accessories ->
        val activeSourceId = activeSource?.info?.id
        val physicalAvailableSources = availableSources.filter { it.type.category == Source.Category.Physical }
        // This branch needs exactly one system holding exactly one device and no accessories; for
        // example, one system with two devices, or one device plus an accessory, goes to the
        // grouped branch.
        if (systems.size == 1 && systems.first().devices.size == 1 && accessories.isEmpty()) {
            val productType = systems.first().devices.values.first().productType
            if (productType is ProductType.Diablo) {
                // a single Diablo device gets no physical source list
                null
            } else {
                listOf(
                    SourceSelectionScreen.SourceContainer(
                        hostName = null,
                        role = null,
                        availableSources = physicalAvailableSources.toAvailableSourceList(activeSourceId, isAccessory = false),
                    ),
                )
            }
        } else {
            // Sources are keyed by hostDeviceId and this map serves both accessories and system
            // devices; a source whose host is neither an accessory nor a device of any system
            // appears in no container.
            val accessoriesSources = physicalAvailableSources.groupBy { it.hostDeviceId }
            // Accessory containers are labeled with the device name and built with isAccessory
            // true, so their entries carry hostSettingsId; accessories without sources are
            // dropped.
            val accessoriesSourceContainer = accessories.mapNotNull { device ->
                accessoriesSources[device.id]
                    ?.toAvailableSourceList(activeSourceId, isAccessory = true)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { availableSources ->
                        SourceSelectionScreen.SourceContainer(
                            hostName = device.name,
                            role = null,
                            availableSources = availableSources,
                        )
                    }
            }
            // Each system device with at least one source gets a container labeled with the system
            // name and the device role; containers are sorted by role within a system, while
            // systems keep their input order.
            val systemsSourceContainer = systems.flatMap { system ->
                system
                    .devices
                    .values
                    .mapNotNull { device ->
                        accessoriesSources[device.id]
                            ?.toAvailableSourceList(activeSourceId, isAccessory = false)
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { availableSources ->
                                SourceSelectionScreen.SourceContainer(
                                    hostName = system.name,
                                    role = device.role,
                                    availableSources = availableSources,
                                )
                            }
                    }
                    .sortedBy { it.role }
            }
            // System containers come before accessory containers; when no device has sources the
            // result is an empty list, not null.
            systemsSourceContainer + accessoriesSourceContainer
        }
    }

/**
 * Only accessory entries keep the host device id (as hostSettingsId). The active entry is matched by id, unlike online
 * sources, which match by type.
 */
private fun List<Source>.toAvailableSourceList(activeSourceId: UUID?, isAccessory: Boolean): List<SourceSelectionScreen.AvailableSource.Physical> =
    sortedBy { it.type }
        .map { source ->
            SourceSelectionScreen.AvailableSource.Physical(
                id = source.id,
                hostSettingsId = if (isAccessory) source.hostDeviceId else null,
                prettyName = source.displayName,
                type = source.type,
                playing = source.id == activeSourceId,
            )
        }
