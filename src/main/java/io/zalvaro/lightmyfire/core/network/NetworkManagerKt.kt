/*
 * Extension that returns a device's current BSSID from the latest status snapshot, or null when
 * the device is absent, connecting or disabled.
 */
@file:JvmName("NetworkManagerKt")

package io.zalvaro.lightmyfire.core.network

import io.zalvaro.lightmyfire.core.network.model.WiFiBssidStatus
import java.util.UUID

fun NetworkManager.getWifiBssid(deviceId: UUID) =
    when (val status = wiFiBssidStatuses.value[deviceId]) {
        is WiFiBssidStatus.Ready -> status.currentBssid
        is WiFiBssidStatus.Refreshing -> status.currentBssid
        // A device missing from the map is treated the same as one still connecting.
        WiFiBssidStatus.Connecting, null -> null
        WiFiBssidStatus.Disabled -> null
    }
