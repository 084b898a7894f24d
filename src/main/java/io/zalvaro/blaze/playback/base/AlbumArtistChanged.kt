/*
 * Stateless metadata event that forwards its PlaybackSource to PlaybackSourceMetadataEvent.
 */
package io.zalvaro.blaze.playback.base

class AlbumArtistChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
