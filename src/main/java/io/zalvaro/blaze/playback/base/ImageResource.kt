/*
 * Holds alternative image forms; imgRes takes the first non-null string, high before medium before
 * low, so a blank high-res string still wins, and isNotEmpty checks every form.
 */
package io.zalvaro.blaze.playback.base

class ImageResource(
    val imgHighRes: String? = null,
    val imgMediumRes: String? = null,
    val imgLowRes: String? = null,
    val imgRaw: ByteArray? = null,
    val imgAndroidRes: Int? = null
) {
    val imgRes: String?
        get() = imgHighRes ?: imgMediumRes ?: imgLowRes

    val isNotEmpty: Boolean
        get() = (imgRes?.isNotBlank() == true) || imgAndroidRes != null || imgRaw?.isNotEmpty() == true
}
