/*
 * Forwards the source to the PlaybackSourceMetadataEvent constructor and declares no fields or
 * overrides.
 */
package io.zalvaro.blaze.playback.base

class LocationChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
