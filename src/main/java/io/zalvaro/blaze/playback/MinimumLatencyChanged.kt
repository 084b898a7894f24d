/*
 * Event type that carries only the PlaybackSource it concerns, as a PlaybackSourceSettingsEvent.
 */
package io.zalvaro.blaze.playback

class MinimumLatencyChanged(source: PlaybackSource) : PlaybackSourceSettingsEvent(source)
