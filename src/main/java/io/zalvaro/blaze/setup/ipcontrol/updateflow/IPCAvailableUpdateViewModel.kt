/*
 * Connects the available-update screen to IPCSetupManager by passing on the start and skip taps.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow

import androidx.lifecycle.ViewModel
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import javax.inject.Inject

class IPCAvailableUpdateViewModel @Inject constructor(
    private val ipcSetupManager: IPCSetupManager
) : ViewModel() {
    /**
     * Returns false for any manager state other than DeviceUpdateAvailable.
     */
    fun isUpdateSkippable() = (ipcSetupManager.state as? IPCSetupManager.State.DeviceUpdateAvailable)?.isSkippable ?: false

    fun onStartUpdateClick() {
        ipcSetupManager.updateDevice()
    }

    fun onSkipUpdateClick() {
        ipcSetupManager.skipUpdate()
    }
}
