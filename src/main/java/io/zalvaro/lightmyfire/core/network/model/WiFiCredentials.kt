/*
 * Holds Wi-Fi credentials, a reusable credential blob tied to one firmware family, and an active
 * flag. The default data-class equality compares ByteArray fields by reference, so equals and
 * hashCode are overridden to compare array contents.
 */
package io.zalvaro.lightmyfire.core.network.model

import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware

data class WiFiCredentials(
    val ssid: String,
    val password: ByteArray,
    val encryption: Encryption,
    val reusableCredentials: ByteArray,
    val reusableWith: DeviceFirmware.Family,
    val active: Boolean,
) {
    enum class Encryption { None, WpaPsk }

    override fun equals(other: Any?) =
        other is WiFiCredentials &&
            ssid == other.ssid &&
            password.contentEquals(other.password) &&
            encryption == other.encryption &&
            reusableCredentials.contentEquals(other.reusableCredentials) &&
            reusableWith == other.reusableWith &&
            active == other.active

    /**
     * Folds each field into the hash with multiply-by-31 and uses content hashes for the arrays,
     * so instances that are equal under equals hash the same.
     */
    override fun hashCode() =
        ((((ssid.hashCode() * 31 +
            password.contentHashCode()) * 31 +
            encryption.hashCode()) * 31 +
            reusableCredentials.contentHashCode()) * 31 +
            reusableWith.hashCode()) * 31 +
            active.hashCode()
}
