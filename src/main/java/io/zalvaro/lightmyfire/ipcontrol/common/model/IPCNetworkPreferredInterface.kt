/*
 * Describes the preferred network link, with a fallback value when reading, plus a separate
 * request type that must always name a choice.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCNetworkPreferredInterface(
    val preferredInterface: Interface = Interface.Unknown,
) {

    @Serializable
    enum class Interface {
        @SerialName("auto")
        Auto,
        @SerialName("wi-fi")
        Wifi,
        @SerialName("plc")
        PLC,
        /**
         * Unknown has no SerialName, so it is encoded as Unknown; it is also used when the field
         * is absent.
         */
        Unknown,
    }

    @Serializable
    data class SetPreferredInterface(
        val preferredInterface: Interface,
    )
}
