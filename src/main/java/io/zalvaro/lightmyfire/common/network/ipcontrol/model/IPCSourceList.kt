/*
 * Serializable wrapper that holds a list of IPCSource entries in its sources field.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.Serializable

@Serializable
data class IPCSourceList(
    val sources: List<IPCSource>,
)
