/*
 * Metadata event holding only the source; its class identifies it.
 */
package io.zalvaro.blaze.playback

class TitleChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
