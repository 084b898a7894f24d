/*
 * Publishes the systems that the topology reports as unavailable, sorted by id. The current list
 * is emitted at once, then a fresh list after each burst of topology changes settles for one
 * second.
 */
package io.zalvaro.blaze.home.selector.domain

import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.blaze.home.selector.components.PlayerSelector
import io.zalvaro.lightmyfire.core.common.extensions.topology.isSystemAvailable
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import kotlin.time.Duration.Companion.seconds

fun unavailableSystemsFlow(
    topologyManager: TopologyManager,
): Flow<List<PlayerSelector.UnavailableSystem>> {
    // Sorting by id gives a fixed order on every recomputation, whatever order the systems map
    // iterates in.
    fun getUnavailableSystems(): List<PlayerSelector.UnavailableSystem> =
        topologyManager.systems
            .filterValues { !topologyManager.isSystemAvailable(it) }
            .map { entry ->
                PlayerSelector.UnavailableSystem(entry.value.id, entry.value.name, entry.value.getProductType())
            }
            .sortedBy(PlayerSelector.UnavailableSystem::id)

    // onStart comes after debounce, so the first list skips the delay. With no
    // distinctUntilChanged, each settled burst emits even when the list is unchanged.
    return topologyManager.observe
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .debounce(1.seconds)
        .map { getUnavailableSystems() }
        .onStart { emit(getUnavailableSystems()) }
}
