/*
 * Describes a network state as a serializable status code with an optional message.
 */
package io.zalvaro.lightmyfire.setup.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status is stored under the key "id", and a missing "message" key decodes as null.
 */
@Serializable
data class NetworkStatus(@SerialName("id") val status: Status, @SerialName("message") val message: String? = null) {

    @Serializable
    enum class Status {
        @SerialName("connecting") Connecting,
        @SerialName("connected") Connected,
        @SerialName("disconnected") Disconnected,
        @SerialName("password_not_correct") PasswordNotCorrect,
        @SerialName("json_error") JsonError,
    }
}
