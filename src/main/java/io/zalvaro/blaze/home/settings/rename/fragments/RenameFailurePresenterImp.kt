/*
 * Shows the illustration built from the flow's Failure state. On finish it dismisses the flow
 * before sending the screen back to system settings.
 */
package io.zalvaro.blaze.home.settings.rename.fragments

import io.zalvaro.blaze.home.settings.rename.flow.RenameFlow
import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManager

class RenameFailurePresenterImp(
    private val renameFlowManager: RenameFlowManager
) : RenameFailurePresenter {

    private var view: RenameFailureScreen? = null

    override fun attach(view: RenameFailureScreen) {
        this.view = view

        val currentFlow = renameFlowManager.currentFlow ?: return
        // When there is no flow or the state is not Failure, nothing is pushed to the screen.
        val state = currentFlow.state.value as? RenameFlow.State.Failure ?: return
        view.setState(state.productTypes.toNodeIllustration())
    }

    override fun detach() {
        view = null
    }

    override fun onClickFinish() {
        val view = view ?: return

        renameFlowManager.dismissFlow()
        view.goBackToSystemSettings()
    }

}
