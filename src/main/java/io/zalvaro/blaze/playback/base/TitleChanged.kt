/*
 * Metadata event for a title change, holding only the source.
 */
package io.zalvaro.blaze.playback.base

class TitleChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
