/*
 * Serializable models for the Alexa voice-assistant state: a status with account and available
 * locales, plus configuration and locale models, each nesting a Set payload with the same single
 * field.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCSystemVoiceAssistants(
    val alexa: AlexaStatus? = null,
) {
    @Serializable
    data class AlexaStatus(
        val status: Status = Status.Unknown,
        val accountEmail: String? = null,
        val availableLocales: List<String> = emptyList(),
    ) {
        /**
         * Unknown has no SerialName, so it keeps its Kotlin name as its serialized value.
         */
        @Serializable
        enum class Status {
            @SerialName("disabled")
            Disabled,

            @SerialName("multiple")
            Multiple,

            @SerialName("enabled")
            Enabled,
            // Default when no status is given
            Unknown,
        }
    }

    /**
     * A null default lets the do-not-disturb flag be omitted from decoded input.
     */
    @Serializable
    data class AlexaConfiguration(
        val doNotDisturbMode: Boolean? = null,
    ) {
        @Serializable
        data class SetConfiguration(
            val doNotDisturbMode: Boolean? = null,

        )
    }

    /**
     * locale has no default, so decoding fails when it is absent.
     */
    @Serializable
    data class AlexaLocale(
        val locale: String,
    ) {
        @Serializable
        data class SetLocale(
            val locale: String,
        )
    }
}
