/*
 * Choices for which network interface to prefer, including automatic selection.
 */
package io.zalvaro.lightmyfire.core.network.model

enum class PreferredNetworkInterface {
    Auto,
    Wifi,
    PLC,
    Unknown,
}
