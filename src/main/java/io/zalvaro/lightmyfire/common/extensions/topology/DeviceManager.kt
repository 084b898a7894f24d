/*
 * Looks up IP control clients on a DeviceManager by id, failing with a descriptive
 * IllegalArgumentException when none exists, and finds a device id from a client's uid.
 */
package io.zalvaro.lightmyfire.common.extensions.topology

import io.zalvaro.lightmyfire.common.network.ipcontrol.client.IpControlClient
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager
import java.util.UUID

fun DeviceManager.requireDeviceClient(deviceId: UUID): IpControlClient = requireNotNull(deviceClients[deviceId]) {
    "Could not find IP control client for device $deviceId"
}

fun DeviceManager.requireSystemClient(systemId: UUID) = requireNotNull(getSystemClient(systemId)) {
    "Could not find IP control client for system $systemId"
}

fun DeviceManager.requireGroupClient(groupId: UUID) = requireNotNull(getGroupClient(groupId)) {
    "Could not find IP control client for group $groupId"
}

fun DeviceManager.requireNodeClient(nodeId: UUID) = requireNotNull(getNodeClient(nodeId)) {
    "Could not find IP control client for node $nodeId"
}

/**
 * Scans every device client; if several share the uid, the first in map iteration order wins, and
 * null means none match.
 */
fun DeviceManager.getDeviceId(clientId: String) = deviceClients
    .filterValues { it.uid == clientId }
    .keys
    .firstOrNull()
