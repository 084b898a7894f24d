package io.zalvaro.blaze.common.coil

import coil3.key.Keyer
import coil3.request.Options

import io.zalvaro.lightmyfire.core.common.ImageResource

/*
 * Builds cache keys from ImageResource as they are, without any processing (same image === same key).
 */
internal class ImageResourceKeyer : Keyer<ImageResource> {

    /**
     * A null key means Coil will not memory-cache that request.
     */
    override fun key(data: ImageResource, options: Options) = when (data) {
        is ImageResource.Empty -> null

        // Bitmaps are keyed by their hash code
        is ImageResource.Bitmap -> "ImageResource.Key.Bitmap.${data.bitmap.hashCode()}"
        is ImageResource.AndroidRes -> "ImageResource.Key.AndroidRes.${data.resId}"
        // ipcontrol urls get no key
        is ImageResource.Url -> if (!data.url.contains("ipcontrol/v1")) {
            "ImageResource.Key.Url.${data.url}"
        } else {
            // ipcontrol URLs get no key, so their decoded covers are never served from the memory
            // cache.
            null
        }
    }
}
