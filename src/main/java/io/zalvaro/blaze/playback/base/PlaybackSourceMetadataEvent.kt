/*
 * Open PlaybackSourceEvent subtype that hands its source straight to the parent constructor and
 * adds nothing else.
 */
package io.zalvaro.blaze.playback.base

open class PlaybackSourceMetadataEvent(source: PlaybackSource) : PlaybackSourceEvent(source)
