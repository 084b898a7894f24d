package io.zalvaro.blaze.update

/**
 * Handles the action of the card that offers the update.
 */
interface UpdateIntroPresenter {

    fun onClickUpdate()
}
