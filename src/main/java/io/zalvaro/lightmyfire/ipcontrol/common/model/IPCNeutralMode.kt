/*
 * Maps the JSON field neutralModeOverride to an enum; reads fall back to Unknown when the field is
 * absent, while SetNeutralMode requires an explicit value.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCNeutralMode(
    @SerialName("neutralModeOverride")
    val neutralMode: NeutralMode = NeutralMode.Unknown
) {

    @Serializable
    enum class NeutralMode {
        @SerialName("on")
        On,

        @SerialName("off")
        Off,

        /**
         * Carries no SerialName, so it encodes as its constant name.
         */
        Unknown
    }

    @Serializable
    data class SetNeutralMode(
        @SerialName("neutralModeOverride")
        val neutralMode: NeutralMode
    )
}
