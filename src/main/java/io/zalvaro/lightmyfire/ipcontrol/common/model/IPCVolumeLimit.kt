/*
 * IPCVolumeLimit and its nested SetLimit serialize the same way, as one integer under the key
 * "volumeLimit".
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCVolumeLimit(
    @SerialName("volumeLimit")
    val volumeLimit: Int
) {
    @Serializable
    data class SetLimit(
        @SerialName("volumeLimit")
        val volumeLimit: Int
    )
}
