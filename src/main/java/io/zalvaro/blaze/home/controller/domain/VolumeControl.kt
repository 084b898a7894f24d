/*
 * Builds a StateFlow telling the screen whether one group needs a single volume control or
 * per-system controls. Each topology event, converted from Rx, goes into an unbounded buffer.
 * After a 200 ms debounce the group's systems are re-read, sorted by id, and turned into a
 * multiroom control listing each system's id and name, or a single control. The flow also emits at
 * start, and the same computation supplies the initial state value.
 */
package io.zalvaro.blaze.home.controller.domain

import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen.VolumeControl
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

fun volumeControlStateFlow(
    topologyManager: TopologyManager,
    groupId: UUID,
    coroutineScope: CoroutineScope,
): StateFlow<VolumeControl> {
    fun getVolumeControls(manager: TopologyManager, uuid: UUID): VolumeControl {
        val systemsInGroup = manager.getGroupSystems(uuid)
            .sortedBy { it.id }

        return if (systemsInGroup.count() > 1) {
            VolumeControl.Multiroom(
                uuid,
                systemsInGroup.map { system ->
                    system.id to system.name
                },
            )
        } else {
            // Groups with one or no systems both map to Single.
            VolumeControl.Single
        }
    }

    return topologyManager.observe
        .asFlow()
        .buffer(Int.MAX_VALUE)
        .debounce(200.milliseconds)
        .map { getVolumeControls(topologyManager, groupId) }
        .onStart { emit(getVolumeControls(topologyManager, groupId)) }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5.seconds), getVolumeControls(topologyManager, groupId))
}
