/*
 * Gson reply wrapper; reading update when the JSON lacked it throws.
 */
package io.zalvaro.blaze.update

import com.google.gson.annotations.SerializedName

class GetImagePathResponse {
    @SerializedName("update")
    lateinit var update: ImageInfo
}
