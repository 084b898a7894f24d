/*
 * Reads remote settings by key as non-null typed values, with initialize as a separate setup step.
 * It also holds the key names for rating prompt settings.
 */
package io.zalvaro.blaze.utils.config

interface RemoteConfigManager {
    fun initialize()
    fun getDouble(key: String): Double
    fun getLong(key: String): Long
    fun getString(key: String): String
    fun getBoolean(key: String): Boolean

    companion object {
        const val RATING_SETTINGS_BUTTON_ENABLED = "rating_settings_button_enabled"
        const val RATING_CONTEXTUAL_ENABLED = "rating_contextual_enabled"
        /**
         * Read as a number, with a default of 2 in RemoteConfigManagerImp.
         */
        const val RATING_CONTEXTUAL_SESSIONS_REQUIRED = "rating_contextual_sessions_required"
    }
}
