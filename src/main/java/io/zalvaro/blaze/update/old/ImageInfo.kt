/*
 * Gson model of an update image's download URL and target version.
 */
package io.zalvaro.blaze.update.old

import com.google.gson.annotations.SerializedName

class ImageInfo {
    @SerializedName("url")
    lateinit var url: String

    @SerializedName("to_version")
    lateinit var toVersion: String
}
