/*
 * Adapts a Metadata object to PlaybackSourceMetadata by reading it again on every property access,
 * with nothing cached. Nullable text and media type become empty strings or UNKNOWN, while
 * duration and audio-format values pass through unchanged. The channel count is derived from the
 * audio technology and codec before it falls back to the reported value, and release tears down
 * the wrapped Metadata.
 */
package io.zalvaro.blaze.playback.base

import io.zalvaro.sourceofall.AudioCodec
import io.zalvaro.sourceofall.AudioQuality
import io.zalvaro.sourceofall.AudioTechnology
import io.zalvaro.sourceofall.MediaType
import io.zalvaro.sourceofall.Metadata

class PlaybackSourceMetadataImp(
    private val metadata: Metadata
) : PlaybackSourceMetadata {
    override val title: String
        get() = metadata.title().orEmpty()
    override val artist: String
        get() = metadata.artist().orEmpty()
    override val album: String
        get() = metadata.album().orEmpty()
    /**
     * ImageResource receives the picture URL as its first argument and the raw picture as its
     * fourth, with the other three left null.
     */
    override val cover: ImageResource
        get() = ImageResource(metadata.pictureUrl(), null, null, metadata.picture(), null)
    override val type: MediaType
        get() = metadata.mediaType() ?: MediaType.UNKNOWN
    override val duration: Long
        get() = metadata.duration()
    override val audioCodec: AudioCodec
        get() = metadata.audioCodec()
    override val audioQuality: AudioQuality
        get() = metadata.audioQuality()
    override val audioTechnology: AudioTechnology
        get() = metadata.audioTechnology()
    override val channelCount: Metadata.ChannelCount
        get() = when {
            audioTechnology == AudioTechnology.DOLBY_ATMOS -> Metadata.ChannelCount.MULTI_CHANNEL
            audioCodec.isDolby() -> Metadata.ChannelCount.MULTI_CHANNEL
            else -> metadata.channelCount()
        }

    /**
     * Clears the listener first and then releases the Metadata; every getter still calls straight
     * into metadata, so reads after this reach the released object.
     */
    override fun release() {
        metadata.setListener(null)
        metadata.release()
    }
}
