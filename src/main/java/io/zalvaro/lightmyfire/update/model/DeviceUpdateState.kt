/*
 * Closed set of singleton states for where a device stands in updating.
 */
package io.zalvaro.lightmyfire.update.model

sealed class DeviceUpdateState {
    object UpToDate : DeviceUpdateState()
    object Preparing : DeviceUpdateState()
    object Ready : DeviceUpdateState()
    object Updating : DeviceUpdateState()
    object Failed : DeviceUpdateState()
}
