/*
 * An open PlaybackSourceEvent subtype that carries only its source.
 */
package io.zalvaro.blaze.playback

open class PlaybackSourceMetadataEvent(source: PlaybackSource) : PlaybackSourceEvent(source)
