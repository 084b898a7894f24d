/*
 * Network events, each carrying the UUID of the device it concerns.
 */
package io.zalvaro.lightmyfire.network

import java.util.UUID

sealed interface NetworkEvent {

    val deviceId: UUID

    data class NetworkAddressesChanged(override val deviceId: UUID) : NetworkEvent
}
