/*
 * Reads a device serial from the saved navigation state and lets forget() remove that device from
 * the topology history without surfacing errors.
 */
package io.zalvaro.blaze.troubleshoot.device

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import io.zalvaro.blaze.common.args.getSerial
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager

import javax.inject.Inject

class ForgetUnavailableDeviceViewModel @Inject constructor(
    private val topologyHistoryManager: TopologyHistoryManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction; a missing serial becomes an empty string instead of null.
     */
    private val serial = savedStateHandle.getSerial() ?: ""

    suspend fun forget() {
        // Failures while removing the device are ignored
        runCatching { topologyHistoryManager.removeDevice(serial) }
    }
}
