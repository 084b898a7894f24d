/*
 * Presents a set of network managers as one by merging their event streams and their address maps.
 */
package io.zalvaro.lightmyfire.network

import io.reactivex.Observable
import java.net.InetAddress
import java.util.UUID

internal class NetworkManagerMerged(
    private val delegates: Set<NetworkManager>
) : NetworkManager {

    /**
     * Builds a new merged stream on each read, and with no delegates it completes at once.
     */
    override val observe: Observable<NetworkEvent>
        get() = delegates.map(NetworkManager::observe)
            .let { observables -> Observable.merge(observables) }

    override fun getNetworkAddresses(): Map<UUID, List<InetAddress>> =
        buildMap {
            // For a duplicate UUID, the delegate visited last in set order wins, and its list
            // replaces the earlier one.
            delegates.forEach { manager -> putAll(manager.getNetworkAddresses()) }
        }
}
