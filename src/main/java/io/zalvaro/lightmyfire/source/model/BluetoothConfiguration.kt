/*
 * Bluetooth advertising state plus an optional peer device with its name, nullable address, and
 * connection and pairing flags.
 */
package io.zalvaro.lightmyfire.source.model

data class BluetoothConfiguration(
    val isAdvertising: Boolean,
    val peerDevice: PeerDevice?
) {
    data class PeerDevice(
        val friendlyName: String,
        val address: String?,
        val isConnected: Boolean,
        val isPaired: Boolean
    )
}
