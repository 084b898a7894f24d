/*
 * Adapts a Playback to PlaybackSourceControl by passing each call straight through. The two
 * relative seeks are the exception: they read the current position and move by a fixed offset.
 */
package io.zalvaro.blaze.playback.base

import io.zalvaro.sourceofall.Playback
import io.zalvaro.sourceofall.PlaybackFeatures
import kotlin.math.max

class PlaybackSourceControlImp(private val playback: Playback) : PlaybackSourceControl {

  override fun play() = playback.play()
  override fun pause() = playback.pause()
  override fun togglePlayPause() = playback.togglePause()
  override fun stop() = playback.stop()
  override fun skipNext() = playback.next()
  override fun skipPrevious() = playback.previous()
  override fun seekTo(positionNs: Long) = playback.seek(positionNs)
  /**
   * Example: at 40_000_000_000 ns the seek target is 55_000_000_000 ns.
   */
  override fun seekForward() = playback.seek(getPosition() + DEFAULT_SEEK_OFFSET_NS)
  /**
   * Clamped at zero: from 10_000_000_000 ns, subtracting 15_000_000_000 would give a negative
   * value, so the seek goes to 0.
   */
  override fun seekBackwards() = playback.seek(max(0L, getPosition() - DEFAULT_SEEK_OFFSET_NS))

  override fun release() {
    // The listener is cleared before the player is released, so the player no longer references
    // the wrapper's callbacks.
    playback.setListener(null)
    playback.release()
  }

  override fun isReadyToPlay(): Boolean = playback.isReadyToPlay()

  override fun getState(): Playback.State = playback.state()

  override fun getPosition(): Long = playback.position()

  override fun getFeatures(): Set<PlaybackFeatures.PlaybackFeature> {
    // Copied into a Set, so any duplicate features collapse into one entry.
    val features = playback.features().features
    return features.toSet()
  }

  companion object {
    private const val DEFAULT_SEEK_OFFSET_NS = 15_000_000_000L // 15 seconds
  }

}
