/*
 * Serializable network credentials pairing an SSID and password with an encryption kind.
 */
package io.zalvaro.lightmyfire.setup.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkCredentials(
    val ssid: String,
    val password: String,
    val encryption: Encryption
) {
    @Serializable
    enum class Encryption {
        /**
         * Serialized as "wpapsk" rather than the constant's own name.
         */
        @SerialName("wpapsk")
        WPA
    }
}
