/*
 * Snapshot of one device's identity, role, optional network interfaces and timestamps, with a
 * derived list of all its addresses.
 */
package io.zalvaro.lightmyfire.core.history.model

import io.zalvaro.lightmyfire.core.network.model.MacAddress
import io.zalvaro.lightmyfire.core.topology.model.Device
import java.util.UUID

data class DeviceEntry(
    val serial: String,
    val id: UUID,
    val systemId: UUID,
    val groupId: UUID,
    val role: Device.Role,
    val supportsStandby: Boolean,
    val systemName: String?,

    // Network interfaces
    val wifiInterface: NetworkInterface?,
    val ethernetInterface: NetworkInterface?,

    // Timestamps
    val firstSeenAt: Long,
    val lastUpdatedAt: Long,
) {
    /**
     * Rebuilt on each read, with Wi-Fi addresses before Ethernet ones; a null interface adds
     * nothing and duplicates are kept.
     */
    val networkAddresses: List<String>
        get() = buildList {
            wifiInterface?.let { addAll(it.networkAddresses) }
            ethernetInterface?.let { addAll(it.networkAddresses) }
        }

    data class NetworkInterface(
        val hardwareAddress: MacAddress?,
        val networkAddresses: List<String>
    )
}
