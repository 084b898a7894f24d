/*
 * Exposes one settings row per system in a group and lets the screen wait until that group is
 * lost. The state starts with a snapshot built at construction and is rebuilt whenever a topology
 * event for this group's node arrives. awaitGroupLoss runs independently and combines group
 * availability with update state.
 */
package io.zalvaro.blaze.home.settings.group

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getGroupId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.resources.drawable.getSystemIllustration
import io.zalvaro.blaze.home.settings.group.components.GroupSystemScreen
import io.zalvaro.lightmyfire.core.common.extensions.topology.getGroupSystems
import io.zalvaro.lightmyfire.core.common.extensions.topology.isSystemFullyAvailable
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeGroupAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.rx2.asFlow
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds

class GroupSettingsViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val updateManager: UpdateManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Fixed for the view model's lifetime; the state filter, the row queries and awaitGroupLoss
     * all key on it.
     */
    private val groupId = savedStateHandle.getGroupId().orEmpty()
    /**
     * The unlimited buffer keeps upstream events from being held back during the debounce, so a
     * burst within 200 ms yields one rebuild. Eager sharing starts collecting immediately.
     */
    val state = topologyManager.observe
        .filter { it.nodeId == groupId }
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .debounce(200.milliseconds)
        .map {
            // The event's content is ignored; rows are re-queried from the current topology.
            getGroupState()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, getGroupState())

    private fun getGroupState() = topologyManager.getGroupSystems(groupId).map { system ->
        val id = system.id
        GroupSystemScreen.GroupSystemState(
            systemId = id,
            systemName = system.name,
            showWarning = !topologyManager.isSystemFullyAvailable(id),
            nodeIllustration = topologyManager.getSystemIllustration(id),
        )
    }

    /**
     * Returns at the first combined pair failing the check, and only after both flows have
     * emitted. (false, PresentingUpdateFlow) keeps waiting; (false, any other state) returns.
     */
    suspend fun awaitGroupLoss() {
        combine(
            topologyManager.observeGroupAvailability(groupId),
            updateManager.observeState(),
        ) { a, b -> a to b }
            .takeWhile { (isGroupAvailable, updateState) ->
                isGroupAvailable || updateState is UpdateManager.State.PresentingUpdateFlow
            }.collect()
    }
}
