/*
 * Declares a Chromecast setup flow for one device: callers start it with initialize, advance it
 * with terms acceptance, a data-sharing choice, skip or finish, and observe progress through
 * state.
 */
package io.zalvaro.lightmyfire.core.source.chromecast

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.flow.StateFlow

interface ChromecastConfigurationManager {

    /**
     * Every state except Idle and Completed carries the UUID of the device being configured.
     */
    sealed interface State {
        object Idle : State
        data class ReadyForConfiguration(val deviceId: UUID) : State
        data class ConfiguringChromecast(val deviceId: UUID) : State
        data class ConfiguringDataSharing(val deviceId: UUID) : State
        data class ConfigureGoogleHome(val deviceId: UUID) : State
        data class DataSharing(val deviceId: UUID) : State
        data class ChromecastConfigurationError(val deviceId: UUID) : State
        data class DataSharingConfigurationError(val deviceId: UUID) : State
        object Completed : State
    }

    val state: StateFlow<State>
    fun initialize(deviceId: UUID)
    fun acceptTermsOfServices()
    fun setChromecastDataSharingPolicy(allowed: Boolean)
    fun skip()
    fun finish()

    companion object {
        // Only the China country code is rejected, ignoring case: "cn" gives false, while "FR" or
        // an empty string gives true.
        fun isChromecastSupported(countryIsoCode: String): Boolean =
            !countryIsoCode.contentEquals(Locale.CHINA.country, ignoreCase = true)
    }
}
