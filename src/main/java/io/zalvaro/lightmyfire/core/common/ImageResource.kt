/*
 * Represents an image as nothing, an Android resource id, a URL, or raw bytes.
 */
package io.zalvaro.lightmyfire.core.common

sealed class ImageResource {
    object Empty: ImageResource()
    data class AndroidRes(val resId: Int): ImageResource()
    data class Url(val url: String): ImageResource()
    data class Bitmap(val bitmap: ByteArray): ImageResource()
}
