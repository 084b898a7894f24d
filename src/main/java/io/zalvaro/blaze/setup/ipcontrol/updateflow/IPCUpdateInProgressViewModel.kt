/*
 * Turns the setup manager's Rx state stream into a StateFlow of device update progress for the
 * update screen. Each setup state is mapped to a DeviceUpdateState before being held for
 * collectors.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.lightmyfire.core.update.model.DeviceUpdateState
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

/**
 * Collectors see Downloading(0) until the first state arrives. The upstream subscription stays
 * active for 5 seconds after the last collector leaves, so a quick configuration change does not
 * restart it.
 */
class IPCUpdateInProgressViewModel @Inject constructor(
    private val setupManager: IPCSetupManager,
) : ViewModel() {

    // States other than DeviceUpdating are reported as Installing
    val deviceUpdateState: StateFlow<DeviceUpdateState> = setupManager.observeState
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .map { (it as? IPCSetupManager.State.DeviceUpdating)?.deviceUpdateState ?: DeviceUpdateState.Installing }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            initialValue = DeviceUpdateState.Downloading(0)
        )
}
