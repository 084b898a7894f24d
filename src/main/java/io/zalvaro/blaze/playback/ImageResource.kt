/*
 * Holds optional image references at three resolutions, plus raw bytes and an Android resource id.
 */
package io.zalvaro.blaze.playback

class ImageResource(
    val imgHighRes: String? = null,
    val imgMediumRes: String? = null,
    val imgLowRes: String? = null,
    val imgRaw: ByteArray? = null,
    val imgAndroidRes: Int? = null)
{
    /**
     * Returns the highest-resolution string that is set, so with only the medium and low values
     * present it yields the medium one; it ignores the raw bytes and the resource id, and returns
     * null when all three strings are null.
     */
    val imgRes: String?
        get() = imgHighRes ?: imgMediumRes ?: imgLowRes
}
