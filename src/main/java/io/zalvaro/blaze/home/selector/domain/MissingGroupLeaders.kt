/*
 * Turns topology change events into a stream saying whether any group lacks a leader. The check
 * runs again after 5 quiet seconds, and a value is passed on only when the answer changes.
 */
package io.zalvaro.blaze.home.selector.domain

import io.zalvaro.lightmyfire.core.common.extensions.topology.getGroupLeader
import io.zalvaro.lightmyfire.core.topology.GroupAdded
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

fun missingGroupLeadersFlow(
    topologyManager: TopologyManager,
): Flow<Boolean> {
    fun areGroupLeadersMissing(): Boolean {
        val groups = topologyManager.groups
        // With no groups, nothing counts as missing, so an empty topology yields false.
        if (groups.isEmpty()) return false
        // The check stops at the first group whose leader lookup gives null. Because forEach is
        // inline, the `return true` exits areGroupLeadersMissing itself.
        groups.forEach { (_, group) ->
            if (topologyManager.getGroupLeader(group) == null) return true
        }
        return false
    }

    // Events only trigger the check, which rereads the manager's current state. The start event is
    // debounced too, so the first value appears only after 5 quiet seconds.
    return topologyManager.observe
        .asFlow()
        .buffer(Channel.UNLIMITED)
        // Placeholder event so the check also runs once before any topology change arrives
        .onStart { emit(GroupAdded(UUID(0, 0))) }
        .debounce(5.seconds)
        .map { areGroupLeadersMissing() }
        .distinctUntilChanged()
}
