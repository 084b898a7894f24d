/*
 * Contract for reading and observing Wi-Fi, Bluetooth and location state, with calls to turn Wi-Fi
 * and location on and to start up.
 */
package io.zalvaro.blaze.utils.network

import android.app.Activity
import io.reactivex.Observable

interface ConnectivityManager {
    val wifiStatus: WifiStatus
    fun refreshWifiSsids()
    fun activateWifi()
    val observeWifiState: Observable<WifiStatus>

    val bluetoothStatus: BluetoothStatus
    val observeBluetoothState: Observable<BluetoothStatus>

    val locationEnabled: Boolean
    val observeLocationState: Observable<Boolean>
    fun activateLocation(activity: Activity)

    fun initialize()

    /**
     * Takes an optional builder, defaulting to a fresh one, and returns a StringBuilder, so
     * callers can pass their own.
     */
    fun dumpState(stringBuilder: StringBuilder = StringBuilder()): StringBuilder
}
