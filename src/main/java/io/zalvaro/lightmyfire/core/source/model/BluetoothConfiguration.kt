/*
 * Bluetooth state: whether advertising, plus an optional peer device whose address may also be
 * null.
 */
package io.zalvaro.lightmyfire.core.source.model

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
