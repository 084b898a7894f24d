/*
 * Serializable stream origin plus an optional quality number, with each falling back to its
 * default when missing from the input.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCStreamQuality(
    val streamOrigin: StreamOrigin = StreamOrigin.Unknown,
    val streamQuality: Int? = null,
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
         * Has no SerialName, so it is encoded under its own constant name; it is also the default
         * origin.
         */
        Unknown,
    }
}
