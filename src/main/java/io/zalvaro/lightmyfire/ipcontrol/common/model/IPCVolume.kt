/*
 * IPCVolume and its nested SetVolume serialize the same way, as one integer under the key
 * "volume".
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCVolume(
    @SerialName("volume")
    val volume: Int
) {
    @Serializable
    data class SetVolume(
        @SerialName("volume")
        val volume: Int
    )
}
