/*
 * Lists Wi-Fi bands, each serialized by its GHz label; Unknown has no SerialName, so its constant
 * name is used.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class IPCWiFiBand {
    @SerialName("2.4 GHz")
    Band2_4GHz,

    @SerialName("5 GHz")
    Band5GHz,

    @SerialName("6 GHz")
    Band6GHz,

    Unknown
}
