/*
 * Microphone state, with Unknown as a third value beside Enabled and Disabled.
 */
package io.zalvaro.lightmyfire.hardware.model

enum class MicrophoneStatus {
    Enabled,
    Disabled,
    Unknown
}
