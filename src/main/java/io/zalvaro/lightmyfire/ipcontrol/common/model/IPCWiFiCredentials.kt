/*
 * Serializable model nesting Wi-Fi SSID, password and encryption kind beside a string and an
 * active flag.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCWiFiCredentials(
    val wiFi: WiFiCredentials,
    val wiFiReusable: String,
    val active: Boolean
) {
    /**
     * Encryption defaults to None, so input that lacks that field still decodes.
     */
    @Serializable
    data class WiFiCredentials(
        val ssid: String,
        val password: String,
        val encryption: Encryption = Encryption.None
    )

    @Serializable
    enum class Encryption {
        /**
         * Encoded as "none" and "wpapsk" rather than the Kotlin constant names.
         */
        @SerialName("none")
        None,

        @SerialName("wpapsk")
        WpaPsk,
    }
}
