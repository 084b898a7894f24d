/*
 * Picks the first IPv4 or IPv6 entry from an interface's address strings, returns it unchanged,
 * and returns null when no entry matches.
 */
@file:JvmName("NetworkInterfacesKt")

package io.zalvaro.lightmyfire.core.network.model

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress

fun NetworkInterfaces.Interface.ipv4Address(): String? = networkAddresses.firstNotNullOfOrNull {
    // Addresses that cannot be resolved are skipped
    val isIpv4 = try {
        // For a string that is not an address literal, getByName attempts a name lookup; any
        // failure is caught and treated as no match.
        InetAddress.getByName(it) is Inet4Address
    } catch (e: Exception) {
        false
    }
    if (!isIpv4) return@firstNotNullOfOrNull null
    it
}

fun NetworkInterfaces.Interface.ipv6Address(): String? = networkAddresses.firstNotNullOfOrNull {
    // Addresses that cannot be resolved are skipped
    val isIpv6 = try {
        InetAddress.getByName(it) is Inet6Address
    } catch (e: Exception) {
        false
    }
    if (!isIpv6) return@firstNotNullOfOrNull null
    it
}
