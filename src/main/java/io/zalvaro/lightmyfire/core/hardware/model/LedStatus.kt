/*
 * Reports an LED's current mode, which control set it, and its supported modes as a set, so
 * duplicate modes collapse.
 */
package io.zalvaro.lightmyfire.core.hardware.model

data class LedStatus(
    val currentMode: Mode,
    val currentControl: Control,
    val supportedModes: Set<Mode>,
) {
    enum class Control { Manual, VoiceAssistant, Unknown }
    enum class Mode { On, Off, Auto, Unknown }
}
