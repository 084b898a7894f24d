package io.zalvaro.lightmyfire.ipcontrol.setup.connection

import io.reactivex.Completable

/**
 * Configures the Wi-Fi network of a device being set up.
 */
interface NetworkConfigurator
{
    fun connect(credentials: Credentials): Completable

    // Either a plain SSID and password, or a payload already encrypted for the device.
    sealed interface Credentials {
        /**
         * The credentials are sent in plain text and will be encrypted internally.
         */
        data class Full(
            val ssid: String,
            val password: String,
        ): Credentials {
            // Mask the password from logs
            override fun toString() = "[ssid = $ssid, password = *** REDACTED ***]"
        }

        /**
         * The credentials are sent encrypted.
         */
        class PreBaked(val encryptedCredentials: ByteArray): Credentials
    }
}
