/*
 * Defines a wake-up call for a MAC address and builds its 102-byte magic packet: six 0xFF bytes,
 * then the address sixteen times.
 */
package io.zalvaro.lightmyfire.core.common.wakeonlan

import io.zalvaro.lightmyfire.core.network.model.MacAddress

interface WakeOnLan {
    suspend fun wakeUp(target: MacAddress)

    @JvmInline
    value class MagicPacket(
        val target: MacAddress
    ) {
        // 6 header bytes followed by the MAC address repeated 16 times
        val content: ByteArray get() {
            // Index 6 maps to rawAddress[0] and index 101 to rawAddress[5].
            return ByteArray(6 + 6 * 16) { index ->
                when (index) {
                    in 0 until 6 -> 0xFF.toByte() // Header : 6 x 0xFF
                    else -> target.rawAddress[index % 6]
                }
            }
        }

        override fun toString(): String {
            return "MagicPacket@[$target]"
        }
    }
}
