/*
 * Maps each change in the user manager's state to the app's account state. The previous app state
 * decides two cases: whether a LOGGED_OUT change gives LoggedOut or LoggedInOffline, and whether
 * LOGGED_IN keeps the existing amplifier configurations.
 */
package io.zalvaro.lightmyfire.meta.user

import io.zalvaro.blaze.user.User
import io.zalvaro.lightmyfire.core.user.UserAccountManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun nextAccountState(
    state: UserAccountManager.State,
    managerState: User.State?,
    meta: UserAccountManagerMeta,
): UserAccountManager.State {
    Timber.tag(UserAccountManagerMeta.TAG).i("Manager state changed to $managerState")
    return when (managerState) {
        null, User.State.UNKNOWN -> UserAccountManager.State.Unknown
        // Leaving LoggedIn always gives LoggedOut, without looking for a stored token.
        User.State.LOGGED_OUT -> if (state is UserAccountManager.State.LoggedIn) {
            UserAccountManager.State.LoggedOut
        } else {
            // A stored token means the account is still usable offline
            val token = withContext(Dispatchers.IO) {
                fetchMetaToken(meta.application)
            }
            if (token == null) {
                UserAccountManager.State.LoggedOut
            } else {
                UserAccountManager.State.LoggedInOffline
            }
        }
        User.State.LOGGING_IN,
        User.State.CREATING_ACCOUNT,
        User.State.FETCHING_INFORMATIONS,
        -> UserAccountManager.State.LoggingIn
        User.State.LOGGED_IN -> {
            // Configurations carry over only from a previous LoggedIn state; for example, going
            // from LoggingIn to LOGGED_IN builds user info with an empty list.
            val currentConfigurations =
                (state as? UserAccountManager.State.LoggedIn)?.userInfo?.amplifierConfigurations
                    ?: emptyList()
            val userInfo = meta.userManager.buildGenericUserInfo(currentConfigurations)
            UserAccountManager.State.LoggedIn(userInfo)
        }
    }
}
