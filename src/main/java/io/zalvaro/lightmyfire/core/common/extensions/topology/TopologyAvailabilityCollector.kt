/*
 * Replaces each topology event with a freshly computed topology-wide availability value from
 * isTopologyAvailable, using the manager and flag fixed at construction.
 */
package io.zalvaro.lightmyfire.core.common.extensions.topology

import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import kotlinx.coroutines.flow.FlowCollector

/** Maps every topology event to the current availability of the topology. */
class TopologyAvailabilityCollector<T>(
    private val downstream: FlowCollector<Any>,
    private val configuredDevicesOnly: Boolean,
    private val manager: TopologyManager,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for non-TopologyEvent input; the event only triggers
        // recomputation.
        value as TopologyEvent
        downstream.emit(isTopologyAvailable(configuredDevicesOnly, manager))
    }
}
