/*
 * Copies a DeviceEntry's scalar fields into a RoomDevice row; interface addresses are left out
 * here and stored as separate rows.
 */
@file:JvmName("RoomDeviceKt")

package io.zalvaro.lightmyfire.android.history.model

import io.zalvaro.lightmyfire.core.history.model.DeviceEntry

fun DeviceEntry.toRoomModel(): RoomDevice {
    return RoomDevice(
        serial = serial,
        id = id,
        systemId = systemId,
        groupId = groupId,
        role = role,
        supportsStandby = supportsStandby,
        systemName = systemName,
        firstSeenAt = firstSeenAt,
        lastUpdatedAt = lastUpdatedAt,
    )
}
