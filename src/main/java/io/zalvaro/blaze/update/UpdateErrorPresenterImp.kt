/*
 * Ends the update flow from the error screen by dismissing it in the update manager.
 */
package io.zalvaro.blaze.update

import io.zalvaro.lightmyfire.core.update.UpdateManager

class UpdateErrorPresenterImp constructor(
    private val updateManager: UpdateManager,
) : UpdateErrorPresenter {

    override fun onClickNext() {
        updateManager.dismissUpdateFlow()
    }
}
