/*
 * Serializable Bluetooth advertising state, stored under the "advertising" key as "on" or "off";
 * the field has no default, so it must be present.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCBluetooth(
  @SerialName("advertising")
  val advertisingStatus: AdvertisingStatus,
) {

  @Serializable
  enum class AdvertisingStatus {
    @SerialName("on")
    On,
    @SerialName("off")
    Off;

    companion object
  }

  companion object
}
