/*
 * Wraps decoded network interfaces; interfaces has no default, so input must include it.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.Serializable

@Serializable
internal data class IPCNetworkInterfaceList(
    val interfaces: List<IPCNetworkInterface>,
)
