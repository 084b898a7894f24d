/*
 * Holds what is known about a media item: its text fields, media type, an optional duration and
 * cover art.
 */
package io.zalvaro.lightmyfire.core.source.model

import io.zalvaro.lightmyfire.core.common.ImageResource

data class Metadata(
    val title: String,
    val artist: String,
    val album: String,
    val mediaType: MediaType,
    val duration: Int?,
    val coverArt: ImageResource,
) {
    enum class MediaType {
        Track,
        Podcast,
        Station,
        Live,
        Unknown
    }
}
