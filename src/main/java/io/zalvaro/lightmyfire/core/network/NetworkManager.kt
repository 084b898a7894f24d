/*
 * Exposes per-node network state as UUID-keyed maps, a stream of change events, and suspending
 * operations that compute or apply a WiFi BSSID choice per system. Most state is read as plain
 * maps, but BSSID statuses live in a StateFlow, so callers either read its current value or
 * collect it. The default dumpState reads each collection once and writes an indented text report.
 */
package io.zalvaro.lightmyfire.core.network

import io.zalvaro.lightmyfire.core.network.model.NetworkInterfaces
import io.zalvaro.lightmyfire.core.network.model.PreferredNetworkInterface
import io.zalvaro.lightmyfire.core.network.model.WiFiBssidStatus
import io.zalvaro.lightmyfire.core.network.model.WiFiCredentials
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

interface NetworkManager {
    val observe: Observable<NetworkEvent>
    val managedNodes: Set<UUID>
    val networkInterfaces: Map<UUID, NetworkInterfaces>
    val preferredNetworkInterfaces: Map<UUID, PreferredNetworkInterface>
    val wiFiCredentials: Map<UUID, WiFiCredentials>
    val wiFiBssidStatuses: StateFlow<Map<UUID, WiFiBssidStatus>>

    fun setPreferredNetworkInterface(
        nodeId: UUID,
        preferredNetworkInterface: PreferredNetworkInterface
    ): Completable

    suspend fun computeOptimalWiFiBssid(systemId: UUID, refresh: Boolean = false): WiFiBssidStatus.OptimalConfig?
    suspend fun refreshWifiBssidStatus(deviceId: UUID): WiFiBssidStatus
    suspend fun optimizeWiFiBssid(systemId: UUID, withRefresh: Boolean = false)

    /**
     * Appends to the builder it is given and returns that same builder, so several dumps can be
     * chained into one report; a fresh builder is used when none is passed.
     */
    fun dumpState(stringBuilder: StringBuilder = StringBuilder()): StringBuilder {
        // this::class resolves to the runtime class, so the header names the concrete
        // implementation rather than the interface.
        stringBuilder.append("🟢 Dumping state of ${this::class.java.simpleName}")
        stringBuilder.appendLine()
        stringBuilder.append("\tNetwork interfaces:")
        stringBuilder.appendLine()
        networkInterfaces.forEach { (deviceId, networkInterfaces) ->
            stringBuilder.append("\t\t$deviceId")
            stringBuilder.appendLine()
            stringBuilder.append("\t\t\tWifi = ${networkInterfaces.wifi}")
            stringBuilder.appendLine()
            stringBuilder.append("\t\t\tEthernet = ${networkInterfaces.ethernet}")
            stringBuilder.appendLine()
        }

        stringBuilder.append("\tPreferred network interfaces:")
        stringBuilder.appendLine()
        preferredNetworkInterfaces.forEach { (nodeId, preferredNetworkInterface) ->
            stringBuilder.append("\t\t$nodeId = $preferredNetworkInterface")
            stringBuilder.appendLine()
        }

        stringBuilder.append("\tWiFi credentials")
        stringBuilder.appendLine()
        wiFiCredentials.forEach { (deviceId, wiFiCredentials) ->
            stringBuilder.append("\t\t$deviceId = $wiFiCredentials")
            stringBuilder.appendLine()
        }

        stringBuilder.append("\tWiFi BSSID statuses")
        stringBuilder.appendLine()
        // Reads the flow's value once, so the dump shows the statuses at this moment instead of
        // subscribing.
        wiFiBssidStatuses.value.forEach { (deviceId, bssidStatus) ->
            stringBuilder.append("\t\t$deviceId = $bssidStatus")
            stringBuilder.appendLine()
        }

        // The trailing blank line separates this report from anything appended next to the same
        // builder.
        stringBuilder.appendLine()

        return stringBuilder
    }
}
