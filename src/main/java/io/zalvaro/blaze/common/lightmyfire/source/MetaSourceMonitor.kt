/*
 * Contract for one source: its current state, configuration and per-node volumes, an event
 * subject, and commands for playback, selection, volume and mute, and audio mode, each returned as
 * a Completable. Because observe is a PublishSubject, subscribers receive only the events emitted
 * after they subscribe.
 */
package io.zalvaro.blaze.common.lightmyfire.source

import io.zalvaro.lightmyfire.source.SourceEvent
import io.zalvaro.lightmyfire.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.source.model.SourceState
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import java.util.UUID

interface MetaSourceMonitor {
    val state: SourceState
    val configuration: SourceConfiguration
    /**
     * Keyed by node id; MetaNodeSourceMonitorImp exposes the active source's map as volumesByNode.
     */
    val volumes: Map<UUID, Int>

    val observe: PublishSubject<SourceEvent>

    /* Playback. */

    fun play(): Completable
    fun pause(): Completable
    fun seekBy(seekAmountMs: Int, skipThresholdMs: Int): Completable
    fun seekTo(positionMs: Int): Completable
    fun next(): Completable
    fun previous(skipThresholdMs: Int): Completable
    fun togglePlay(): Completable

    /* Source selection. */

    fun select(): Completable

    /* Volume and mute. */

    fun setVolume(nodeId: UUID, volume: Int): Completable
    fun setMute(nodeId: UUID, isMuted: Boolean): Completable
    fun changeVolumeBy(nodeId: UUID, volumeDelta: Int): Completable

    /* Source settings. */

    fun setAudioMode(mode: SourceConfiguration.AudioMode.Mode): Completable
}
