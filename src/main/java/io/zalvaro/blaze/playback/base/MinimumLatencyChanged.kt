/*
 * Settings event that carries only the source that raised it.
 */
package io.zalvaro.blaze.playback.base

class MinimumLatencyChanged(source: PlaybackSource) : PlaybackSourceSettingsEvent(source)
