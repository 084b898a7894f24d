/*
 * Serializable models for a bass reducer setting: IPCBassReducer reports the current state, which
 * falls back to Unknown when the field is absent, and SetBassReducer carries a requested state.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCBassReducer(
  val bassReducer: BassReducer = BassReducer.Unknown,
) {
  @Serializable
  enum class BassReducer {

    @SerialName("on")
    On,

    @SerialName("off")
    Off,

    /**
     * With no SerialName, this value is encoded under its own name rather than a lowercase one.
     */
    Unknown;


    companion object

  }

  @Serializable
  data class SetBassReducer(
    val bassReducer: BassReducer,
  ) {
    companion object
  }

  companion object
}
