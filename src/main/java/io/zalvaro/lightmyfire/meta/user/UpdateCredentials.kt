/*
 * Keeps the API client's token in step with the account state; states other than LoggedIn and
 * LoggedOut leave it unchanged.
 */
package io.zalvaro.lightmyfire.meta.user

import io.zalvaro.lightmyfire.core.user.UserAccountManager

internal suspend fun updateCredentials(
    state: UserAccountManager.State,
    meta: UserAccountManagerMeta,
) {
    if (state is UserAccountManager.State.LoggedIn) {
        // Failures are swallowed, and a throwing fetch skips both the token assignment and the
        // refresh.
        runCatching {
            val token = meta.application.fetchMetaUserAccountToken()
            meta.userAccountApi.token = token
            meta.refreshAmplifierConfigurations()
        }
    } else if (state is UserAccountManager.State.LoggedOut) {
        meta.userAccountApi.token = null
    }
}
