/*
 * Holds a list of network interfaces as one serializable object under an interfaces field.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.Serializable

@Serializable
data class IPCNetworkInterfaceList(
    val interfaces: List<IPCNetworkInterface>,
)
