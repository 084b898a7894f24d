/*
 * Supplies the orientation screen with a snapshot of the setup manager's orientation state and
 * forwards the chosen orientation back to that manager.
 */
package io.zalvaro.blaze.setup.ipcontrol.twix

import androidx.lifecycle.ViewModel

import io.zalvaro.lightmyfire.core.audio.model.OrientationState
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager

import javax.inject.Inject

class IPCTwixOrientationViewModel @Inject constructor(
    private val ipcSetupManager: IPCSetupManager,
) : ViewModel() {

    /**
     * Computed once on first access. It falls back to Unknown for both values when the manager is
     * not in the select-orientation state.
     */
    val orientationState: OrientationState by lazy {
        (ipcSetupManager.state as? IPCSetupManager.State.SelectOrientationMode)?.orientationState
            ?: OrientationState(
                OrientationState.Orientation.Unknown,
                OrientationState.Orientation.Unknown,
            )
    }

    /**
     * Passes the orientation through unchanged, including Auto or Unknown.
     */
    fun configureOrientation(orientation: OrientationState.Orientation) {
        ipcSetupManager.configureDeviceOrientation(orientation)
    }
}
