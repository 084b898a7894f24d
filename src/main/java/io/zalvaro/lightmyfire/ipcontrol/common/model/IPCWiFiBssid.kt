/*
 * Serializable models for Wi-Fi BSSID selection: the current BSSID, its state and alternative
 * access points with band, frequency and signal, plus request bodies that set the BSSID or the
 * state.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCWiFiBssid(
  val state: State = State.Disabled,
  val currentBssid: String? = null,
  val alternatives: List<BssidInfo> = emptyList(),
) {

  @Serializable
  data class BssidInfo(
    val bssid: String,
    val band: IPCWiFiBand = IPCWiFiBand.Unknown,
    val frequency: Int,
    val signal: Int,
  )

  @Serializable
  data class SetBssid(
    val currentBssid: String,
  )

  @Serializable
  data class SetState(
    val state: State = State.Disabled,
  )

  @Serializable
  enum class State {
    /**
     * Each state is written in lowercase through its SerialName, so Ready serializes as "ready".
     */
    @SerialName("ready")
    Ready,

    @SerialName("refreshing")
    Refreshing,

    @SerialName("connecting")
    Connecting,

    @SerialName("disabled")
    Disabled,
  }
}
