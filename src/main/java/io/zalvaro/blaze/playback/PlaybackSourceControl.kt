/*
 * Declares transport commands and state reads for a source, with no-op or neutral defaults:
 * STOPPED, position 0 and no features. Any implementation can therefore receive every call.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.sourceofall.Playback
import io.zalvaro.sourceofall.PlaybackFeatures

interface PlaybackSourceControl {

    fun release() {}

    fun play() {}

    fun pause() {}

    fun togglePlayPause() {}

    fun stop() {}

    fun skipNext() {}

    fun skipPrevious() {}

    fun seekTo(positionNs: Long) {}

    fun seekForward() {}

    fun seekBackwards() {}

    val isReadyToPlay: Boolean
        get() = false

    val state: Playback.State
        get() = Playback.State.STOPPED

    val position: Long
        get() = 0L

    /**
     * When this is empty, the onClick helpers issue no control calls at all.
     */
    val features: Set<PlaybackFeatures.PlaybackFeature>
        get() = emptySet()
}
