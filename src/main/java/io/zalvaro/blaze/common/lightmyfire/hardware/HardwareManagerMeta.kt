/*
 * Gives meta clients a hardware manager where only identify and shutdown do real work. LED,
 * microphone and battery maps stay empty and the event stream never emits. Managed nodes are read
 * live from the topology. Setting the LED mode always fails. Identify looks up the device in the
 * active GTPS installation, and shutdown is passed to the power manager.
 */
package io.zalvaro.blaze.common.lightmyfire.hardware

import io.zalvaro.blaze.common.lightmyfire.topology.TopologyManagerMeta
import io.zalvaro.blaze.common.rx.extension.toCompletable
import io.zalvaro.canttouchthis.PowerManager
import io.zalvaro.getthepartystarted.GtpsManager
import io.zalvaro.lightmyfire.hardware.HardwareEvent
import io.zalvaro.lightmyfire.hardware.HardwareManager
import io.zalvaro.lightmyfire.hardware.model.BatteryStatus
import io.zalvaro.lightmyfire.hardware.model.LedStatus
import io.zalvaro.lightmyfire.hardware.model.MicrophoneStatus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID

class HardwareManagerMeta(
    private val topologyManagerMeta: TopologyManagerMeta,
    private val cttPowerManager: PowerManager,
    private val gtpsManager: GtpsManager
): HardwareManager {

    /**
     * Never emits and never completes, so subscribers receive no hardware events.
     */
    override val observe: Observable<HardwareEvent> = Observable.never()
    override val ledStatus: Map<UUID, LedStatus> = emptyMap()
    override val microphoneStatus: Map<UUID, MicrophoneStatus> = emptyMap()
    override val batteryStatus: Map<UUID, BatteryStatus> = emptyMap()

    /**
     * Recomputed on every read as the union of topology device, system and group ids; an id found
     * in several maps appears once.
     */
    override val managedNodes: Set<UUID>
        get() = topologyManagerMeta.devices.keys + topologyManagerMeta.systems.keys + topologyManagerMeta.groups.keys

    override fun setLedMode(systemId: UUID, mode: LedStatus.Mode): Completable {
        return Completable.error(UnsupportedOperationException("Setting LED mode is unsupported on meta clients"))
    }

    override fun identifyDevice(deviceId: UUID): Completable {
        // The lookup runs at subscription time. If there is no active installation or no device
        // for this host id, the Single fails with IllegalArgumentException and identify is never
        // called.
        return Single.fromCallable {
            gtpsManager.activeInstallation()
                ?.getDeviceByHostId(deviceId)
                ?: throw IllegalArgumentException("Could not find GTPS client for device $deviceId")
        }.flatMapCompletable { it.identify().toCompletable() }
    }

    override fun shutdown(nodeId: UUID): Completable {
        // Deferred so powerOff runs only when subscribed, and again on each new subscription.
        return Completable.defer {
            cttPowerManager.powerOff(nodeId).toCompletable()
        }
    }
}
