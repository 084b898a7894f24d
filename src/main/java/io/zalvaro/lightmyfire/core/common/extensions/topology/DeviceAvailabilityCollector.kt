/*
 * Replaces each topology event with a freshly computed availability value for one device, built
 * from the manager, flag and id fixed at construction.
 */
package io.zalvaro.lightmyfire.core.common.extensions.topology

import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

/** Maps every topology event to the current availability of the observed device. */
class DeviceAvailabilityCollector<T>(
    private val downstream: FlowCollector<Any>,
    private val mustBeConfigured: Boolean,
    private val manager: TopologyManager,
    private val deviceId: UUID,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for non-TopologyEvent values; the event's content is not read
        // afterward.
        value as TopologyEvent
        downstream.emit(isDeviceAvailable(mustBeConfigured, manager, deviceId))
    }
}
