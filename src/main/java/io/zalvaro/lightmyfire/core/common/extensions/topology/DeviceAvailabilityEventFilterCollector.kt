/*
 * Forwards downstream only the topology events that deviceEventFilter accepts for the fixed device
 * id and flag; rejected events are dropped silently.
 */
package io.zalvaro.lightmyfire.core.common.extensions.topology

import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

/** Forwards only the topology events that concern the observed device. */
class DeviceAvailabilityEventFilterCollector<T>(
    private val downstream: FlowCollector<Any>,
    private val mustBeConfigured: Boolean,
    private val deviceId: UUID,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for non-TopologyEvent input and smart-casts value for the
        // filter call.
        value as TopologyEvent
        if (deviceEventFilter(mustBeConfigured, deviceId, value)) {
            downstream.emit(value)
        }
    }
}
