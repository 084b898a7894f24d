/*
 * Serializable models for room adaptation status and for a partial request that changes its mode
 * or auto-switch setting.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Mode and state fall back to Unknown when absent from the input, but autoSwitch has no default,
 * so decoding fails without it.
 */
@Serializable
data class IPCRoomAdaptation(
  val adaptationMode: Mode = Mode.Unknown,
  val adaptationState: State = State.Unknown,
  val autoSwitch: Boolean
) {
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
    @SerialName("off")
    Off,

    @SerialName("speakerMoved")
    SpeakerMoved,

    @SerialName("speakerStable")
    SpeakerStable,

    @SerialName("readyToCalibrate")
    ReadyToCalibrate,

    @SerialName("calibrating")
    Calibrating,

    @SerialName("idle")
    Idle,

    Unknown,
  }

  /**
   * Both fields default to null, so a caller sets only what it wants changed.
   */
  @Serializable
  data class SetAdaptation(
    val adaptationMode: Mode? = null,
    val autoSwitch: Boolean? = null,
  )
}
