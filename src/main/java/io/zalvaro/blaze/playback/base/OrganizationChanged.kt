/*
 * A PlaybackSourceMetadataEvent subclass that only hands its source to the base constructor.
 */
package io.zalvaro.blaze.playback.base

class OrganizationChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
