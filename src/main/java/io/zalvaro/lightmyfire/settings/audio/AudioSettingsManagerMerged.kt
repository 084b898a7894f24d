/*
 * Presents a set of AudioSettingsManager delegates as one manager. Reads combine every delegate:
 * their events are merged into one stream, and their node sets and per-node state maps are joined.
 * Each write first finds, at subscription time, the delegate whose managedNodes contain the given
 * id, then forwards the same call to it. A write for an id that no delegate manages therefore
 * fails as an error of the returned Completable.
 */
package io.zalvaro.lightmyfire.settings.audio

import io.zalvaro.lightmyfire.settings.audio.model.BalanceState
import io.zalvaro.lightmyfire.settings.audio.model.EqualizerState
import io.zalvaro.lightmyfire.settings.audio.model.NightModeState
import io.zalvaro.lightmyfire.settings.audio.model.RoomAdaptationState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.util.UUID

class AudioSettingsManagerMerged(private val delegates: Set<AudioSettingsManager>) :
    AudioSettingsManager {

    init {
        Timber.i("Initializing")
        Timber.i("Delegates: [${delegates.joinToString(", ")}]")
    }

    /**
     * Events from all delegates are interleaved in arrival order, and each read of this property
     * builds a fresh merged Observable.
     */
    override val observe: Observable<AudioSettingsEvent>
        get() = Observable.merge(delegates.map { it.observe })

    /**
     * Union of every delegate's ids; reduce needs at least one element, so an empty delegate set
     * makes this getter throw.
     */
    override val managedNodes: Set<UUID>
        get() = delegates.map { it.managedNodes }.reduce { ids1, ids2 -> ids1.plus(ids2) }

    /**
     * Maps are joined with plus, so when two delegates report the same id, the entry from the
     * later delegate in set iteration order wins.
     */
    override val nightModeStates: Map<UUID, NightModeState>
        get() = delegates.map { it.nightModeStates }.reduce { map1, map2 -> map1.plus(map2) }

    override val equalizerStates: Map<UUID, EqualizerState>
        get() = delegates.map { it.equalizerStates }
            .reduce { map1, map2 -> map1.plus(map2) }

    override val balanceStates: Map<UUID, BalanceState>
        get() = delegates.map { it.balanceStates }
            .reduce { map1, map2 -> map1.plus(map2) }

    override val roomAdaptationStates: Map<UUID, RoomAdaptationState>
        get() = delegates.map { it.roomAdaptationStates }
            .reduce { map1, map2 -> map1.plus(map2) }

    /**
     * Every setter below has this shape: getDelegate runs the lookup, then the chosen delegate's
     * own Completable runs; a failed lookup means the delegate is never called.
     */
    override fun setNightMode(systemId: UUID, enabled: Boolean): Completable =
        getDelegate(systemId)
            .flatMapCompletable { it.setNightMode(systemId, enabled) }

    override fun setEqualizer(systemId: UUID, band: EqualizerState.Band, gain: Double): Completable =
        getDelegate(systemId)
            .flatMapCompletable { it.setEqualizer(systemId, band, gain) }

    override fun setEqualizer(systemId: UUID, preset: EqualizerState.Preset): Completable =
        getDelegate(systemId)
            .flatMapCompletable { it.setEqualizer(systemId, preset) }

    override fun setBalance(systemId: UUID, value: Int): Completable =
        getDelegate(systemId)
            .flatMapCompletable { it.setBalance(systemId, value) }

    override fun setRoomAdaptation(systemId: UUID, mode: RoomAdaptationState.Mode, autoSwitch: Boolean): Completable =
        getDelegate(systemId)
            .flatMapCompletable { it.setRoomAdaptation(systemId, mode, autoSwitch) }

    override fun setRoomAdaptation(systemId: UUID, mode: RoomAdaptationState.Mode): Completable =
        getDelegate(systemId)
            .flatMapCompletable {
                it.setRoomAdaptation(systemId, mode)
            }

    override fun toggleRoomAdaptation(systemId: UUID, isActive: Boolean): Completable =
        getDelegate(systemId)
            .flatMapCompletable {
                it.toggleRoomAdaptation(systemId, isActive)
            }

    // Picks the first delegate that manages the given node, failing if none does
    private fun getDelegate(nodeId: UUID): Single<AudioSettingsManager> =
        Single.fromCallable {
            // Runs inside fromCallable, so managedNodes is read again on each subscription, and
            // the exception reaches subscribers as onError instead of being thrown here.
            delegates.firstOrNull { it.managedNodes.contains(nodeId) }
                ?: throw IllegalArgumentException("Could not find delegate for node $nodeId")
        }
}
