/*
 * Models a device's voice-assistant settings as serializable data, where alexa holds either a
 * disabled variant (code challenge, RSA public key, scope data, state) or an enabled variant
 * (account email). Which subclass to read or write is left to DeviceAlexaSerializer, because the
 * sealed Alexa base has no serializer of its own. Authorize sits inside Alexa but does not extend
 * it.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.DeviceAlexaSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCDeviceVoiceAssistants(
    @Serializable(with = DeviceAlexaSerializer::class)
    val alexa: Alexa? = null,
) {

    sealed class Alexa {
        @Serializable
        data class Authorize(
            val encryptedAuthorizationCode: String,
            val encryptedAesKey: String,
            val clientId: String,
            val redirectUri: String,
            val state: String,
        )

        @Serializable
        enum class Status {
            /**
             * Only Disabled and Enabled get lowercase serial names; Unknown keeps its declared
             * name and is the default status in both variants.
             */
            @SerialName("disabled")
            Disabled,
            @SerialName("enabled")
            Enabled,
            Unknown
        }
    }

    @Serializable
    data class AlexaDisabled(
        val status: Alexa.Status = Alexa.Status.Unknown,
        val codeChallenge: String,
        val rsaPubKey: String,
        val scopeData: ScopeData,
        val state: String
    ) : Alexa() {

        @Serializable
        data class ScopeData(
            val productID: String,
            val productInstanceAttributes: ProductInstanceAttributes,
        ) {
            @Serializable
            data class ProductInstanceAttributes(
                val deviceSerialNumber: String
            )
        }
    }

    @Serializable
    data class AlexaEnabled(
        val status: Alexa.Status = Alexa.Status.Unknown,
        val accountEmail: String
    ) : Alexa()
}
