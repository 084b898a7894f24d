package io.zalvaro.blaze.home.settings.rename.fragments

import io.zalvaro.blaze.home.settings.rename.flow.RenameFlow
import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManager

/**
 * Implementation of [RenameSuccessPresenter].
 *
 * @property renameFlowManager Shared flow manager for the rename use case.
 */
class RenameSuccessPresenterImp(
    private val renameFlowManager: RenameFlowManager,
) : RenameSuccessPresenter {
    // region Properties

    private var view: RenameSuccessScreen? = null

    // endregion

    // region RenameSuccessPresenter

    override fun attach(view: RenameSuccessScreen) {
        // The view is stored before the flow check, so finish still works when no flow is current.
        this.view = view

        // Set state
        val currentFlow = renameFlowManager.currentFlow ?: return
        val state = currentFlow.state.value

        // Only the Success state fills the screen. In any other state the layout defaults stay.
        if (state is RenameFlow.State.Success) {
            view.setState(state.name, state.productTypes.toNodeIllustration())
        }
    }

    override fun detach() {
        view = null
    }

    // endregion

    // region User Interaction

    override fun onClickFinish() {
        // If detached, the click is dropped without dismissing the flow.
        val view = view ?: return

        // Close rename flow
        renameFlowManager.dismissFlow()

        // Dismiss activity
        view.goToSelector()
    }

    // endregion
}
