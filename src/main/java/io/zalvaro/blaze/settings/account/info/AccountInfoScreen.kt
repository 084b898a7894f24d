package io.zalvaro.blaze.settings.account.info

/**
 * Calls arrive only while the presenter holds this screen, between attach and detach.
 */
interface AccountInfoScreen {
    /**
     * Set ui state
     */
    fun setState(uiState: AccountInfoUiState)

    /**
     * Reset the app navigation stack to the default one
     */
    fun resetAppNavigationStack()
}
