package io.zalvaro.blaze.home.settings.rename.fragments

/**
 * Presenter for [RenameSuccessFragment].
 */
interface RenameSuccessPresenter {
    // region Public Methods

    /**
     * Bind the presenter.
     *
     * @param view The screen to bind.
     */
    fun attach(view: RenameSuccessScreen)

    /**
     * Unbind the presenter.
     */
    fun detach()

    // endregion

    // region User Interaction

    /**
     * Called when users click on the finish button.
     */
    fun onClickFinish()

    // endregion
}
