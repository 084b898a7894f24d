/*
 * Wi-Fi frequency bands reported for a Wifi interface, plus Unknown.
 */
package io.zalvaro.lightmyfire.core.network.model

enum class WiFiBand {
    Unknown,
    Band2_4GHz,
    Band5GHz,
    Band6GHz,
}
