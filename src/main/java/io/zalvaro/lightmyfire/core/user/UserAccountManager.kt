package io.zalvaro.lightmyfire.core.user

import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration
import io.zalvaro.lightmyfire.core.user.model.UserInfo
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow

/**
 * The user account: its state, the account operations and the amplifier configurations stored in it.
 */
interface UserAccountManager {

    sealed class State {
        object Unknown : State()
        object LoggedOut : State()
        object LoggingIn : State()
        /** Logged out of the native manager, but a stored token keeps the account usable. */
        object LoggedInOffline : State()
        data class LoggedIn(val userInfo: UserInfo) : State()

        override fun toString(): String = this::class.java.simpleName
    }

    val state: StateFlow<State>

    suspend fun register(email: String, firstName: String, lastName: String, password: String, subscribeToNewsletter: Boolean)
    suspend fun login(email: String, password: String)
    suspend fun logout()
    suspend fun requestPasswordReset(email: String)
    suspend fun resetPassword(email: String, newPassword: String, token: String)
    suspend fun deleteAccount()
    suspend fun setUserNames(firstName: String, lastName: String)
    suspend fun registerProduct(serial: String)
    suspend fun unregisterProduct(serial: String)
    suspend fun setNewsletterStatus(subscribed: Boolean)
    suspend fun refreshAmplifierConfigurations(): List<AmplifierConfiguration.Selectable>

    fun dumpState(stringBuilder: StringBuilder = StringBuilder()): StringBuilder =
        stringBuilder.appendLine("\uD83D\uDFE2 Dumping state of ${this::class.java.simpleName}")
            .appendLine("\t State = ${state.value}")

    companion object {
        /** Only the Chinese region requires a user account (the region the application computes). */
        fun isUserAccountRequired(countryIsoCode: String): Boolean =
            countryIsoCode.contentEquals(Locale.CHINA.country, ignoreCase = true)
    }
}
