/*
 * Settings event with no fields, passing its PlaybackSource to PlaybackSourceSettingsEvent.
 */
package io.zalvaro.blaze.playback.base

class DefaultLatencyChanged(source: PlaybackSource) : PlaybackSourceSettingsEvent(source)
