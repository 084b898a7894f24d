/*
 * Stateless settings event that forwards its PlaybackSource to PlaybackSourceSettingsEvent.
 */
package io.zalvaro.blaze.playback.base

class DefaultVolumeChanged(source: PlaybackSource) : PlaybackSourceSettingsEvent(source)
