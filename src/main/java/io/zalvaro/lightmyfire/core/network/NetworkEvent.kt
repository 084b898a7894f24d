/*
 * Change events a network manager emits; three carry the affected device id, while the
 * preferred-interface change carries a node id instead.
 */
package io.zalvaro.lightmyfire.core.network

import java.util.UUID

sealed interface NetworkEvent {
    data class NetworkInterfacesChanged(val deviceId: UUID) : NetworkEvent
    data class WiFiCredentialsChanged(val deviceId: UUID) : NetworkEvent
    data class WiFiBssidStatusChanged(val deviceId: UUID) : NetworkEvent
    data class PreferredNetworkInterfaceChanged(val nodeId: UUID) : NetworkEvent
}
