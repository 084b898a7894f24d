/*
 * Metadata event with no fields, passing its PlaybackSource to PlaybackSourceMetadataEvent.
 */
package io.zalvaro.blaze.playback.base

class DurationChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
