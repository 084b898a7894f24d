package io.zalvaro.lightmyfire.core.common.extensions.topology

import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

// Emits the current state of the system, looked up again on every event.
private class ObserveSystemMapCollector(private val collector: FlowCollector<Any?>, private val manager: TopologyManager, private val systemId: UUID) : FlowCollector<TopologyEvent> {
    override suspend fun emit(value: TopologyEvent) {
        // The event itself is ignored; the lookup result, which may be null, is emitted.
        collector.emit(manager.systems[systemId])
    }
}
