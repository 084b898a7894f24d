/*
 * Rebuilds a LoggedIn state's user info from the user manager, keeping its amplifier
 * configurations; any other state is returned as is.
 */
package io.zalvaro.lightmyfire.meta.user

import io.zalvaro.lightmyfire.core.user.UserAccountManager

private fun userInfoChanged(
    state: UserAccountManager.State,
    meta: UserAccountManagerMeta,
): UserAccountManager.State {
    if (state is UserAccountManager.State.LoggedIn) {
        val configurations = state.userInfo.amplifierConfigurations
        val userInfo = meta.userManager.buildGenericUserInfo(configurations)
        return UserAccountManager.State.LoggedIn(userInfo)
    } else {
        return state
    }
}
