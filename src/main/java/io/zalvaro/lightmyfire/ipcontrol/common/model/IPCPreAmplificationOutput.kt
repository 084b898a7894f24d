/*
 * Kotlinx-serializable model for a pre-amplifier output state read from the "preOut" field, with a
 * matching body for setting it.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCPreAmplificationOutput(@SerialName("preOut") val preAmplificationOutput: PreAmplificationOutput) {

    @Serializable
    enum class PreAmplificationOutput {
        @SerialName("off")
        Off,
        @SerialName("on")
        On,
        /**
         * With no SerialName, this value is encoded under its own name, "Unknown".
         */
        Unknown
    }

    @Serializable
    data class SetPreOut(@SerialName("preOut") val preAmplificationOutput: PreAmplificationOutput)
}
