/*
 * Holds the adaptive volume state as serializable data, plus a separate request type for setting
 * it.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCAdaptiveVolumeLevel(
    val adaptiveVolumeLevel: AdaptiveVolumeLevel = AdaptiveVolumeLevel.Unknown
) {
    @Serializable
    enum class AdaptiveVolumeLevel {
        @SerialName("off")
        Off,

        @SerialName("on")
        On,

        /**
         * Used as the default when the field is absent; without a SerialName it serializes under
         * its own name.
         */
        Unknown
    }

    @Serializable
    data class SetVolumeLevel(
        val adaptiveVolumeLevel: AdaptiveVolumeLevel
    )
}
