/*
 * Serializable model that pairs a stream's origin with an optional integer quality; fields left
 * out decode to Unknown and null.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCStreamQuality(
    val streamOrigin: StreamOrigin = StreamOrigin.Unknown,
    val streamQuality: Int? = null
) {
    @Serializable
    enum class StreamOrigin {

        @SerialName("ethernet")
        Ethernet,

        @SerialName("wi-fi")
        WiFi,

        @SerialName("bluetooth")
        Bluetooth,

        @SerialName("physical")
        Physical,

        @SerialName("none")
        None,

        /**
         * With no SerialName, this constant is encoded by its own name, Unknown.
         */
        Unknown;

        companion object
    }

    companion object
}
