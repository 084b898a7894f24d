/*
 * Gson body returned by getImagePath, holding the image info under the JSON key update.
 */
package io.zalvaro.blaze.update.old

import com.google.gson.annotations.SerializedName

class GetImagePathResponse {
    @SerializedName("update")
    lateinit var update: ImageInfo
}
