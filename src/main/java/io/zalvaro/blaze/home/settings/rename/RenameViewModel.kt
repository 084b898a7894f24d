/*
 * Gives the rename screens one RenameFlow held by a shared RenameFlowManager, and dismisses it
 * when the activity calls onExitFlow.
 */
package io.zalvaro.blaze.home.settings.rename

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.rename.flow.RenameFlow
import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManager
import java.util.UUID
import javax.inject.Inject

class RenameViewModel @Inject constructor(
    private val flowManager: RenameFlowManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val targetSystemId: UUID = savedStateHandle.getSystemId().orEmpty()

    /**
     * A running flow is reused before a new one is started, so targetSystemId only matters when no
     * flow is active.
     */
    val flow: RenameFlow = flowManager.currentFlow
        ?: flowManager.startFlow(targetSystemId)

    fun onExitFlow() {
        flowManager.dismissFlow()
    }
}
