/*
 * Metadata event with no fields, passing its PlaybackSource to PlaybackSourceMetadataEvent.
 */
package io.zalvaro.blaze.playback.base

class ChannelCountChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
