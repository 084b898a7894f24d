/*
 * Removes a product serial from the signed-in user's account, with the same steps as registration:
 * a LoggedIn state check, a userManager call wrapped by suspendMetaVoidCoroutine, and logging of
 * start, success and failure.
 */
package io.zalvaro.lightmyfire.meta.user

import io.zalvaro.lightmyfire.core.user.UserAccountManager
import io.zalvaro.lightmyfire.meta.common.extensions.coroutines.suspendMetaVoidCoroutine
import timber.log.Timber

internal suspend fun UserAccountManagerMeta.unregisterProductCoroutine(serial: String) {
    try {
        Timber.tag(UserAccountManagerMeta.TAG).i("Unregistering product $serial")
        if (state.value !is UserAccountManager.State.LoggedIn) {
            throw IllegalArgumentException("Logged out")
        }
        suspendMetaVoidCoroutine { userManager.unregisterProduct(serial) }
        Timber.tag(UserAccountManagerMeta.TAG).i("Successfully unregistered product $serial")
    } catch (e: Exception) {
        Timber.tag(UserAccountManagerMeta.TAG).e("Failed to unregister product $serial: $e")
        // Rethrowing keeps the original exception type, for example IllegalArgumentException for a
        // logged-out caller.
        throw e
    }
}
