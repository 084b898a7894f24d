/*
 * Stores an ordered, comma-separated list of UUIDs under one string key, with the newest entry
 * last.
 */
@file:JvmName("LocalKeysKt")

package io.zalvaro.blaze.utils.config

import io.zalvaro.myfavoritethings.common.config.LocalConfigManager
import java.util.UUID

fun LocalConfigManager.bssidSyncList(): List<UUID> {
    // A missing key gives an empty list, and any entry that fails to parse is dropped.
    return getString(LocalKeys.BSSID_SYNC_LIST)
        ?.split(',')
        ?.mapNotNull { runCatching { UUID.fromString(it) }.getOrNull() }
        ?: emptyList()
}

fun LocalConfigManager.didSyncBssid(systemId: UUID) {
    // Removing and then re-adding moves a repeated ID to the end, so with 50 stored IDs a new one
    // pushes out the oldest.
    setString(
        LocalKeys.BSSID_SYNC_LIST,
        bssidSyncList()
            .filter { it != systemId }
            .plus(systemId)
            .takeLast(LocalKeys.BSSID_SYNC_LIST_MAX_SIZE)
            .joinToString(",")
    )
}
