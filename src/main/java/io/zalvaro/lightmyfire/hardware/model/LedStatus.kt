/*
 * Pairs the LED's current mode and who controls it with the set of modes it supports.
 */
package io.zalvaro.lightmyfire.hardware.model

data class LedStatus(
    val currentMode: Mode,
    val currentControl: Control,
    val supportedModes: Set<Mode>,
) {
    enum class Mode {
        On,
        Off,
        Auto,
        Unknown,
    }

    enum class Control {
        Manual,
        VoiceAssistant,
        Unknown
    }
}
