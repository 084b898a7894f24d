/*
 * View side of the edit flow. Field picks the name that gets focus first, and the presenter drives
 * the rest.
 */
package io.zalvaro.blaze.settings.account.edit

interface AccountEditScreen {

    enum class Field {
        FirstName,
        LastName,
    }

    fun setAccountInformation(firstName: String, lastName: String, email: String)

    fun updateState(state: AccountEditUiState)

    fun showError(message: String)

    fun dismiss()
}
