/*
 * Fetches the account token, logs when one is found, and turns any thrown failure into null.
 */
package io.zalvaro.lightmyfire.meta.user

import android.app.Application
import timber.log.Timber

internal suspend fun fetchMetaToken(application: Application) =
    runCatching { application.fetchMetaUserAccountToken() }
        .onSuccess { Timber.tag(UserAccountManagerMeta.TAG).i("Found credentials") }
        .getOrNull()
