/*
 * Sealed states for choosing a Wi-Fi BSSID. Only Refreshing and Ready carry the current BSSID, and
 * Ready also lists candidates. OptimalConfig pairs one candidate with sets of synced and unsynced
 * UUIDs.
 */
package io.zalvaro.lightmyfire.core.network.model

import java.util.UUID

sealed interface WiFiBssidStatus {
    data object Disabled : WiFiBssidStatus

    data class Refreshing(
        val currentBssid: String,
    ) : WiFiBssidStatus

    data object Connecting : WiFiBssidStatus

    data class Ready(
        val currentBssid: String,
        val availableBssids: List<BssidInfo>,
    ) : WiFiBssidStatus

    data class BssidInfo(
        val bssid: String,
        val band: WiFiBand,
        val frequency: Int,
        val signal: Int,
    ) : Comparable<BssidInfo> {
        fun isSignalWeak(): Boolean {
            // -70 itself counts as not weak.
            return signal < -70
        }

        override operator fun compareTo(other: BssidInfo): Int {
            return when {
                band != other.band -> band.compareTo(other.band)
                // Within one band, a weaker signal sorts first: -80 minus -60 gives -20, so -80
                // comes before -60. Equal signals fall back to the BSSID text.
                signal != other.signal -> signal - other.signal
                else -> bssid.compareTo(other.bssid)
            }
        }
    }

    data class OptimalConfig(
        val bssid: BssidInfo,
        val synced: Set<UUID>,
        val notSynced: Set<UUID>,
    )
}
