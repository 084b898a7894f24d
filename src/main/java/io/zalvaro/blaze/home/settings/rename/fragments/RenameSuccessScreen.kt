package io.zalvaro.blaze.home.settings.rename.fragments

import io.zalvaro.blaze.common.view.image.NodeIllustration

/**
 * Screen displaying the success state in rename flow.
 */
interface RenameSuccessScreen {
    // region Public Methods

    /**
     * Set the state of the screen.
     */
    fun setState(
        name: String,
        nodeIllustration: NodeIllustration,
    )

    // endregion

    // region Navigation

    /**
     * Dismiss activity and go back to the selector.
     */
    fun goToSelector()

    // endregion
}
