/*
 * Event type that carries only the PlaybackSource it concerns, as a PlaybackSourceMetadataEvent.
 */
package io.zalvaro.blaze.playback

class OrganizationChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
