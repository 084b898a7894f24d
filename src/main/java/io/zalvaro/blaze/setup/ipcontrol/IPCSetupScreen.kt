/*
 * Contract the setup presenter drives: the display methods switch the visible step, goTo methods
 * leave setup for the player screens, and dismiss closes the flow.
 */
package io.zalvaro.blaze.setup.ipcontrol

import java.util.UUID

interface IPCSetupScreen {

    fun displayPermission()
    fun displayScan()
    fun displayDeviceSelection()
    fun displayDeviceSetup()
    fun displayTroubleshooting(clearSetupFlowHistory: Boolean)

    fun goToPlayerSelector()
    fun goToPlayerController(groupId: UUID)

    fun dismiss()
}
