/*
 * Extracts a usable SSID from a possibly null WifiInfo, returning null when the value is missing
 * or a placeholder.
 */
@file:JvmName("ConnectivityManagerKt")

package io.zalvaro.blaze.utils.network

import android.net.wifi.WifiInfo
import android.os.Build

internal val WifiInfo?.extractFormattedSsid: String?
    get() {
        val ssid = this?.ssid
        if (ssid != null && isSsidValid(ssid)) {
            // A quoted SSID such as "Home" becomes Home by dropping the first and last characters;
            // an unquoted value is returned unchanged.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                return ssid.subSequence(1, ssid.length - 1).toString()
            } else {
                return ssid
            }
        } else {
            return null
        }
    }

/**
 * Rejects empty strings and the unknown-SSID placeholder, spelled with underscore or space, bare
 * or quoted.
 */
private fun isSsidValid(ssid: String): Boolean {
    return ssid.isNotEmpty() &&
        ssid != "<unknown_ssid>" &&
        ssid != "\"<unknown_ssid>\"" &&
        ssid != "<unknown ssid>" &&
        ssid != "\"<unknown ssid>\"" &&
        (Build.VERSION.SDK_INT < Build.VERSION_CODES.R ||
            ssid != "<unknown ssid>")
}
