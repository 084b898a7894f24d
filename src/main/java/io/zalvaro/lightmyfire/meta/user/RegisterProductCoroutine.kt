/*
 * Registers a product serial for the signed-in user through userManager, wrapped by
 * suspendMetaVoidCoroutine so the caller suspends until it finishes; every attempt and its outcome
 * is logged under UserAccountManagerMeta.TAG.
 */
package io.zalvaro.lightmyfire.meta.user

import io.zalvaro.lightmyfire.core.user.UserAccountManager
import io.zalvaro.lightmyfire.meta.common.extensions.coroutines.suspendMetaVoidCoroutine
import timber.log.Timber

internal suspend fun UserAccountManagerMeta.registerProductCoroutine(serial: String) {
    try {
        Timber.tag(UserAccountManagerMeta.TAG).i("Registering product $serial")
        // This check sits inside the try, so the logged-out rejection is also logged before it is
        // rethrown.
        if (state.value !is UserAccountManager.State.LoggedIn) {
            throw IllegalArgumentException("Logged out")
        }
        suspendMetaVoidCoroutine { userManager.registerProduct(serial) }
        Timber.tag(UserAccountManagerMeta.TAG).i("Successfully registered product $serial")
    } catch (e: Exception) {
        Timber.tag(UserAccountManagerMeta.TAG).e("Failed to register product $serial: $e")
        throw e
    }
}
