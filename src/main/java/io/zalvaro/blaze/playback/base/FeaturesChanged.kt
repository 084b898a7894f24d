/*
 * Control event that carries only the source that raised it.
 */
package io.zalvaro.blaze.playback.base

class FeaturesChanged(source: PlaybackSource) : PlaybackSourceControlEvent(source)
