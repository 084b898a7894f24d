/*
 * Open PlaybackSourceEvent subtype that passes its source straight to the parent constructor.
 */
package io.zalvaro.blaze.playback.base

open class PlaybackSourceSettingsEvent(source: PlaybackSource) : PlaybackSourceEvent(source)
