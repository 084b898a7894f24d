package io.zalvaro.blaze.home.controller.domain

import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen
import io.zalvaro.lightmyfire.core.source.ActiveSourceChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.VolumeChanged
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.rx2.asFlow

/**
 * Pairs the node's volume with its product types and re-emits whenever either flow emits, once
 * both have emitted at least once. If any device is Phoenix, the whole node uses the decibel
 * scale: a raw volume of 100 becomes 12 dB and 0 becomes -88 dB. A null volume stays null on
 * either scale.
 */
internal fun volumeFlow(
    parentGroupId: UUID,
    nodeId: UUID,
    topologyManager: TopologyManager,
    sourceManager: SourceManager,
) = nodeVolumeFlow(parentGroupId, nodeId, sourceManager)
    .combine(nodeProductTypes(nodeId, topologyManager)) { volume, types ->
        when {
            // Phoenix products expose their volume in decibels, shifted from the 0..100 scale
            types.any { it is ProductType.Phoenix } -> PlayerControllerScreen.Volume(
                targetNodeId = nodeId,
                volume = volume?.let { it - 88f },
                volumeRange = -88f..12f,
                maxVolume = 12f,
                volumeType = PlayerControllerScreen.Volume.Type.Decibel,
                productTypes = types,
            )
            else -> PlayerControllerScreen.Volume(
                targetNodeId = nodeId,
                volume = volume,
                volumeRange = 0f..100f,
                maxVolume = 100f,
                volumeType = PlayerControllerScreen.Volume.Type.Percent,
                productTypes = types,
            )
        }
    }

/**
 * Emits the node's volume as a Float, or null when it is unknown or the parent group has no active
 * source.
 */
private fun nodeVolumeFlow(parentGroupId: UUID, nodeId: UUID, sourceManager: SourceManager): Flow<Float?> {
    // Volume of the node, only while its parent group has an active source
    fun get(): Float? = sourceManager.volumeByNode[nodeId]?.toFloat()?.takeIf {
        sourceManager.activeSourceByGroup.containsKey(parentGroupId)
    }

    // The synthetic VolumeChanged for this node passes the filter, so the first sampling window
    // also re-reads the state. Event contents are ignored because get() reads the current state
    // each time. Sampling emits at most once per 100 ms, and the unlimited buffer keeps upstream
    // emissions from waiting on that.
    return sourceManager.observe
        .startWith(VolumeChanged(UUID.randomUUID(), nodeId, null))
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .filter { event ->
            // Active source changes affect whether a volume is available at all
            event is ActiveSourceChanged ||
                event is VolumeChanged && event.nodeId == nodeId
        }
        .sample(100.milliseconds)
        .map { get() }
        .onStart { emit(get()) }
}

private fun nodeProductTypes(nodeId: UUID, topologyManager: TopologyManager): Flow<List<ProductType>> {
    // A group node resolves to its system only when it holds exactly one
    fun get(): List<ProductType> {
        // A group with zero, several or null systemIds yields an empty list.
        val actualNodeId = if (nodeId in topologyManager.groups) {
            topologyManager.groups[nodeId]
                ?.takeIf { it.systemIds?.size == 1 }
                ?.systemIds
                ?.first()
                ?: return emptyList()
        } else {
            // Any id that is not a group key is used directly as a system id.
            nodeId
        }

        // An unknown system gives an empty list. Sorting by role keeps the order stable for
        // distinctUntilChanged, and devices without a product type are skipped.
        return topologyManager.systems[actualNodeId]
            ?.devices
            .orEmpty()
            .values
            .sortedBy { it.role }
            .mapNotNull { it.getProductType() }
    }

    // Reads only once topology events pause for 200 ms. Equal lists are suppressed, so combine is
    // not re-triggered without a change.
    return topologyManager.observe
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .debounce(200.milliseconds)
        .map { get() }
        .onStart { emit(get()) }
        .distinctUntilChanged()
}
