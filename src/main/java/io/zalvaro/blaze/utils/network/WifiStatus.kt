/*
 * Immutable snapshot of the Wi-Fi enabled and connected flags plus an optional SSID.
 */
package io.zalvaro.blaze.utils.network

data class WifiStatus(
    val enabled: Boolean,
    val connected: Boolean,
    val ssid: String?
)
