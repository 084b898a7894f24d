/*
 * Backs RemoteConfigManager with Firebase Remote Config. initialize sets the minimum fetch
 * interval and the built-in defaults, then starts a fetch-and-activate. The getters return
 * whatever values are active at the moment of the call.
 */
package io.zalvaro.blaze.utils.config

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class RemoteConfigManagerImp(
    private val fetchInterval: Long
) : RemoteConfigManager {

    private val firebaseConfig = Firebase.remoteConfig

    /**
     * These values apply until fetched values are activated; for example, getLong on the sessions
     * key returns 2 until then.
     */
    private val defaultValues = mapOf(
        RemoteConfigManager.RATING_SETTINGS_BUTTON_ENABLED to true,
        RemoteConfigManager.RATING_CONTEXTUAL_ENABLED to true,
        RemoteConfigManager.RATING_CONTEXTUAL_SESSIONS_REQUIRED to 2
    )

    override fun initialize() {
        // None of the three calls is awaited, so reads made right after initialize may still see
        // the defaults.
        firebaseConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // fetchInterval is in seconds; fetches inside that window use cached values.
                minimumFetchIntervalInSeconds = fetchInterval
            }
        )
        firebaseConfig.setDefaultsAsync(defaultValues)

        // The empty listener ignores the result, so a failed fetch leaves the earlier or default
        // values active.
        firebaseConfig.fetchAndActivate().addOnCompleteListener {}
    }

    override fun getDouble(key: String): Double = firebaseConfig.getDouble(key)

    override fun getLong(key: String): Long = firebaseConfig.getLong(key)

    override fun getString(key: String): String = firebaseConfig.getString(key)

    override fun getBoolean(key: String): Boolean = firebaseConfig.getBoolean(key)
}
