package io.zalvaro.lightmyfire.core.assistants.model

/**
 * A when over DeviceAssistant is exhaustive once both Alexa.Disabled and Alexa.Enabled are
 * handled.
 */
sealed class DeviceAssistant {
    sealed class Alexa : DeviceAssistant() {
        /**
         * Alexa is disabled for a Device, with the data needed to configure it.
         */
        data class Disabled(
            val codeChallenge: String,
            val rsaPublicKey: String,
            val scopeData: ScopeData,
            val stateData: String
        ) : Alexa() {

            /**
             * The only per-instance attribute carried with the product id is the device serial
             * number.
             */
            data class ScopeData(
                val productId: String,
                val productInstanceAttributes: ProductInstanceAttributes
            ) {

                data class ProductInstanceAttributes(
                    val deviceSerialNumber: String
                )
            }
        }

        /**
         * Alexa has been enabled on the device for the associated account
         */
        data class Enabled(val accountEmail: String) : Alexa()
    }
}
