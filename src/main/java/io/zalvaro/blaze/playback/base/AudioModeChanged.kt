/*
 * Settings event with no fields, passing its PlaybackSource to PlaybackSourceSettingsEvent.
 */
package io.zalvaro.blaze.playback.base

class AudioModeChanged(source: PlaybackSource) : PlaybackSourceSettingsEvent(source)
