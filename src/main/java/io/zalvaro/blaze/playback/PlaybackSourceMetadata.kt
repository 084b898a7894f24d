/*
 * Describes a source's metadata with a default for every member, so an implementer overrides only
 * what it supplies. The default release does nothing.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.sourceofall.MediaType

/**
 * Represent metadata for selected source
 */
interface PlaybackSourceMetadata {
    fun release() {}

    val duration: Long
        get() = 0L

    val title: String
        get() = ""

    val artist: String
        get() = ""

    val cover: ImageResource
        get() = ImageResource()

    val album: String
        get() = ""

    val type: MediaType
        get() = MediaType.UNKNOWN
}
