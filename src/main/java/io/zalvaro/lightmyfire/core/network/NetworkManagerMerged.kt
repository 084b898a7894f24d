/*
 * Presents several NetworkManager delegates as one manager. Node sets and maps are rebuilt from
 * every delegate on each read, events merge all delegate streams, and BSSID statuses are combined
 * into one state flow. Per-node calls go to the first delegate whose managedNodes contains the id;
 * if none does, they fail with IllegalArgumentException.
 */
package io.zalvaro.lightmyfire.core.network

import io.zalvaro.lightmyfire.core.network.model.NetworkInterfaces
import io.zalvaro.lightmyfire.core.network.model.PreferredNetworkInterface
import io.zalvaro.lightmyfire.core.network.model.WiFiBssidStatus
import io.zalvaro.lightmyfire.core.network.model.WiFiCredentials
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

internal class NetworkManagerMerged(private val delegates: Set<NetworkManager>) : NetworkManager {
    /**
     * Hosts the eager collection behind wiFiBssidStatuses.
     */
    private val coroutineScope = workerCoroutineScope()

    override val observe: Observable<NetworkEvent>
        get() = Observable.merge(delegates.map { it.observe })

    override val managedNodes: Set<UUID>
        get() = delegates.map { it.managedNodes }.reduce { acc, set -> acc + set }

    /**
     * If two delegates report the same node id, the later one in the set's iteration order
     * overwrites the earlier entry.
     */
    override val networkInterfaces: Map<UUID, NetworkInterfaces>
        get() = buildMap { delegates.forEach { putAll(it.networkInterfaces) } }

    /**
     * Map plus keeps the right-hand value, so later delegates win on duplicate keys, as in
     * networkInterfaces.
     */
    override val preferredNetworkInterfaces: Map<UUID, PreferredNetworkInterface>
        get() = delegates.map { it.preferredNetworkInterfaces }.reduce { acc, map -> acc + map }

    override val wiFiCredentials: Map<UUID, WiFiCredentials>
        get() = delegates.map { it.wiFiCredentials }.reduce { acc, map -> acc + map }

    /**
     * combine emits only after every delegate flow has emitted, so the state stays emptyMap until
     * then. After that, each change in any delegate re-merges all maps, for example {n1:s1} and
     * {n2:s2} giving {n1:s1, n2:s2}.
     */
    override val wiFiBssidStatuses: StateFlow<Map<UUID, WiFiBssidStatus>> = delegates
        .map { it.wiFiBssidStatuses }
        .toTypedArray()
        .let { combine(*it) { maps -> maps.reduce { acc, map -> acc + map } } }
        .stateIn(coroutineScope, SharingStarted.Eagerly, emptyMap())

    override fun setPreferredNetworkInterface(
        nodeId: UUID,
        preferredNetworkInterface: PreferredNetworkInterface
    ): Completable =
        getDelegate(nodeId).flatMapCompletable {
            it.setPreferredNetworkInterface(nodeId, preferredNetworkInterface)
        }

    /**
     * requireNotNull throws IllegalArgumentException with this message.
     */
    override suspend fun refreshWifiBssidStatus(deviceId: UUID): WiFiBssidStatus =
        requireNotNull(delegates.firstOrNull { deviceId in it.managedNodes }) {
            "Could not find delegate for device $deviceId"
        }.refreshWifiBssidStatus(deviceId)

    override suspend fun computeOptimalWiFiBssid(
        systemId: UUID,
        refresh: Boolean
    ): WiFiBssidStatus.OptimalConfig? =
        requireNotNull(delegates.firstOrNull { systemId in it.managedNodes }) {
            "Could not find delegate for system $systemId"
        }.computeOptimalWiFiBssid(systemId, refresh)

    override suspend fun optimizeWiFiBssid(systemId: UUID, withRefresh: Boolean) =
        delegates
            .firstOrNull { systemId in it.managedNodes }
            ?.optimizeWiFiBssid(systemId, withRefresh)
            ?: throw IllegalArgumentException("Could not find delegate for system $systemId")

    private fun getDelegate(nodeId: UUID): Single<NetworkManager> =
        Single.fromCallable {
            delegates.firstOrNull { nodeId in it.managedNodes }
                ?: throw IllegalArgumentException("Could not find delegate for node $nodeId")
        }

    override fun dumpState(stringBuilder: StringBuilder): StringBuilder {
        // Dump this manager's own state first
        super.dumpState(stringBuilder)

        // Then dump each delegate's state
        delegates.forEach {
            it.dumpState(stringBuilder)
        }

        return stringBuilder
    }
}
