/*
 * Models a device update's lifecycle as a sealed hierarchy. Downloading, Verifying and Installing
 * also implement Preparing, so callers can match all three with one branch.
 */
package io.zalvaro.lightmyfire.core.update.model

sealed interface DeviceUpdateState {
  data object Unknown : DeviceUpdateState
  data object UpToDate : DeviceUpdateState
  data object Updating : DeviceUpdateState
  data object Ready : DeviceUpdateState
  data class Downloading(val progress: Int?) : Preparing
  data object Verifying : Preparing
  data object Installing : Preparing
  data object Failed : DeviceUpdateState

  sealed interface Preparing: DeviceUpdateState
}
