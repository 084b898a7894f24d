/*
 * Open PlaybackSourceEvent subtype that forwards its source to the parent constructor unchanged.
 */
package io.zalvaro.blaze.playback.base

open class PlaybackSourceSoundControlEvent(source: PlaybackSource) : PlaybackSourceEvent(source)
