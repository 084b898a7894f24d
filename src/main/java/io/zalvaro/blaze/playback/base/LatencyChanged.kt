/*
 * Settings event that carries only the source that raised it.
 */
package io.zalvaro.blaze.playback.base

class LatencyChanged(source: PlaybackSource) : PlaybackSourceSettingsEvent(source)
