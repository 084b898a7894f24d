/*
 * Describes a room's adaptation mode, its state and an auto-switch flag for kotlinx serialization,
 * along with a request shape for changing them.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCRoomAdaptation(
    val adaptationMode: Mode = Mode.Unknown,
    val adaptationState: State = State.Unknown,
    val autoSwitch: Boolean
) {
    @Serializable
    data class SetAdaptation(val adaptationMode: Mode? = null, val autoSwitch: Boolean? = null)

    @Serializable
    enum class Mode {
        @SerialName("omni")
        Omni,
        @SerialName("space")
        Space,
        Unknown,
    }

    @Serializable
    enum class State {
        @SerialName("off") Off,
        @SerialName("speakerMoved") SpeakerMoved,
        @SerialName("speakerStable") SpeakerStable,
        @SerialName("readyToCalibrate") ReadyToCalibrate,
        @SerialName("calibrating") Calibrating,
        @SerialName("idle") Idle,
        Unknown
    }
}
