/*
 * Stateless metadata event that forwards its PlaybackSource to PlaybackSourceMetadataEvent.
 */
package io.zalvaro.blaze.playback.base

class ComposerChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
