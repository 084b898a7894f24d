/*
 * Contract for tracking devices reachable through IP control clients. It exposes a stream of
 * device events, the current devices and their clients keyed by device id, and client lookups by
 * system, group or node id.
 */
package io.zalvaro.lightmyfire.topology.ipcontrol

import io.zalvaro.lightmyfire.common.network.ipcontrol.client.IpControlClient
import io.zalvaro.lightmyfire.topology.DeviceEvent
import io.zalvaro.lightmyfire.topology.model.Device
import io.reactivex.Observable
import java.util.UUID

interface DeviceManager {
    val observe: Observable<DeviceEvent>
    val deviceClients: Map<UUID, IpControlClient>
    val devices: Map<UUID, Device>

    fun getSystemClient(systemId: UUID): IpControlClient?
    fun getGroupClient(groupId: UUID): IpControlClient?
    fun getNodeClient(nodeId: UUID): Pair<IpControlClient, String /* NodeType */>?
}
