/*
 * Control event that carries only the source that raised it.
 */
package io.zalvaro.blaze.playback.base

class IsReadyToPlayChanged(source: PlaybackSource) : PlaybackSourceControlEvent(source)
