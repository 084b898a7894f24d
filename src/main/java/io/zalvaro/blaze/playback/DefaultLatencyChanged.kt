/*
 * Settings event carrying just the playback source; listeners must read the value themselves.
 */
package io.zalvaro.blaze.playback

class DefaultLatencyChanged(source: PlaybackSource) : PlaybackSourceSettingsEvent(source)
