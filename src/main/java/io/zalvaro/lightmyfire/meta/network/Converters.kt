/*
 * Converts network settings between two models: it maps PreferredNetworkInterface to and from
 * Configuration.AudioRoutingPolicy one to one, merges several preferences into one value, and
 * builds NetworkInterfaces from a NetworkDescription.
 */
package io.zalvaro.lightmyfire.meta.network

import io.zalvaro.getthepartystarted.NetworkDescription
import io.zalvaro.lightmyfire.core.network.model.NetworkInterfaces
import io.zalvaro.lightmyfire.core.network.model.PreferredNetworkInterface
import io.zalvaro.lightmyfire.core.network.model.WiFiBand
import io.zalvaro.underthebridge.Configuration

fun PreferredNetworkInterface.toMetaModel() = when(this) {
    PreferredNetworkInterface.Auto -> Configuration.AudioRoutingPolicy.AUTO
    PreferredNetworkInterface.PLC -> Configuration.AudioRoutingPolicy.PLC
    PreferredNetworkInterface.Wifi -> Configuration.AudioRoutingPolicy.WIFI
    PreferredNetworkInterface.Unknown -> Configuration.AudioRoutingPolicy.UNKNOWN
}

fun Configuration.AudioRoutingPolicy.toGenericModel() = when(this) {
    Configuration.AudioRoutingPolicy.AUTO -> PreferredNetworkInterface.Auto
    Configuration.AudioRoutingPolicy.PLC -> PreferredNetworkInterface.PLC
    Configuration.AudioRoutingPolicy.WIFI -> PreferredNetworkInterface.Wifi
    Configuration.AudioRoutingPolicy.UNKNOWN -> PreferredNetworkInterface.Unknown
}

/**
 * Gives null for an empty collection, the shared value when all elements are equal, and otherwise
 * Unknown, since any mismatch yields Unknown and Unknown then stays; e.g. [Wifi, Wifi] gives Wifi,
 * [Wifi, PLC, Wifi] gives Unknown.
 */
fun Collection<PreferredNetworkInterface>.reduce() = reduceOrNull { acc, value ->
    if (acc != value) PreferredNetworkInterface.Unknown
    else value
}

fun NetworkDescription.toGenericModel() = NetworkInterfaces(
    wifi = wifi?.let {
        // Throws if the Wi-Fi entry has null addresses; the interface counts as active only when
        // at least one address is present.
        val interfaceAddresses = it.interfaceAddresses!!
        NetworkInterfaces.Wifi(
            active = interfaceAddresses.isNotEmpty(),
            null,
            interfaceAddresses,
            "",
            WiFiBand.Unknown,
            null,
        )
    },
    ethernet = wired?.let {
        // The wired entry follows the same rules: null addresses throw, and an empty list marks
        // the interface inactive.
        val interfaceAddresses = it.interfaceAddresses!!
        NetworkInterfaces.Ethernet(
            active = interfaceAddresses.isNotEmpty(),
            null,
            interfaceAddresses,
        )
    }
)
