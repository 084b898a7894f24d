/*
 * Adapts a Playback to PlaybackSourceControl by forwarding each call. togglePause, next, previous
 * and seek serve the interface's toggle, skip and seekTo methods. Relative seeks are computed here
 * from the current position.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.sourceofall.Playback
import io.zalvaro.sourceofall.PlaybackFeatures

class PlaybackSourceControlImp(
    private val playback: Playback
) : PlaybackSourceControl {

    override fun play() {
        playback.play()
    }

    override fun pause() {
        playback.pause()
    }

    override fun togglePlayPause() {
        playback.togglePause()
    }

    override val isReadyToPlay: Boolean
        get() = playback.isReadyToPlay

    override fun stop() {
        playback.stop()
    }

    override fun skipNext() {
        playback.next()
    }

    override fun skipPrevious() {
        playback.previous()
    }

    override fun seekTo(positionNs: Long) {
        playback.seek(positionNs)
    }

    override fun seekForward() {
        // This seeks 15000000000 ns (15 s) past the current position, with no clamp applied here.
        playback.seek(position + DEFAULT_SEEK_OFFSET_NS)
    }

    override fun seekBackwards() {
        // Clamped at 0: from a position of 10000000000, the difference is negative, so it seeks to
        // 0.
        playback.seek(Math.max(0L, position - DEFAULT_SEEK_OFFSET_NS))
    }

    override val state: Playback.State
        get() = playback.state()

    override val position: Long
        get() = playback.position()

    /**
     * Copied into a Set so the onClick helpers can test membership with contains.
     */
    override val features: Set<PlaybackFeatures.PlaybackFeature>
        get() = playback.features().features.toSet()

    override fun release() {
        // The listener is detached before the underlying playback is released.
        playback.setListener(null)
        playback.release()
    }

    companion object {
        private const val DEFAULT_SEEK_OFFSET_NS = 15000000000L
    }
}
