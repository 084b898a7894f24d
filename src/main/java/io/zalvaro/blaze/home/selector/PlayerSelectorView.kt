/*
 * Operations the player selector screen offers its presenter. setupView supplies all three list
 * sections at once, while updatePlayerState, removePlayer, setUnavailableSystems and
 * setSetupDevices each change one part, taking the same arguments as the matching
 * PlayerSelectorAdapter methods. The remaining methods open other screens or show messages.
 */
package io.zalvaro.blaze.home.selector

import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.blaze.common.usecase.setup.DeviceInSetupMode
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType

import java.util.UUID

interface PlayerSelectorView {
    fun updatePlayerState(playerState: GroupState.Selector)

    fun setUnavailableSystems(systems: List<System>)
    fun setSetupDevices(setupDeviceStateList: List<DeviceInSetupMode>)
    fun setupView(
        playerStateList: List<GroupState.Selector>,
        systemsNotAvailable: List<System>,
        setupDeviceStateList: List<DeviceInSetupMode>
    )
    fun removePlayer(playerNodeId: UUID)

    fun showPlayer(playerNodeId: UUID)
    fun showGroupingMenu(playerNodeId: UUID)
    fun showGroupingUnsupportedToast(sourceName: String)
    fun showGroupLeaderMissing()

    fun showInstallationLost()
    fun showSpotifyApp()
    fun showUnavailableSystemTroubleshoot(family: ProductType.Family)

    fun showMetaSetupFlow(deviceSerial: String)
    fun showIPCSetupFlow(deviceSerial: String)
    fun showSetupFlow()
}
