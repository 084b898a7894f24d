/*
 * Serializable models for a night-mode state, which defaults to Unknown when the field is absent,
 * and for a request that sets the mode.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCNightMode(
    val nightMode: Mode = Mode.Unknown
) {
    @Serializable
    enum class Mode {
        @SerialName("on")
        On,

        @SerialName("off")
        Off,

        /**
         * Without a SerialName, this constant is encoded under its own name, Unknown.
         */
        Unknown,
    }

    @Serializable
    data class SetMode(
        val nightMode: Mode
    )
}
