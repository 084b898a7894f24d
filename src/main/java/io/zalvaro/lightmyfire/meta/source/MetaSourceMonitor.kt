/*
 * Defines control of one source: playback, volume, mute, latency, rendering mode and selection
 * each return a Completable, alongside read-only state and a PublishSubject of SourceEvents that
 * the node monitor relays.
 */
package io.zalvaro.lightmyfire.meta.source

import io.zalvaro.lightmyfire.core.source.SourceEvent
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import java.util.UUID

interface MetaSourceMonitor {

    fun setRenderingMode(mode: RenderingModes.Mode): Completable

    val state: SourceState
    val configuration: SourceConfiguration
    val renderingMode: RenderingModes.Mode
    /**
     * The node monitor exposes this map of its active source as volumesByNode.
     */
    val volumes: Map<UUID, Int>
    val renderingModeConfiguration: RenderingModes.Configuration
    val playbackTarget: UUID?

    fun setVolume(
        nodeId: UUID,
        volume: Int
    ): Completable

    fun changeVolumeBy(
        nodeId: UUID,
        volumeDelta: Int
    ): Completable

    fun setMute(
        nodeId: UUID,
        isMuted: Boolean
    ): Completable

    fun pause(): Completable
    fun play(): Completable
    fun togglePlay(): Completable
    fun next(): Completable
    fun previous(skipThresholdMs: Int): Completable
    fun seekBy(seekAmountMs: Int, skipThresholdMs: Int): Completable
    fun seekTo(positionMs: Int): Completable

    /**
     * As a PublishSubject it gives subscribers only events emitted after they subscribe;
     * MetaNodeSourceMonitorImp subscribes once per source and forwards each event.
     */
    val observe: PublishSubject<SourceEvent>

    val availableRenderingModes: Set<RenderingModes.Mode>
    fun setLatency(latency: Int): Completable

    fun select(): Completable

}
