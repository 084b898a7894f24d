/*
 * Turns topology change events into a stream of the system matching a node id, which may name a
 * group or a system. The current value is emitted first on collection, then re-read once bursts of
 * changes settle.
 */
package io.zalvaro.blaze.home.controller.domain

import io.zalvaro.lightmyfire.core.common.extensions.topology.getGroupSystems
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.System
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow

fun activeSystemFlow(
    activeNodeId: UUID,
    topologyManager: TopologyManager,
): Flow<System?> {
    // A group only resolves to a system when it contains exactly one
    fun getActiveSystem(): System? {
        return if (topologyManager.groups.containsKey(activeNodeId)) {
            val systems = topologyManager.getGroupSystems(activeNodeId)
            if (systems.size == 1) systems.first() else null
        } else {
            // Ids that are not groups are looked up as systems directly, and an unknown id yields
            // null.
            topologyManager.systems[activeNodeId]
        }
    }

    // An unlimited buffer keeps the producer from suspending, and debounce turns a burst into one
    // lookup 200 ms after its last event.
    return topologyManager.observe
        .asFlow()
        .buffer(capacity = Channel.UNLIMITED)
        .debounce(200.milliseconds)
        .map { getActiveSystem() }
        .onStart { emit(getActiveSystem()) }
}
