/*
 * Immutable snapshot of whether Bluetooth is enabled and BLE is available.
 */
package io.zalvaro.blaze.utils.network

data class BluetoothStatus(
    val enabled: Boolean,
    val bleAvailable: Boolean
)
