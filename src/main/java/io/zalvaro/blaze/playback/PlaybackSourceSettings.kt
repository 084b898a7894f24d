/*
 * Declares latency and playback-target settings whose defaults report zero, false, an all-zero
 * UUID and the GROUP target type. Each change method returns a Completable that fails with
 * NotImplementedError, so implementations override only what they support.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.sourceofall.Configuration
import io.reactivex.Completable
import java.util.UUID

interface PlaybackSourceSettings {

    /**
     * No-op by default, so callers can release any settings object without checking its kind.
     */
    fun release() {}

    // Latency

    val latency: Long
        get() = 0L

    fun setLatency(latency: Long): Completable = Completable.error(NotImplementedError())

    val canChangeLatency: Boolean
        get() = false

    val defaultLatency: Long
        get() = 0L

    val minLatency: Long
        get() = 0L

    val maxLatency: Long
        get() = 0L

    val isLowLatency: Boolean
        get() = false

    fun toggleLowLatency(enable: Boolean): Completable = Completable.error(NotImplementedError())

    // Topology / Mode

    val playbackTarget: UUID
        get() = UUID(0L, 0L)

    val playbackTargetType: Configuration.TargetType
        get() = Configuration.TargetType.GROUP

    /**
     * Fails through the returned Completable rather than throwing at the call site.
     */
    fun setPlaybackTarget(type: Configuration.TargetType, nodeId: UUID): Completable = Completable.error(NotImplementedError())
}
