/*
 * Filters a topology event stream down to SystemEvents whose nodeId matches systemId, passing each
 * match to the wrapped collector unchanged.
 */
package io.zalvaro.lightmyfire.core.common.extensions.topology

import io.zalvaro.lightmyfire.core.topology.SystemEvent
import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the system events that concern the given system.
private class ObserveSystemFilterCollector<T>(private val collector: FlowCollector<T>, private val systemId: UUID) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a TopologyEvent throws ClassCastException here.
        when (val event = value as TopologyEvent) {
            is SystemEvent -> {
                if (event.nodeId == systemId)
                    collector.emit(value)
            }
            else -> {}
        }
    }
}
