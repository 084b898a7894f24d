/*
 * Decodes a JSON object whose required latency field holds an integer.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCLatency(
    @SerialName("latency")
    val latency: Int,
)
