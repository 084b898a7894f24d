/*
 * Contract letting the presenter push a DeviceNameSelectionFragment.State and close the naming
 * step.
 */
package io.zalvaro.blaze.setup.ipcontrol

import io.zalvaro.blaze.common.flow.fragment.DeviceNameSelectionFragment

interface IPCSystemNameScreen {

    fun setState(state: DeviceNameSelectionFragment.State)

    fun dismiss()
}
