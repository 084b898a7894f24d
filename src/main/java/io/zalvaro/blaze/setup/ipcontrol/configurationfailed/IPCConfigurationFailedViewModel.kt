/*
 * Turns the failure screen's retry and back taps into calls on the setup manager.
 */
package io.zalvaro.blaze.setup.ipcontrol.configurationfailed

import androidx.lifecycle.ViewModel
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import javax.inject.Inject

class IPCConfigurationFailedViewModel @Inject constructor(
    private val setupManager: IPCSetupManager,
) : ViewModel() {

    fun onClickRetry() {
        // Retry redoes the update after an update failure; otherwise it reruns configuration.
        if (setupManager.state is IPCSetupManager.State.DeviceUpdateFailed) {
            setupManager.updateDevice()
        } else {
            setupManager.configureDevice()
        }
    }

    fun onClickBack() {
        setupManager.back()
    }
}
