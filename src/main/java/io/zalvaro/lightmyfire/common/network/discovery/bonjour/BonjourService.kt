package io.zalvaro.lightmyfire.common.network.discovery.bonjour

import java.net.InetAddress

/**
 * Describes a service which was discovered using Bonjour (mDNS).
 * It contains
 *
 * @param[name] the name of this service
 * @param[type] the type of this service
 * @param[hostName] the host name of this service
 * @param[addresses] the IPv4 and IPv6 addresses of this service
 * @param[port] the port the service should be found on
 * @param[txtRecord] the key-value TXT Record of this service
 */
data class BonjourService(
        val name: String,
        val type: String,
        val hostName: String,
        val addresses: List<InetAddress>,
        val port: Int,
        val txtRecord: Map<String, String>
) {
    /**
     * These types end with a trailing dot, except typeAll. typeAll is the DNS-SD meta-query name,
     * which lists the service types on the network rather than service instances. Keep the exact
     * strings when comparing against a service's type.
     */
    companion object {
        /**
         * The type for HTTP/TCP services
         */
        const val typeHttpTcp = "_http._tcp."

        /**
         * The type for IP Control services
         */
        const val typeIpControl = "_devialet-http._tcp."

        /**
         * The type for Whats Up services
         */
        const val typeWhatsup = "_whatsup._tcp."

        /**
         * The type for getting all the services available.
         */
        const val typeAll = "_services._dns-sd._udp"
    }
}
