/*
 * Serializable night-mode models: a state whose mode defaults to Unknown when absent, and a
 * SetMode body that requires one.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCNightMode(val nightMode: Mode = Mode.Unknown) {

    @Serializable
    enum class Mode {
        @SerialName("on")
        On,

        @SerialName("off")
        Off,

        /**
         * Without a SerialName, this constant serializes as "Unknown".
         */
        Unknown
    }

    @Serializable
    data class SetMode(
        val nightMode: Mode
    )
}
