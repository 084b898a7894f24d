/*
 * Holds a network name, password and encryption mode as a serializable value. Encryption is
 * written and read by its SerialName strings, not by its constant names.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.common.model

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
        @SerialName("none")
        None,

        @SerialName("wpapsk")
        WPA,
    }
}
