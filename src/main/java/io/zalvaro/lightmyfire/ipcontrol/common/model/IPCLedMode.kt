/*
 * Models a device's LED state for JSON (de)serialization: the current mode and what controls it,
 * with Unknown used when a field is missing; SetMode carries just a new mode.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCLedMode(
    val ledMode: Mode = Mode.Unknown,
    val ledControl: Control = Control.Unknown
) {
    /**
     * Holds only ledMode, so it serializes as an object with that single field.
     */
    @Serializable
    data class SetMode(val ledMode: Mode)

    @Serializable
    enum class Mode {
        @SerialName("on")
        On,

        @SerialName("off")
        Off,

        @SerialName("auto")
        Auto,

        Unknown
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
        Unknown
    }
}
