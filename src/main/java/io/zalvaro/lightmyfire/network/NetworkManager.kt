/*
 * Sources that report network addresses per device UUID and stream change events.
 */
package io.zalvaro.lightmyfire.network

import io.reactivex.Observable
import java.net.InetAddress
import java.util.UUID

interface NetworkManager {

    fun getNetworkAddresses(): Map<UUID, List<InetAddress>>

    val observe: Observable<NetworkEvent>
}
