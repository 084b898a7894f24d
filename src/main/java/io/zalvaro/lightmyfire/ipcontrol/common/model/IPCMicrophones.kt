/*
 * Serializable microphone status that defaults to Unknown when the field is missing from the
 * decoded input.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCMicrophones(
    val status: Status = Status.Unknown,
) {
    /**
     * Enabled, Disabled and Absent use lowercase serial names, while Unknown keeps its constant
     * name.
     */
    @Serializable
    enum class Status {
        @SerialName("enabled")
        Enabled,

        @SerialName("disabled")
        Disabled,

        @SerialName("absent")
        Absent,

        Unknown
    }
}
