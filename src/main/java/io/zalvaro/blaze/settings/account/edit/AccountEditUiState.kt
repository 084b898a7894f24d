/*
 * Snapshot of the edit screen. A null error means the field shows no message.
 */
package io.zalvaro.blaze.settings.account.edit

data class AccountEditUiState(
    val isLoading: Boolean,
    val isSaveEnabled: Boolean,
    val firstNameError: String? = null,
    val lastNameError: String? = null,
)
