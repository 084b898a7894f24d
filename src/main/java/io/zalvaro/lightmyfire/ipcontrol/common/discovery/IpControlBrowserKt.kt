/*
 * Lets a DeviceEntry from history be probed by passing its addresses to the string-based
 * probeDevice.
 */
@file:JvmName("IpControlBrowserKt")

package io.zalvaro.lightmyfire.ipcontrol.common.discovery

import io.zalvaro.lightmyfire.core.history.model.DeviceEntry
import java.net.Inet4Address
import java.net.InetAddress

// Only the cached device's IPv4 addresses are probed
fun IpControlBrowser.probeDevice(cachedDevice: DeviceEntry) = cachedDevice.networkAddresses
    .filter { networkAddress ->
        try {
            // A hostname may trigger a DNS lookup; if resolution fails it throws and that address
            // is skipped.
            val inetAddress = InetAddress.getByName(networkAddress)
            inetAddress is Inet4Address
        } catch (e: Exception) {
            false
        }
    }
    .forEach { ipAddress -> probeDevice(ipAddress) }
