/*
 * Snapshot of profile fields, newsletter choice and product rows that the account screen renders.
 */
package io.zalvaro.blaze.settings.account.info

data class AccountInfoUiState(
    val firstName: String,
    val lastName: String,
    val email: String,
    val isSubscribedNewsletter: Boolean,
    val accountItems: List<AccountItem>
)
