package io.zalvaro.lightmyfire.core.assistants.alexa

import io.reactivex.Observable
import java.util.Locale
import java.util.UUID

/**
 * Holds the state of the Alexa configuration flow of a device
 */
interface AlexaConfigurationManager {

    /**
     * @param deviceId the device id to configure
     */
    fun initialize(deviceId: UUID)

    val state: State

    val observeState: Observable<State>

    /**
     * Skip the Alexa configuration
     */
    fun skipConfiguration()

    /**
     * Move to the next step of the configuration
     */
    fun next()

    /**
     * Called with the authorization info of a successful LWA login.
     */
    fun onLoginWithAmazonSuccess(authorizationCode: String, clientId: String, redirectUri: String)

    fun onLoginWithAmazonError()

    /**
     * Finish the Alexa configuration
     */
    fun finish()

    /**
     * Retry the Alexa configuration
     */
    fun retry()

    sealed class State {
        /** Alexa configuration initializing */
        object Idle : State()

        /**
         * Alexa configuration ready to be configured
         */
        data class ReadyForConfiguration(val deviceId: UUID) : State()

        /**
         * Authorizing Alexa on the device
         */
        data class AuthorizingAlexa(val deviceId: UUID) : State()

        /**
         * The device Alexa has been configured
         */
        data class Configured(val deviceId: UUID) : State()

        /**
         * Alexa configuration failed for the device
         */
        data class Error(val deviceId: UUID) : State()

        /**
         * Showing tips to the user
         */
        object UserTips : State()

        /**
         * Alexa configuration flow is over
         */
        object Done : State()
    }

    companion object {

        private val allowedCountries = listOf(
            "FR", "DE", "GB", "US", "ES", "IT", "CA",
            "AU", "JP", "IN", "NZ", "IE", "AT", "SA", "AE"
        )

        /**
         * Tell if Alexa can be configured for the given country, compared case-insensitively
         */
        fun isAlexaAvailable(countryIsoCode: String): Boolean {
            // Each allowed code is compared ignoring case, so "fr" matches "FR". An empty or
            // unlisted code gives false.
            return allowedCountries.map { countryIsoCode.contentEquals(it, true) }.any { it }
        }

        /**
         * Returned the fixed locale for the device based on the user locale
         */
        fun getPreferredLocale(currentLocale: Locale = Locale.getDefault()): Locale {
            // Branches are tried in order. The exact en_IE and en_NZ checks must stay above the
            // generic English branch, or those locales would become en_US.
            return when {
                // Locale equality also compares script and variant, so an en_IE locale that
                // carries a variant skips this branch and maps to en_US.
                currentLocale == Locale("en", "IE") -> Locale("en", "GB")
                currentLocale == Locale("en", "NZ") -> Locale("en", "AU")
                currentLocale.language.equals("en") -> Locale("en", "US")
                currentLocale.language.equals("fr") -> Locale("fr", "FR")
                // Every Spanish locale, es_ES included, maps to es_US. Unlisted languages such as
                // German fall back to en_US.
                currentLocale.language.equals("es") -> Locale("es", "US")
                else -> Locale("en", "US")
            }
        }
    }
}
