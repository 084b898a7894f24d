/*
 * True for every account state except LoggedOut, including Unknown and LoggingIn.
 */
package io.zalvaro.lightmyfire.meta.user

import io.zalvaro.lightmyfire.core.user.UserAccountManager

private fun isNotLoggedOut(state: UserAccountManager.State) =
    state !is UserAccountManager.State.LoggedOut
