package io.zalvaro.blaze.update

import io.zalvaro.lightmyfire.core.update.UpdateManager

class UpdateSuccessPresenterImp constructor(
    private val updateManager: UpdateManager,
) : UpdateSuccessPresenter {

    /**
     * Ends the flow; the dialog presenter closes the dialog once the manager leaves
     * PresentingUpdateFlow.
     */
    override fun onClickDone() {
        updateManager.dismissUpdateFlow()
    }
}
