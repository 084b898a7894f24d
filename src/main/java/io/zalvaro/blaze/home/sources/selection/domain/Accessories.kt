/*
 * Exposes the topology's accessory devices as a flow that re-reads the manager's device map after
 * each change event, ignoring the event's contents, and starts with the current list.
 */
package io.zalvaro.blaze.home.sources.selection.domain

import io.zalvaro.blaze.common.product.productType
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import kotlin.time.Duration.Companion.milliseconds

/**
 * Filters by product type, so having no accessories gives an empty list.
 */
private fun getAccessories(manager: TopologyManager): List<Device> {
    return manager.devices.values.filter { it.productType is ProductType.Accessory }
}

/**
 * Unlimited buffering lets the Rx stream emit while debounce waits. Events less than 200 ms apart
 * lead to one re-read, and equal consecutive lists are dropped.
 */
fun accessoriesFlow(
    topologyManager: TopologyManager,
): Flow<List<Device>> =
    topologyManager.observe.asFlow()
        .buffer(capacity = Channel.UNLIMITED)
        .debounce(200.milliseconds)
        .map { getAccessories(topologyManager) }
        .onStart { emit(getAccessories(topologyManager)) }
        .distinctUntilChanged()
