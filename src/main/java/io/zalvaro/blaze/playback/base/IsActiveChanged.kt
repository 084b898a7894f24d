/*
 * Sound-control event that carries only the source that raised it.
 */
package io.zalvaro.blaze.playback.base

class IsActiveChanged(source: PlaybackSource) : PlaybackSourceSoundControlEvent(source)
