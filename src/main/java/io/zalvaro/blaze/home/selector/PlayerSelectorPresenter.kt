/*
 * Contract for the player selector's presenter: it attaches to and detaches from a view, and
 * receives row clicks identified by the ids they carry.
 */
package io.zalvaro.blaze.home.selector

import io.zalvaro.blaze.common.sources.metadata.GroupState

import java.util.UUID

interface PlayerSelectorPresenter {
    fun attach(view: PlayerSelectorView)
    fun detach()

    fun onPlayerClick(playerNodeId: UUID)
    fun onPlayerOptionClick(playerNodeId: UUID, action: GroupState.Selector.Action)
    fun onPlayerCoverClick(playerNodeId: UUID)

    fun onDeviceSetupClick(serial: String)
    fun onUnavailableSystemClick(systemId: UUID)

    fun onSetupClick()
}
