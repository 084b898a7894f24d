/*
 * Metadata event that carries only the source that raised it.
 */
package io.zalvaro.blaze.playback.base

class IsStreamChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
