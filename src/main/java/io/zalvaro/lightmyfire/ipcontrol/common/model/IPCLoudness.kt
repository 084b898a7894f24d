/*
 * Serializable loudness state that defaults to Unknown when the field is missing, plus a
 * SetLoudness body that carries the value to set.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCLoudness(
    val loudness: Loudness = Loudness.Unknown,
) {
    @Serializable
    data class SetLoudness(val loudness: Loudness)

    /**
     * On and Off use lowercase serial names, while Unknown keeps its constant name.
     */
    @Serializable
    enum class Loudness {
        @SerialName("on")
        On,

        @SerialName("off")
        Off,

        Unknown
    }
}
