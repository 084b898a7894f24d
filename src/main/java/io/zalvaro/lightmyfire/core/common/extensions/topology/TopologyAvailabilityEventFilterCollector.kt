/*
 * Forwards downstream only topology events that topologyEventFilter accepts under the
 * configuredDevicesOnly flag, dropping the others silently.
 */
package io.zalvaro.lightmyfire.core.common.extensions.topology

import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import kotlinx.coroutines.flow.FlowCollector

/** Forwards only the topology events relevant to topology availability. */
class TopologyAvailabilityEventFilterCollector<T>(
    private val downstream: FlowCollector<Any>,
    private val configuredDevicesOnly: Boolean,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for non-TopologyEvent input and smart-casts value for the
        // filter.
        value as TopologyEvent
        if (topologyEventFilter(configuredDevicesOnly, value)) {
            downstream.emit(value)
        }
    }
}
