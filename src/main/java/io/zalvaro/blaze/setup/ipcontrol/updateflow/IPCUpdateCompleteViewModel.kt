/*
 * Sends the accept tap on the update-complete screen to IPCSetupManager.finishUpdate and keeps no
 * state of its own.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow

import androidx.lifecycle.ViewModel
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import javax.inject.Inject

class IPCUpdateCompleteViewModel @Inject constructor(
    private val ipcSetupManager: IPCSetupManager
) : ViewModel() {
    fun onCompleteUpdateClick() {
        ipcSetupManager.finishUpdate()
    }
}
