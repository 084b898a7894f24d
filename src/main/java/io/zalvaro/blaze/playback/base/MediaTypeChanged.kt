/*
 * Metadata event that carries only the source that raised it.
 */
package io.zalvaro.blaze.playback.base

class MediaTypeChanged(source: PlaybackSource) : PlaybackSourceMetadataEvent(source)
