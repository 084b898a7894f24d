/*
 * Holds the preferences file name, key names and the cap on BSSID sync entries.
 */
package io.zalvaro.blaze.utils.config

object LocalKeys {
    const val PREFS_NAME = "io.zalvaro.blaze_prefs"
    const val LAUNCHES = "launches"

    const val BSSID_SYNC_LIST = "settings.network.bssidSyncList"
    const val BSSID_SYNC_LIST_MAX_SIZE = 50
}
