/*
 * Decodes a network status report into a status from a fixed set of serialized names, plus an
 * optional message that is null when the message key is absent.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkStatus(
    @SerialName("id")
    val status: Status,
    val message: String? = null
) {
    @Serializable
    enum class Status {
        @SerialName("connecting")
        Connecting,

        @SerialName("connected")
        Connected,

        @SerialName("disconnected")
        Disconnected,

        @SerialName("password_not_correct")
        PasswordNotCorrect,

        @SerialName("json_error")
        JsonError,
    }
}
