package io.zalvaro.blaze.update

import io.zalvaro.lightmyfire.core.update.UpdateManager

class UpdateIntroPresenterImp constructor(
    private val updateManager: UpdateManager,
) : UpdateIntroPresenter {

    /**
     * Moves the presented flow on from Ready; does nothing once no flow is presented.
     */
    override fun onClickUpdate() {
        (updateManager.state as? UpdateManager.State.PresentingUpdateFlow)?.flow?.advance()
    }
}
