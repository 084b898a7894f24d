/*
 * Models an assistant setup flow for one device as State values, readable directly or through
 * observeState, with helpers that test country support and choose a locale.
 */
package io.zalvaro.lightmyfire.assistants.alexa

import io.reactivex.Observable
import java.util.Locale
import java.util.UUID

interface AlexaConfigurationManager {
    /**
     * States that carry a deviceId refer to the device being set up; Idle, UserTips and Done carry
     * none.
     */
    sealed class State {
        object Idle : State()
        data class ReadyForConfiguration(val deviceId: UUID) : State()
        data class AuthorizingAlexa(val deviceId: UUID) : State()
        data class Configured(val deviceId: UUID) : State()
        data class Error(val deviceId: UUID) : State()
        object UserTips : State()
        object Done : State()
    }

    val observeState: Observable<State>

    val state: State

    fun initialize(deviceId: UUID)

    fun skipConfiguration()

    fun onLoginWithAmazonSuccess(authorizationCode: String, clientId: String, redirectUri: String)

    fun onLoginWithAmazonError()

    fun next()

    fun retry()

    fun finish()

    companion object {
        private val allowedCountries = listOf("FR", "DE", "GB", "US", "ES", "IT", "CA", "AU", "JP", "IN", "NZ",
                "IE", "AT", "SA", "AE")

        // Compares the locale's country code ignoring case, so de-AT gives true; a locale without
        // a country gives false.
        fun isAlexaAvailable(currentLocale: Locale = Locale.getDefault()): Boolean {
            val country = currentLocale.country
            return allowedCountries.any { it.equals(country, ignoreCase = true) }
        }

        // The exact en-IE and en-NZ checks must come before the general en rule, or both would map
        // to en-US; other languages, such as de, also get en-US.
        fun getPreferredLocale(currentLocale: Locale = Locale.getDefault()): Locale {
            return when {
                currentLocale == Locale("en", "IE") -> Locale("en", "GB")
                currentLocale == Locale("en", "NZ") -> Locale("en", "AU")
                currentLocale.language == "en" -> Locale("en", "US")
                currentLocale.language == "fr" -> Locale("fr", "FR")
                currentLocale.language == "es" -> Locale("es", "US")
                else -> Locale("en", "US")
            }
        }
    }
}
