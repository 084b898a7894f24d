/*
 * Combines several SourceManager delegates into one. Each read-only map is rebuilt on every access
 * by merging all delegates' maps, and events from every delegate are merged into one stream.
 * Commands are routed by id: when the returned Completable is subscribed, the first delegate whose
 * volumeByNode, sourcesByGroup or bluetoothConfigurations holds that id receives the call. If no
 * delegate holds the id, the Completable fails with IllegalArgumentException.
 */
package io.zalvaro.lightmyfire.source

import io.zalvaro.lightmyfire.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.source.model.BluetoothConfiguration
import io.zalvaro.lightmyfire.source.model.RoonMetadata
import io.zalvaro.lightmyfire.source.model.Source
import io.zalvaro.lightmyfire.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.source.model.SourceState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.util.UUID

class SourceManagerMerged(
    private val delegates: Set<SourceManager>
) : SourceManager {

    init {
        Timber.i("Initializing")
        Timber.i("Delegates: [${delegates.joinToString(", ")}]")
    }

    /**
     * Built once at construction, so delegates added to the set later are never observed; the
     * merged stream emits events in whatever order the delegate streams produce them.
     */
    override val observe: Observable<SourceEvent> = Observable.merge(delegates.map { it.observe })

    /**
     * Recomputed on every read, as are the sibling maps below. With Map plus, the right-hand entry
     * wins on a duplicate key: if delegates A then B both list group G, B's list is kept. reduce
     * throws on an empty collection, so each of these getters needs at least one delegate.
     */
    override val sourcesByGroup: Map<UUID, List<Source>>
        get() = delegates.map { it.sourcesByGroup }.reduce { acc, map -> acc + map }

    override val sourceConfigurations: Map<UUID, SourceConfiguration>
        get() = delegates.map { it.sourceConfigurations }.reduce { acc, map -> acc + map }

    override val auxConfigurations: Map<UUID, AuxConfiguration>
        get() = delegates.map { it.auxConfigurations }.reduce { acc, map -> acc + map }

    override val bluetoothConfigurations: Map<UUID, BluetoothConfiguration>
        get() = delegates.map { it.bluetoothConfigurations }.reduce { acc, map -> acc + map }

    override val roonMetadata: Map<UUID, RoonMetadata>
        get() = delegates.map { it.roonMetadata }.reduce { acc, map -> acc + map }

    override val activeSourceByGroup: Map<UUID, SourceState>
        get() = delegates.map { it.activeSourceByGroup }.reduce { acc, map -> acc + map }

    override val volumeByNode: Map<UUID, Int>
        get() = delegates.map { it.volumeByNode }.reduce { acc, map -> acc + map }

    /**
     * Volume commands are routed by node id through volumeByNode, not by group id.
     */
    override fun setVolume(nodeId: UUID, volume: Int): Completable =
        getVolumeDelegate(nodeId).flatMapCompletable { it.setVolume(nodeId, volume) }

    override fun increaseVolume(nodeId: UUID): Completable =
        getVolumeDelegate(nodeId).flatMapCompletable { it.increaseVolume(nodeId) }

    override fun decreaseVolume(nodeId: UUID): Completable =
        getVolumeDelegate(nodeId).flatMapCompletable { it.decreaseVolume(nodeId) }

    /**
     * Playback and audio commands from here down are routed by group id through sourcesByGroup.
     */
    override fun setMute(groupId: UUID, isMuted: Boolean): Completable =
        getDelegateForGroup(groupId).flatMapCompletable { it.setMute(groupId, isMuted) }

    override fun play(groupId: UUID, sourceId: UUID?): Completable =
        getDelegateForGroup(groupId).flatMapCompletable { it.play(groupId, sourceId) }

    override fun pause(groupId: UUID): Completable =
        getDelegateForGroup(groupId).flatMapCompletable { it.pause(groupId) }

    override fun togglePlay(groupId: UUID): Completable =
        getDelegateForGroup(groupId).flatMapCompletable { it.togglePlay(groupId) }

    override fun next(groupId: UUID): Completable =
        getDelegateForGroup(groupId).flatMapCompletable { it.next(groupId) }

    override fun previous(groupId: UUID, skipThresholdMs: Int): Completable =
        getDelegateForGroup(groupId).flatMapCompletable { it.previous(groupId, skipThresholdMs) }

    override fun seekTo(groupId: UUID, positionMs: Int): Completable =
        getDelegateForGroup(groupId).flatMapCompletable { it.seekTo(groupId, positionMs) }

    override fun seekForward(groupId: UUID): Completable =
        getDelegateForGroup(groupId).flatMapCompletable { it.seekForward(groupId) }

    override fun seekBackwards(groupId: UUID): Completable =
        getDelegateForGroup(groupId).flatMapCompletable { it.seekBackwards(groupId) }

    override fun seekBy(
        groupId: UUID,
        seekAmountMs: Int,
        skipThresholdMs: Int
    ): Completable =
        getDelegateForGroup(groupId).flatMapCompletable { it.seekBy(groupId, seekAmountMs, skipThresholdMs) }

    override fun setAudioMode(groupId: UUID, mode: SourceConfiguration.AudioMode.Mode): Completable =
        getDelegateForGroup(groupId).flatMapCompletable { it.setAudioMode(groupId, mode) }

    /**
     * Routed by device id, using the keys of each delegate's bluetoothConfigurations; the lookup
     * runs inside fromCallable, so it happens only on subscription.
     */
    override fun startBluetoothDiscoverability(deviceId: UUID): Completable {
        return Single.fromCallable {
            delegates.firstOrNull { deviceId in it.bluetoothConfigurations } ?: throw IllegalArgumentException(
                "Could not find delegate for device $deviceId"
            )
        }.flatMapCompletable {
            it.startBluetoothDiscoverability(deviceId)
        }
    }

    /**
     * fromCallable defers the search to subscription time and turns the thrown exception into an
     * onError. firstOrNull follows set iteration order, so a node held by two delegates always
     * goes to the earlier one.
     */
    private fun getVolumeDelegate(nodeId: UUID): Single<SourceManager> {
        return Single.fromCallable {
            delegates.firstOrNull { nodeId in it.volumeByNode } ?: throw IllegalArgumentException(
                "Failed to find delegate for node $nodeId"
            )
        }
    }

    /**
     * Matches on sourcesByGroup keys only: a group that appears in another delegate map but not in
     * sourcesByGroup is reported as not found.
     */
    private fun getDelegateForGroup(groupId: UUID): Single<SourceManager> {
        return Single.fromCallable {
            delegates.firstOrNull { groupId in it.sourcesByGroup } ?: throw IllegalArgumentException(
                "Failed to find delegate for group $groupId"
            )
        }
    }

    /**
     * The interface's own dumpState output comes first, followed by each delegate's dump in set
     * order, joined with newlines.
     */
    override fun dumpState(): String {
        val sb = mutableListOf<String>()
        sb.add(super.dumpState())
        sb.addAll(delegates.map { it.dumpState() })
        return sb.joinToString("\n")
    }
}
