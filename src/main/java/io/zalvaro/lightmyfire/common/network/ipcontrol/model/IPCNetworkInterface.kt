/*
 * Serializable models for a network interface's reported state, with a nested Configure payload
 * for setting Wi-Fi and IP. Optional reported fields default to null or empty, so missing keys
 * still decode.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IPCNetworkInterface(
    val `interface`: Interface,
    val wiFi: WiFi? = null,
    val hardwareAddress: String,
    val networkAddresses: List<String> = emptyList(),
    val ip: IP? = null,
) {
    @Serializable
    enum class Interface {
        /**
         * Serialized as "ethernet", and WiFi as "wi-fi"; Unknown has no SerialName, so it uses its
         * own name.
         */
        @SerialName("ethernet") Ethernet,
        @SerialName("wi-fi") WiFi,
        Unknown,
    }

    @Serializable
    data class WiFi(
        val ssid: String,
        val binarySsid: String,
        val band: String,
        val signal: Double,
    )

    @Serializable
    data class IP(
        val dhcp: Boolean,
        val address: String? = null,
        val netmask: String? = null,
        val router: String? = null,
        val dns: List<String> = emptyList(),
    )

    @Serializable
    data class Configure(val wiFi: WiFi?, val ip: IP?) {
        @Serializable
        data class WiFi(val ssid: String, val binarySsid: String?, val password: String)

        @Serializable
        data class IP(
            val dhcp: Boolean,
            val address: String?,
            val netmask: String?,
            val router: String?,
            val dns: List<String>?,
        )
    }
}
