/*
 * Holds the microphone status decoded by kotlinx.serialization, where enabled, disabled and absent
 * map to the first three entries.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class IPCMicrophones(
    val status: Status = Status.Unknown,
) {
    @Serializable
    internal enum class Status {
        @SerialName("enabled") Enabled,
        @SerialName("disabled") Disabled,
        @SerialName("absent") Absent,
        /**
         * Unknown is the default, so it is used when the status field is missing.
         */
        Unknown
    }
}
