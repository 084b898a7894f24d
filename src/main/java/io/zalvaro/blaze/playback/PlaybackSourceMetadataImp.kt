/*
 * Adapts a Metadata object to PlaybackSourceMetadata, reading every property live on each access.
 * Missing title, artist or album become empty strings, and a missing media type becomes
 * MediaType.UNKNOWN.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.sourceofall.MediaType
import io.zalvaro.sourceofall.Metadata

class PlaybackSourceMetadataImp(
        private val metadata: Metadata
) : PlaybackSourceMetadata {

    override val title: String
        get() = metadata.title() ?: ""

    override val artist: String
        get() = metadata.artist() ?: ""

    override val album: String
        get() = metadata.album() ?: ""

    /**
     * A new ImageResource is built on each read, pairing the picture URL with the picture data.
     */
    override val cover: ImageResource
        get() = ImageResource(url = metadata.pictureUrl(), image = metadata.picture())

    override val type: MediaType
        get() = metadata.mediaType() ?: MediaType.UNKNOWN

    override val duration: Long
        get() = metadata.duration()

    /**
     * The listener is cleared before the metadata is released, so no listener stays attached to
     * the released object.
     */
    override fun release() {
        metadata.setListener(null)
        metadata.release()
    }

}
