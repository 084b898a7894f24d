/*
 * Base event type for settings-related changes on a playback source.
 */
package io.zalvaro.blaze.playback

open class PlaybackSourceSettingsEvent(source: PlaybackSource) : PlaybackSourceEvent(source)
