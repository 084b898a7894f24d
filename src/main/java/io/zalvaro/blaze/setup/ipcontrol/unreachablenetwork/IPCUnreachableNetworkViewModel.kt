/*
 * Turns the error screen's retry and back clicks into calls on the injected setup manager, where
 * retry starts device configuration again.
 */
package io.zalvaro.blaze.setup.ipcontrol.unreachablenetwork

import androidx.lifecycle.ViewModel
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import javax.inject.Inject

class IPCUnreachableNetworkViewModel @Inject constructor(
    private val setupManager: IPCSetupManager,
) : ViewModel() {
    fun onClickRetry() {
        setupManager.configureDevice()
    }

    fun onClickBack() {
        setupManager.back()
    }
}
