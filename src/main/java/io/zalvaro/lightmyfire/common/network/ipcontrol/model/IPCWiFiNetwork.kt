/*
 * Kotlinx-serializable record describing one Wi-Fi network by its SSID strings, band, a numeric
 * signal value and a secure flag.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.Serializable

@Serializable
data class IPCWiFiNetwork(
    val ssid: String,
    val binarySsid: String,
    val band: String,
    val signal: Double,
    val secure: Boolean
)
