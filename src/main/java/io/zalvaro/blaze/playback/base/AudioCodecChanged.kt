/*
 * Stateless metadata event that forwards its PlaybackSource to PlaybackSourceMetadataEvent.
 */
package io.zalvaro.blaze.playback.base

class AudioCodecChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
