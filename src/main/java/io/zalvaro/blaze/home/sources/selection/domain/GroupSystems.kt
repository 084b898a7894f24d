/*
 * Publishes the systems of one topology group as a Flow, re-reading them after debounced topology
 * change signals and suppressing repeated equal lists.
 */
package io.zalvaro.blaze.home.sources.selection.domain

import io.zalvaro.lightmyfire.core.common.extensions.topology.getGroupSystems
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.System
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow

/**
 * onStart emits the current list before any change arrives; distinctUntilChanged then drops any
 * re-read equal to the previous list by List equality, e.g. a settled change whose result matches
 * the list already sent.
 */
fun groupSystemsFlow(
    groupId: UUID,
    topologyManager: TopologyManager,
): Flow<List<System>> = topologyManager.observe
    .asFlow()
    .buffer(Channel.UNLIMITED)
    .debounce(200.milliseconds)
    .map { topologyManager.getGroupSystems(groupId) }
    .onStart { emit(topologyManager.getGroupSystems(groupId)) }
    .distinctUntilChanged()
