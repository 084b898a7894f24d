/*
 * Describes one resolved Bonjour service and picks an address string for reaching it.
 */
package io.zalvaro.lightmyfire.core.common.discovery.bonjour

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress

data class BonjourService(
    val name: String,
    val type: String,
    val hostName: String,
    val addresses: List<InetAddress>,
    val port: Int,
    val txtRecord: Map<String, String>,
) {

    /**
     * Prefers the first IPv4 address, then falls back to the first IPv6 address in square
     * brackets, so ::1 gives "[::1]" for use in URLs; null when neither exists.
     */
    val bestAddress: String?
        get() {
            return addresses.firstOrNull { it is Inet4Address }?.hostAddress
                ?: addresses.firstOrNull { it is Inet6Address }
                ?.let { "[${it.hostAddress}]" }
        }

    /**
     * typeAll is the DNS-SD meta-query type that lists the service types present.
     */
    companion object {
        const val typeAll = "_services._dns-sd._udp"
        const val typeHttpTcp = "_http._tcp."
        const val typeWhatsup = "_whatsup._tcp."
        const val typeIpControl = "_devialet-http._tcp."
    }
}
