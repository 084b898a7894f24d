/*
 * Declares latency, playback-target and audio-mode settings for a source, with inert defaults:
 * zero latencies that cannot change, UNKNOWN audio modes, and change methods that return a
 * Completable failing with NotImplementedError. Reads are plain properties, while changes are
 * Completables that take effect or report an error only once subscribed.
 */
package io.zalvaro.blaze.playback.base

import io.zalvaro.sourceofall.AppliedAudioMode
import io.zalvaro.sourceofall.AudioMode
import io.zalvaro.sourceofall.AudioModeOrigin
import io.zalvaro.sourceofall.Configuration
import io.reactivex.Completable
import java.util.UUID

interface PlaybackSourceSettings {
    val latency: Long
        get() = 0L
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
    /**
     * The error is delivered to subscribers rather than thrown, so calling this on a source
     * without latency support does not throw at the call site.
     */
    fun setLatency(latency: Long): Completable = Completable.error(NotImplementedError())
    fun toggleLowLatency(enable: Boolean): Completable = Completable.error(NotImplementedError())
    val playbackTarget: UUID
        get() = UUID(0, 0)
    /**
     * Unlike the other defaults, the target type is GROUP and native multiroom reports true rather
     * than a negative value.
     */
    val playbackTargetType: Configuration.TargetType
        get() = Configuration.TargetType.GROUP
    val isNativeMultiroomSupported: Boolean
        get() = true
    fun setPlaybackTarget(type: Configuration.TargetType, nodeId: UUID):
            Completable = Completable.error(NotImplementedError())
    val availableAudioModes: Set<AudioMode>
        get() = emptySet()
    val configuredAudioMode: AudioMode
        get() = AudioMode.UNKNOWN
    val appliedAudioMode: AppliedAudioMode
        get() = AppliedAudioMode(AudioMode.UNKNOWN, AudioModeOrigin.UNKNOWN)
    fun setAudioMode(mode: AudioMode): Completable = Completable.error(NotImplementedError())
    fun release() {}
}
