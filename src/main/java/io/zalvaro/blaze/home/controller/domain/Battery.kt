/*
 * Produces a stream of battery readings for the active system, or null unless that system has
 * exactly one device. Each distinct node id replaces the previous battery subscription. That
 * subscription emits the current status first, then re-reads it after bursts of battery events for
 * that node.
 */
package io.zalvaro.blaze.home.controller.domain

import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen
import io.zalvaro.lightmyfire.core.hardware.BatteryStatusChanged
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.topology.model.System
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow

fun activeSystemBatteryFlow(
    activeSystemFlow: Flow<System?>,
    hardwareManager: HardwareManager,
): Flow<PlayerControllerScreen.Battery?> =
    activeSystemFlow
        .map { it?.devices.orEmpty().singleNodeIdOrNull() }
        .distinctUntilChanged()
        .transformLatest { nodeId ->
            emitAll(
                nodeId?.let { id ->
                    batteryFlow(id, hardwareManager)
                } ?: flowOf(null),
            )
        }

/**
 * An empty map and a map with two or more devices both give null.
 */
private fun Map<*, System.Device>.singleNodeIdOrNull(): UUID? =
    if (size == 1) {
        values.first().id
    } else {
        null
    }

/**
 * Null when the manager holds no status for this node.
 */
private fun HardwareManager.getBattery(nodeId: UUID): PlayerControllerScreen.Battery? =
    batteryStatus[nodeId]?.run { PlayerControllerScreen.Battery(chargeLevel, isPlugged) }

@OptIn(FlowPreview::class)
private fun batteryFlow(
    nodeId: UUID,
    hardwareManager: HardwareManager,
): Flow<PlayerControllerScreen.Battery?> =
    hardwareManager.observe
        .asFlow()
        .buffer(Int.MAX_VALUE)
        .filter { it is BatteryStatusChanged && it.nodeId == nodeId }
        .debounce(1.seconds)
        .map { hardwareManager.getBattery(nodeId) }
        .onStart { emit(hardwareManager.getBattery(nodeId)) }
        .distinctUntilChanged()
