/*
 * Serializable latency setting holding the current value, its control mode, optional bounds and
 * default, plus a one-field class carrying only a latency.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCSystemLatency(
    val latencyControl: Control = Control.Unknown,
    val latency: Int,
    val min: Int? = null,
    val max: Int? = null,
    val default: Int? = null,
) {
    @Serializable
    enum class Control {
        @SerialName("auto")
        Auto,

        @SerialName("manual")
        Manual,

        Unknown,
    }

    @Serializable
    data class SetLatency(val latency: Int)
}
