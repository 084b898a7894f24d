/*
 * Declares the control operations a playback source can expose, each with a default that does
 * nothing or reports an idle value (not ready, STOPPED, position 0, no features), so an
 * implementation overrides only what it supports.
 */
package io.zalvaro.blaze.playback.base

import io.zalvaro.sourceofall.Playback
import io.zalvaro.sourceofall.PlaybackFeatures

interface PlaybackSourceControl {
  // Vanilla player
  fun play() {}
  fun pause() {}
  fun togglePlayPause() {}
  fun stop() {}
  fun skipNext() {}
  fun skipPrevious() {}
  fun seekTo(positionNs: Long) {}
  fun seekForward() {}
  fun seekBackwards() {}
  fun release() {}

  // Additional info
  fun isReadyToPlay(): Boolean = false
  fun getState(): Playback.State = Playback.State.STOPPED
  fun getPosition(): Long = 0
  fun getFeatures(): Set<PlaybackFeatures.PlaybackFeature> = emptySet()

}
