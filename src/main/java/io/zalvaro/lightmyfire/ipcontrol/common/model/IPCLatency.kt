/*
 * Serializable latency setting: the current value, whether it is automatic or manual, optional
 * bounds and default, plus a request body carrying only the new latency.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCLatency(
    val latency: Int,
    val latencyControl: LatencyControl = LatencyControl.Unknown,
    val min: Int? = null,
    val max: Int? = null,
    val default: Int? = null,
) {
    @Serializable
    enum class LatencyControl {
        @SerialName("auto") Auto,
        @SerialName("manual") Manual,
        /**
         * Has no SerialName, so it is encoded as "Unknown"; it is the default when the input omits
         * latencyControl.
         */
        Unknown,
    }

    @Serializable
    data class SetLatency(
        val latency: Int,
    )
}
