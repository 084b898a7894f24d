/*
 * Gson model giving the target version and image URL.
 */
package io.zalvaro.blaze.update

import com.google.gson.annotations.SerializedName

class ImageInfo {

    @SerializedName("to_version")
    lateinit var toVersion: String

    @SerializedName("url")
    lateinit var url: String
}
