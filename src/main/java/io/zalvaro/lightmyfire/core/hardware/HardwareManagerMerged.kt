/*
 * Presents several hardware managers as one. Reads combine every delegate's node sets and per-node
 * maps, and events from all delegates arrive on a single stream. Each command for a node goes to
 * the first delegate whose managed nodes contain that id, found when the returned Completable is
 * subscribed. The state dump writes the base dump and then each delegate's into one shared
 * builder.
 */
package io.zalvaro.lightmyfire.core.hardware

import io.zalvaro.lightmyfire.core.hardware.model.BatteryStatus
import io.zalvaro.lightmyfire.core.hardware.model.DisplaySettings
import io.zalvaro.lightmyfire.core.hardware.model.LedStatus
import io.zalvaro.lightmyfire.core.hardware.model.MicrophoneStatus
import io.zalvaro.lightmyfire.core.hardware.model.PowerManagement
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.util.UUID

/**
 * The set's iteration order decides which delegate receives commands when nodes overlap.
 */
internal class HardwareManagerMerged(private val delegates: Set<HardwareManager>) : HardwareManager {
    init {
        Timber.i("Initializing")
        Timber.i("Delegates: [${delegates.joinToString(", ")}]")
    }

    /**
     * Merge subscribes to every delegate's stream and interleaves events as they arrive; an error
     * from any delegate ends the merged stream.
     */
    override val observe: Observable<HardwareEvent>
        get() = Observable.merge(delegates.map { it.observe })

    /**
     * Each read recomputes the union; reduce needs at least one delegate and throws on an empty
     * set.
     */
    override val managedNodes: Set<UUID>
        get() = delegates.map { it.managedNodes }.reduce { b, a -> b + a }

    /**
     * Map plus keeps the right-hand value on duplicate keys, so a node reported by delegates A
     * then B gets B's status.
     */
    override val ledStatus: Map<UUID, LedStatus>
        get() = delegates.map { it.ledStatus }.reduce { b, a -> b + a }

    override val displaySettings: Map<UUID, DisplaySettings>
        get() = delegates.map { it.displaySettings }.reduce { b, a -> b + a }

    override val microphoneStatus: Map<UUID, MicrophoneStatus>
        get() = delegates.map { it.microphoneStatus }.reduce { b, a -> b + a }

    override val powerManagements: Map<UUID, PowerManagement>
        get() = delegates.map { it.powerManagements }.reduce { b, a -> b + a }

    override val batteryStatus: Map<UUID, BatteryStatus>
        get() = delegates.map { it.batteryStatus }.reduce { b, a -> b + a }

    /**
     * The delegate is looked up only on subscribe, so nodes added after this call are still found.
     */
    override fun setLedMode(systemId: UUID, mode: LedStatus.Mode): Completable {
        return getDelegate(systemId).flatMapCompletable { it.setLedMode(systemId, mode) }
    }

    override fun setDisplaySettings(systemId: UUID, settings: DisplaySettings): Completable {
        return getDelegate(systemId).flatMapCompletable { it.setDisplaySettings(systemId, settings) }
    }

    override fun shutdown(nodeId: UUID): Completable {
        return getDelegate(nodeId).flatMapCompletable { it.shutdown(nodeId) }
    }

    override fun standBy(nodeId: UUID): Completable {
        return getDelegate(nodeId).flatMapCompletable { it.standBy(nodeId) }
    }

    override fun setPowerManagement(
        systemId: UUID,
        autoPowerOffMode: PowerManagement.AutoPowerOffMode,
        autoPowerOffPeriod: Int,
        autoStandByMode: PowerManagement.AutoStandByMode?,
        autoStandByPeriod: Int?
    ): Completable {
        return getDelegate(systemId).flatMapCompletable {
            it.setPowerManagement(
                systemId,
                autoPowerOffMode,
                autoPowerOffPeriod,
                autoStandByMode,
                autoStandByPeriod
            )
        }
    }

    override fun identifyDevice(deviceId: UUID): Completable {
        return getDelegate(deviceId).flatMapCompletable { it.identifyDevice(deviceId) }
    }

    /**
     * The IllegalArgumentException from requireNotNull reaches the caller as an onError signal,
     * not a thrown exception.
     */
    private fun getDelegate(nodeId: UUID): Single<HardwareManager> {
        return Single.fromCallable {
            requireNotNull(delegates.firstOrNull {
                it.managedNodes.contains(nodeId)
            }) { "Could not find delegate for node $nodeId" }
        }
    }

    /**
     * Each delegate appends to the same builder in set order.
     */
    override fun dumpState(stringBuilder: StringBuilder): StringBuilder {
        super.dumpState(stringBuilder)
        delegates.forEach { it.dumpState(stringBuilder) }
        return stringBuilder
    }
}
