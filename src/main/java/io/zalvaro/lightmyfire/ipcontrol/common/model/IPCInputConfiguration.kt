/*
 * Serializable models for an input configuration: the active input mode and per-input settings
 * decoded from JSON, plus three payloads that each carry one change (active input, sensitivity
 * values or auto-switch flags) keyed by InputMode.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCInputConfiguration(
    @SerialName("activeInput")
    val activeInputMode: InputMode = InputMode.Unknown,

    val inputConfiguration: List<InputConfiguration>
) {
    @Serializable
    enum class InputMode {
        @SerialName("phono")
        Phono,
        @SerialName("line")
        Line,
        @SerialName("digital_left")
        DigitalLeft,
        @SerialName("digital_right")
        DigitalRight,
        /**
         * Has no SerialName, so its serial name is Unknown; it is also the default when
         * activeInput is missing.
         */
        Unknown;
    }

    /**
     * sensitivity and autoSwitch decode to null when an entry omits them.
     */
    @Serializable
    data class InputConfiguration(
        val name: InputMode,
        val sensitivity: Sensitivity? = null,
        val autoSwitch: Boolean? = null
    ) {
        @Serializable
        data class Sensitivity(
            val default: Long,
            val min: Long,
            val max: Long,
            val step: Long,
            val value: Long
        )
    }

    @Serializable
    data class SetActiveInput(
        @SerialName("activeInput")
        val activeInputMode: InputMode
    )

    /**
     * Each entry carries only the new sensitivity value, not its range or step.
     */
    @Serializable
    data class SetSensitivity(val inputConfiguration: List<InputSensitivity>) {
        @Serializable
        data class InputSensitivity(val name: InputMode, val sensitivity: Sensitivity) {
            @Serializable
            data class Sensitivity(val value: Long)
        }
    }

    @Serializable
    data class SetInputAutoSwitch(val inputConfiguration: List<InputAutoSwitch>) {
        @Serializable
        data class InputAutoSwitch(val name: InputMode, val autoSwitch: Boolean)
    }
}
