/*
 * Turns each topology event into a bare Unit signal, so downstream only learns that something
 * changed.
 */
package io.zalvaro.lightmyfire.core.common.extensions.topology

import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import kotlinx.coroutines.flow.FlowCollector

private class ObserveTopologyMapCollector(private val collector: FlowCollector<Unit>) : FlowCollector<TopologyEvent> {
    override suspend fun emit(value: TopologyEvent) = collector.emit(Unit)
}
