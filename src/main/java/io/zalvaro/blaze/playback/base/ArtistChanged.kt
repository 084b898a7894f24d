/*
 * Metadata event with no fields, passing its PlaybackSource to PlaybackSourceMetadataEvent.
 */
package io.zalvaro.blaze.playback.base

class ArtistChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
