/*
 * Four singleton states of the account-deletion screen; being sealed, they let when checks be
 * exhaustive.
 */
package io.zalvaro.blaze.settings.account.deletion

sealed interface AccountDeletionUiState {
    object Idle : AccountDeletionUiState
    object InProgress : AccountDeletionUiState
    object Error : AccountDeletionUiState
    object Success : AccountDeletionUiState
}
