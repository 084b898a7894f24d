/*
 * Three-state microphone setting in which Unknown is kept apart from both Enabled and Disabled.
 */
package io.zalvaro.lightmyfire.core.hardware.model

enum class MicrophoneStatus {
    Enabled,
    Disabled,
    Unknown
}
