/*
 * Turns topology change events into a StateFlow holding the title for one group. The Rx stream
 * becomes a Flow and is buffered. It is debounced by half a second, and each settled change
 * re-reads the group's systems through the manager. The result is a multiroom title or the single
 * system's name. A value is emitted at start and also used as the initial state, and consecutive
 * equal titles are dropped.
 */
package io.zalvaro.blaze.home.controller.domain

import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen.Title
import io.zalvaro.lightmyfire.core.common.extensions.topology.getGroupSystems
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

fun titleStateFlow(
    groupId: UUID,
    topologyManager: TopologyManager,
    coroutineScope: CoroutineScope,
): StateFlow<Title> {
    fun getTitle(manager: TopologyManager, uuid: UUID): Title {
        val systemsInGroup = manager.getGroupSystems(uuid)
        // More than one system gives Multiroom; one system, or an empty group, gives GroupName,
        // whose name is empty when no system exists.
        return if (systemsInGroup.count() > 1) {
            Title.Multiroom
        } else {
            Title.GroupName(systemsInGroup.firstOrNull()?.name.orEmpty())
        }
    }

    return topologyManager.observe
        .asFlow()
        .buffer(Int.MAX_VALUE)
        .debounce(500.milliseconds)
        .map { getTitle(topologyManager, groupId) }
        .onStart { emit(getTitle(topologyManager, groupId)) }
        .distinctUntilChanged()
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5.seconds), getTitle(topologyManager, groupId))
}
