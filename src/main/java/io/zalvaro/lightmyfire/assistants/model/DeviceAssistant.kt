/*
 * Models one device's Alexa state: either enabled with the linked account email, or disabled with
 * the challenge, key, scope and state values that toGenericState copies from the device's report.
 */
package io.zalvaro.lightmyfire.assistants.model

sealed class DeviceAssistant {

    sealed class Alexa: DeviceAssistant() {
        data class Enabled(
            val accountEmail: String
        ): Alexa()

        data class Disabled(
            val codeChallenge: String,
            val rsaPublicKey: String,
            val scopeData: ScopeData,
            val stateData: String,
        ): Alexa() {

            data class ScopeData(
                val productId: String,
                val productInstanceAttributes: ProductInstanceAttributes,
            ) {

                data class ProductInstanceAttributes(
                    val deviceSerialNumber: String,
                )
            }
        }
    }
}
