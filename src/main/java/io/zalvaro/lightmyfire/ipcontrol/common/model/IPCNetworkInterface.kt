/*
 * Models a network interface as serializable data: its kind, whether it is active, any Wi-Fi
 * connection and its IP settings. A nested Configure type carries the Wi-Fi credentials and IP
 * settings to apply to an interface.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Only hardwareAddress has no default, so decoding fails without it, while a missing wiFi or ip
 * stays null.
 */
@Serializable
data class IPCNetworkInterface(
    val `interface`: Interface = Interface.Unknown,
    val active: Boolean? = null,
    // Accepts both "wiFi" and "wifi" keys when decoding
    @JsonNames("wiFi", "wifi") val wiFi: WiFi? = null,
    val hardwareAddress: String,
    val networkAddresses: List<String> = emptyList(),
    val ip: IP? = null
) {
    @Serializable
    enum class Interface {
        /**
         * The wire names are "ethernet" and "wi-fi"; Unknown keeps its own name and is used when
         * the key is absent.
         */
        @SerialName("ethernet") Ethernet, @SerialName("wi-fi") WiFi, Unknown
    }

    @Serializable
    data class IP(
        val dhcp: Boolean,
        val address: String? = null,
        val netmask: String? = null,
        val router: String? = null,
        val dns: List<String> = emptyList()
    )

    @Serializable
    data class WiFi(
        val ssid: String,
        val bssid: String? = null,
        val band: IPCWiFiBand = IPCWiFiBand.Unknown,
        val signal: Double,
    )

    /**
     * No field here has a default, so both keys must appear when decoding, though either may be
     * null.
     */
    @Serializable
    data class Configure(
        val wiFi: WiFi?,
        val ip: IP?
    ) {

        @Serializable
        data class WiFi(
            val ssid: String,
            val binarySsid: String?,
            val password: String
        )

        /**
         * Unlike the read-side IP, every field here must be given, and dns may be null rather than
         * empty.
         */
        @Serializable
        data class IP(
            val dhcp: Boolean,
            val address: String?,
            val netmask: String?,
            val router: String?,
            val dns: List<String>?
        )
    }

}
