/*
 * Metadata event with no fields, passing its PlaybackSource to PlaybackSourceMetadataEvent.
 */
package io.zalvaro.blaze.playback.base

class AudioQualityChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
