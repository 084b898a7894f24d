/*
 * Describes a playable source's track details as read-only properties, each with a neutral
 * default: empty text, zero duration, a default ImageResource and UNKNOWN enum values.
 * Implementers override only what they can supply, and callers can read any field without a null
 * check.
 */
package io.zalvaro.blaze.playback.base

import io.zalvaro.sourceofall.AudioCodec
import io.zalvaro.sourceofall.AudioQuality
import io.zalvaro.sourceofall.AudioTechnology
import io.zalvaro.sourceofall.MediaType
import io.zalvaro.sourceofall.Metadata

interface PlaybackSourceMetadata {
    val title: String
        get() = ""
    val artist: String
        get() = ""
    val album: String
        get() = ""
    val duration: Long
        get() = 0L
    val cover: ImageResource
        get() = ImageResource()
    val type: MediaType
        get() = MediaType.UNKNOWN
    val audioCodec: AudioCodec
        get() = AudioCodec.UNKNOWN
    val audioQuality: AudioQuality
        get() = AudioQuality.UNKNOWN
    val audioTechnology: AudioTechnology
        get() = AudioTechnology.UNKNOWN
    val channelCount: Metadata.ChannelCount
        get() = Metadata.ChannelCount.UNKNOWN

    /**
     * Does nothing by default, so calling release on an implementation that holds nothing is
     * harmless.
     */
    fun release() { }
}
