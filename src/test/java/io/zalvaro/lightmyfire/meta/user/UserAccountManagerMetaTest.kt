/*
 * Builds the account manager over a native user object and a fake API, then polls its state flow
 * until it leaves Unknown. One test expects LoggedOut and the fake's token cleared. The other
 * writes a user.conf holding an access entry under the app's files directory and expects
 * LoggedInOffline.
 */
package io.zalvaro.lightmyfire.meta.user

import android.app.Application
import android.os.Looper
import io.zalvaro.blaze.user.User
import io.zalvaro.lightmyfire.core.user.UserAccountManager
import io.zalvaro.lightmyfire.core.user.data.DTOAmplifierConfigurationList
import io.zalvaro.lightmyfire.core.user.data.UserAccountApi
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The account state through the native user manager's stand-in, which has no logged-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserAccountManagerMetaTest {

    private val application = RuntimeEnvironment.getApplication()

    private val api = object : UserAccountApi {
        // Starts non-null, so reading null later shows that the manager cleared it.
        override var token: String? = "stale"
        override suspend fun getAmplifierConfigurations() = DTOAmplifierConfigurationList(emptyList())
    }

    private fun awaitState(manager: UserAccountManagerMeta): UserAccountManager.State {
        // Up to 200 rounds of about 10 ms each, roughly two seconds, because the state may change
        // only after main-looper work has run. On timeout it returns the last value, even Unknown.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (manager.state.value != UserAccountManager.State.Unknown) return manager.state.value
            Thread.sleep(10)
        }
        return manager.state.value
    }

    private fun manager(): UserAccountManagerMeta {
        // The native user object is created after this load, inside the manager's construction.
        System.loadLibrary("metaandroidd")
        return UserAccountManagerMeta(application, User(), api)
    }

    @Test
    fun loggedOutWithoutStoredCredentialsClearsTheApiToken() {
        val manager = manager()

        assertEquals(UserAccountManager.State.LoggedOut, awaitState(manager))
        // Gives the token clearing, which may follow the state change, a few more rounds before
        // the check.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(null, api.token)
    }

    @Test
    fun storedCredentialsKeepTheAccountUsableOffline() {
        File(application.filesDir, ".config").mkdirs()
        File(application.filesDir, ".config/user.conf").writeText("[user]\naccess=@ByteArray(abc)\n")

        assertEquals(UserAccountManager.State.LoggedInOffline, awaitState(manager()))
    }
}
