/*
 * Sets the signed-in user's newsletter subscription through userManager, wrapped by
 * suspendMetaVoidCoroutine; the requested value and the outcome are logged under
 * UserAccountManagerMeta.TAG.
 */
package io.zalvaro.lightmyfire.meta.user

import io.zalvaro.lightmyfire.core.user.UserAccountManager
import io.zalvaro.lightmyfire.meta.common.extensions.coroutines.suspendMetaVoidCoroutine
import timber.log.Timber

internal suspend fun UserAccountManagerMeta.setNewsletterStatusCoroutine(subscribed: Boolean) {
    try {
        Timber.tag(UserAccountManagerMeta.TAG).i("Setting newsletter to subscribed=$subscribed")
        if (state.value !is UserAccountManager.State.LoggedIn) {
            throw IllegalArgumentException("Logged out")
        }
        suspendMetaVoidCoroutine { userManager.subscribeNewsletter(subscribed) }
        Timber.tag(UserAccountManagerMeta.TAG).i("Successfully set newsletter to subscribed=$subscribed")
    } catch (e: Exception) {
        // Any Exception is logged and rethrown unchanged, so callers still see the failure. This
        // includes the logged-out rejection and coroutine cancellation.
        Timber.tag(UserAccountManagerMeta.TAG).e("Failed to set newsletter to subscribed=$subscribed: $e")
        throw e
    }
}
