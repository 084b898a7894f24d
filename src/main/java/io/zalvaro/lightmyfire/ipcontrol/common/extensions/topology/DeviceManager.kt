package io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology

import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClient
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * Get the IP control client for a specific device and require it to be non-null
 *
 * @throws IllegalArgumentException If the client is null
 */
fun DeviceManager.requireDeviceClient(deviceId: UUID): IpControlClient {
    return requireNotNull(deviceClients[deviceId]) {
        "Could not find IP control client for device $deviceId"
    }
}

/**
 * Get the IP control client for a specific node and require it to be non-null
 *
 * @throws IllegalArgumentException If the client is null
 */
fun DeviceManager.requireNodeClient(nodeId: UUID): Pair<IpControlClient, String> {
    return requireNotNull(getNodeClient(nodeId)) {
        "Could not find IP control client for node $nodeId"
    }
}

/**
 * Get the IP control client for a specific group and require it to be non-null
 *
 * @throws IllegalArgumentException If the client is null
 */
fun DeviceManager.requireGroupClient(groupId: UUID): IpControlClient {
    return requireNotNull(getGroupClient(groupId)) {
        "Could not find IP control client for group $groupId"
    }
}

/**
 * Get the IP control client for a specific system and require it to be non-null
 *
 * @throws IllegalArgumentException If the client is null
 */
fun DeviceManager.requireSystemClient(systemId: UUID): IpControlClient {
    return requireNotNull(getSystemClient(systemId)) {
        "Could not find IP control client for system $systemId"
    }
}

/**
 * Get the device id according to the serial
 *
 * @param serial A device's serial
 * @return The device's id or null
 */
fun DeviceManager.getDeviceId(serial: String): UUID? {
    // If several clients share the serial, the first key in map iteration order wins. No match
    // gives null.
    return deviceClients.filterValues { it.serial == serial }
        .keys
        .firstOrNull()
}

/**
 * Flow the [IpControlClient] for a specific device
 */
fun DeviceManager.observeDeviceClient(deviceId: UUID): Flow<IpControlClient?> {
    // The synthetic DeviceAdded makes the current client (or null) emit at once, without waiting
    // for an event. Int.MAX_VALUE is an unlimited buffer, so Rx events never wait on a slow
    // collector. Each event for this id re-reads the map, so removal yields null. Repeats of the
    // same client are dropped.
    return observe.startWith(DeviceAdded(deviceId))
        .asFlow()
        .buffer(Int.MAX_VALUE)
        .filter { it.nodeId == deviceId }
        .map { deviceClients[deviceId] }
        .distinctUntilChanged()
}
