/*
 * Serializable shapes for voice assistant state: Alexa status, account and locales, plus locale
 * and do-not-disturb types, each with a nested Set variant carrying the same field.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCSystemVoiceAssistants(
    val alexa: AlexaStatus? = null
) {

    @Serializable
    data class AlexaStatus(
        val status: Status = Status.Unknown,
        val accountEmail: String? = null,
        val availableLocales: List<String> = emptyList()
    ) {

        @Serializable
        enum class Status {

            @SerialName("disabled")
            Disabled,

            @SerialName("multiple")
            Multiple,

            @SerialName("enabled")
            Enabled,

            /**
             * Without a SerialName this is encoded as "Unknown", and it is the value used when
             * status is missing from input.
             */
            Unknown
        }
    }

    @Serializable
    data class AlexaLocale(val locale: String) {
        @Serializable
        data class SetLocale(val locale: String)
    }

    @Serializable
    data class AlexaConfiguration(val doNotDisturbMode: Boolean? = null) {
        @Serializable
        data class SetConfiguration(val doNotDisturbMode: Boolean? = null)
    }
}
