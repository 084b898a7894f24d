/*
 * Lists the screen operations the empty player-selector presenter drives: the first and updated
 * setup-device lists, routing to a controller or the selector, and the setup, troubleshooting and
 * settings screens.
 */
package io.zalvaro.blaze.home.selector.empty

import io.zalvaro.blaze.common.usecase.setup.DeviceInSetupMode
import java.util.UUID

internal interface EmptyPlayerSelectorView {
    fun setupView(setupDevices: List<DeviceInSetupMode>)
    fun setSetupDevices(setupDevices: List<DeviceInSetupMode>)
    fun showController(groupId: UUID)
    fun showSelector()
    fun showSetupFlow()
    fun showIpcSetupFlow(serial: String)
    fun showMetaSetupFlow(serial: String)
    fun showTroubleshooting()
    fun showSettings()
}
