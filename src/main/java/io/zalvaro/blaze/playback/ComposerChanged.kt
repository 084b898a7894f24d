/*
 * Metadata event that carries only its playback source and no payload.
 */
package io.zalvaro.blaze.playback

class ComposerChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
