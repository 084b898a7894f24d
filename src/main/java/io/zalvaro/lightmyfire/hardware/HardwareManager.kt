/*
 * Declares the hardware contract: one event stream, per-node status snapshots keyed by node UUID,
 * and Completable commands addressed to a single node.
 */
package io.zalvaro.lightmyfire.hardware

import io.zalvaro.lightmyfire.hardware.model.BatteryStatus
import io.zalvaro.lightmyfire.hardware.model.LedStatus
import io.zalvaro.lightmyfire.hardware.model.MicrophoneStatus
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

/**
 * Manages Nodes hardware information and provides a single access to control them
 */
interface HardwareManager {

    val observe: Observable<HardwareEvent>

    /**
     * Node ids this manager handles; HardwareManagerMerged routes commands by checking this set.
     */
    val managedNodes: Set<UUID>

    val ledStatus: Map<UUID, LedStatus>

    val microphoneStatus: Map<UUID, MicrophoneStatus>

    val batteryStatus: Map<UUID, BatteryStatus>

    fun setLedMode(systemId: UUID, mode: LedStatus.Mode): Completable

    fun shutdown(nodeId: UUID): Completable

    fun identifyDevice(deviceId: UUID): Completable
}
