/*
 * Builds a StateFlow of selector states for the groups that the topology reports as configured and
 * available, ordered by group id. Topology updates are debounced for one second and merged with
 * group-state updates. Every merged event rebuilds the whole list from both managers, so the event
 * payloads themselves are ignored. Sharing stops five seconds after the last subscriber leaves.
 */
package io.zalvaro.blaze.home.selector.domain

import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.lightmyfire.core.common.extensions.topology.isGroupAvailable
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow
import kotlin.time.Duration.Companion.seconds

/**
 * Drops any state whose id has no configured group or whose group is unavailable; for example,
 * available ids B and A come out as A, B.
 */
private fun getAvailableGroupStates(
  groupStateManager: GroupStateManager,
  topologyManager: TopologyManager,
) = groupStateManager.groupSelectorStates
  .filter { (groupId, _) ->
    val group = topologyManager.configuredGroups[groupId]
    // The null check runs first, so isGroupAvailable is never called for a missing group.
    group != null && topologyManager.isGroupAvailable(group)
  }
  .values
  .sortedBy { it.groupId }

/**
 * The initialValue is computed once, eagerly, when this function runs and before any subscriber
 * exists.
 */
fun availableGroupStatesStateFlow(
  viewModelScope: CoroutineScope,
  topologyManager: TopologyManager,
  groupStateManager: GroupStateManager,
): StateFlow<List<GroupState.Selector>> = merge(
  topologyManager.observe.asFlow().buffer(Channel.UNLIMITED)
    // topology changes are debounced before the list is rebuilt
    .debounce(1.seconds),
  groupStateManager.observe.asFlow().buffer(Channel.UNLIMITED),
)
  .map { getAvailableGroupStates(groupStateManager, topologyManager) }
  // emit the current list as soon as collection starts
  .onStart { emit(getAvailableGroupStates(groupStateManager, topologyManager)) }
  .stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(5.seconds),
    initialValue = getAvailableGroupStates(groupStateManager, topologyManager),
  )
