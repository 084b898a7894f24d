package io.zalvaro.lightmyfire.meta.user

import io.zalvaro.lightmyfire.core.user.UserAccountManager

private suspend fun updateCredentials(
    state: UserAccountManager.State,
    meta: UserAccountManagerMeta,
) {
    // Other states leave the API token untouched.
    if (state is UserAccountManager.State.LoggedIn) {
        // Errors are swallowed; a failed fetch leaves the old token.
        runCatching {
            val token = fetchMetaUserAccountToken(meta.application)
            meta.userAccountApi.setToken(token)
            meta.refreshAmplifierConfigurations()
        }
    } else if (state is UserAccountManager.State.LoggedOut) {
        meta.userAccountApi.setToken(null)
    }
}
