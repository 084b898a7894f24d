/*
 * Wraps IPCSource records so a collection serializes as one object under a sources key.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.Serializable

@Serializable
data class IPCSourceList(
    val sources: List<IPCSource>
)
