/*
 * Combines several HardwareManager instances into one. Reads merge every delegate's events, node
 * sets and status maps. Commands go to the first delegate whose managedNodes contains the target
 * node. Each getter recomputes from the delegates on every access, and nothing is cached.
 */
package io.zalvaro.lightmyfire.hardware

import io.zalvaro.lightmyfire.hardware.model.BatteryStatus
import io.zalvaro.lightmyfire.hardware.model.LedStatus
import io.zalvaro.lightmyfire.hardware.model.MicrophoneStatus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import timber.log.Timber

class HardwareManagerMerged(private val delegates: Set<HardwareManager>) : HardwareManager {

    /**
     * Events from all delegates are interleaved as they arrive.
     */
    override val observe
        get() = delegates.map { it.observe }.let { observables -> Observable.merge(observables) }

    /**
     * reduce needs at least one delegate; with an empty delegate set, these getters throw.
     */
    override val managedNodes
        get() = delegates.map { it.managedNodes }
            .reduce { acc: Set<UUID>, s: Set<UUID> -> acc + s }

    /**
     * On a duplicate node id, the later delegate's entry wins: {n→A} + {n→B} gives {n→B}.
     */
    override val ledStatus
        get() = delegates.map { it.ledStatus }
            .reduce { acc: Map<UUID, LedStatus>, m: Map<UUID, LedStatus> -> acc + m }

    override val microphoneStatus
        get() = delegates.map { it.microphoneStatus }
            .reduce { acc: Map<UUID, MicrophoneStatus>, m: Map<UUID, MicrophoneStatus> -> acc + m }

    override val batteryStatus
        get() = delegates.map { it.batteryStatus }
            .reduce { acc: Map<UUID, BatteryStatus>, m: Map<UUID, BatteryStatus> -> acc + m }

    init {
        Timber.i("Initializing")
        Timber.i("Delegates: [${delegates.joinToString(", ")}]")
    }

    override fun setLedMode(systemId: UUID, mode: LedStatus.Mode): Completable {
        return getDelegate(systemId).flatMapCompletable { delegate ->
            delegate.setLedMode(systemId, mode)
        }
    }

    override fun shutdown(nodeId: UUID): Completable {
        return getDelegate(nodeId).flatMapCompletable { delegate ->
            delegate.shutdown(nodeId)
        }
    }

    override fun identifyDevice(deviceId: UUID): Completable {
        return getDelegate(deviceId).flatMapCompletable { delegate ->
            delegate.identifyDevice(deviceId)
        }
    }

    /**
     * The lookup runs inside fromCallable, so an unmanaged node surfaces as onError on the
     * returned Completable rather than as an exception from the command call.
     */
    private fun getDelegate(nodeId: UUID): Single<HardwareManager> = Single.fromCallable {
        delegates.firstOrNull { it.managedNodes.contains(nodeId) }
            ?: throw IllegalArgumentException("Could not find delegate for node $nodeId")
    }
}
