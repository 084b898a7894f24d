/*
 * Callbacks that the device-selection presenter uses to fill the carousel and to move to other
 * setup screens.
 */
package io.zalvaro.blaze.setup.ipcontrol

import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice

interface IPCDeviceSelectionScreen {
    fun setState(
        setupDevices: List<SetupDevice>,
        configuredDevices: Int,
        accessorySetupAllowed: Boolean
    )

    fun resetSetupFlow()

    fun showLegacySetupFlow()

    fun showTroubleshooting()

    fun showHelpPage()
}
