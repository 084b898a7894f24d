package io.zalvaro.blaze.update

/**
 * Handles the success card's single action.
 */
interface UpdateSuccessPresenter {

    fun onClickDone()
}
