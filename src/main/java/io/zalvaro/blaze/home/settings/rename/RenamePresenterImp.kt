/*
 * Drives a RenameScreen from a rename flow. On attach it reuses the manager's current flow or
 * starts one for the given system, then collects that flow's state on the dispatcher and pushes
 * each value to the screen until detach cancels the collecting job.
 */
package io.zalvaro.blaze.home.settings.rename

import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManager
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RenamePresenterImp(
    private val renameFlowManager: RenameFlowManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : RenamePresenter {

    private var view: RenameScreen? = null
    private var stateCollectorJob: Job? = null

    override fun attach(view: RenameScreen, systemId: UUID) {
        this.view = view

        // Reusing the existing flow keeps its progress when the screen is attached again.
        val flow = renameFlowManager.currentFlow ?: renameFlowManager.startFlow(systemId)
        stateCollectorJob = CoroutineScope(dispatcher).launch {
            flow.state.collect {
                view.setState(it)
            }
        }
    }

    override fun detach() {
        view = null
        stateCollectorJob?.cancel()
    }

}
