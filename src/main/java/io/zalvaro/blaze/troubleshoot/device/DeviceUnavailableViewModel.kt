/*
 * Exposes the serial from saved state, empty if absent, and the device entry recorded in history
 * for that serial. The entry is looked up once at construction and is null if the serial was never
 * seen.
 */
package io.zalvaro.blaze.troubleshoot.device

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.zalvaro.blaze.common.args.getSerial
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager
import io.zalvaro.lightmyfire.core.history.model.DeviceEntry
import javax.inject.Inject

class DeviceUnavailableViewModel @Inject constructor(
    private val topologyHistoryManager: TopologyHistoryManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val serial: String = savedStateHandle.getSerial().orEmpty()

    val deviceEntry: DeviceEntry? = topologyHistoryManager.devicesSeen.value[serial]
}
