/*
 * Describes one Wi-Fi network as a serializable value with name, band, signal and security flag.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any field is absent.
 */
@Serializable
data class IPCWiFiNetwork(
    val ssid: String,
    val binarySsid: String,
    val band: String,
    val signal: Double,
    val secure: Boolean
)
