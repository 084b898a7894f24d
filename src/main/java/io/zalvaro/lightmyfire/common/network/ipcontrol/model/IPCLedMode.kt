/*
 * Serializable model of an LED's mode and control source, where Unknown fills any field missing
 * from the input.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCLedMode(
    val ledMode: Mode = Mode.Unknown,
    val ledControl: Control = Control.Unknown
) {
    /**
     * Carries only the mode to set, and it has no default.
     */
    @Serializable
    data class SetMode(
        val ledMode: Mode
    )

    @Serializable
    enum class Mode {
        @SerialName("on")
        On,

        @SerialName("off")
        Off,

        @SerialName("auto")
        Auto,

        Unknown,
    }

    @Serializable
    enum class Control {
        @SerialName("manual")
        Manual,

        @SerialName("va")
        VoiceAssistant,

        /**
         * Has no SerialName, so it is encoded as "Unknown".
         */
        Unknown,
    }
}
