/*
 * Backs the battery-warning screen with the update manager's current flow. attach tells the view
 * whether the flow lets the user continue, continue advances the flow, and cancel dismisses it
 * through the manager.
 */
package io.zalvaro.blaze.update

import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.core.update.flow.UpdateFlow

class UpdateBatteryWarningPresenterImp constructor(
    private val updateManager: UpdateManager,
) : UpdateBatteryWarningPresenter {

    private var view: UpdateBatteryWarningScreen? = null

    /**
     * Null unless the manager is presenting a flow, which makes continue a no-op.
     */
    private val updateFlow: UpdateFlow?
        get() = (updateManager.state as? UpdateManager.State.PresentingUpdateFlow)?.flow

    override fun attach(view: UpdateBatteryWarningScreen) {
        this.view = view
        // Defaults to false when there is no flow or its state isn't BatteryWarning, so the
        // continue button is hidden.
        view.setup(
            (updateFlow?.state as? UpdateFlow.State.BatteryWarning)?.canProceedAnyway ?: false,
        )
    }

    override fun detach() {
        this.view = null
    }

    override fun onClickContinue() {
        updateFlow?.advance()
    }

    override fun onClickCancel() {
        updateManager.dismissUpdateFlow()
    }
}
