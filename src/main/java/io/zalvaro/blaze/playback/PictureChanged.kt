/*
 * Event type that carries only the PlaybackSource it concerns, as a PlaybackSourceMetadataEvent.
 */
package io.zalvaro.blaze.playback

class PictureChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
