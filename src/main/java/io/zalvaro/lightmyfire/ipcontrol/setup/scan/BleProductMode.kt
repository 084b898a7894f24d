/*
 * Turns a raw advertised mode byte into one of four named modes by looking up its low two bits.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.scan

/**
 * All possible BLE product modes
 */
enum class BleProductMode {
    Spark,
    Bluetooth,
    Optical,
    Setup,
    Unknown;

    companion object {

        private val rawValueMask: UByte = 3u

        val modeMapping: Map<UByte, BleProductMode> = mapOf(
            0u.toUByte() to Spark,
            1u.toUByte() to Bluetooth,
            2u.toUByte() to Optical,
            3u.toUByte() to Setup
        )

        fun fromRawValue(rawProductMode: UByte): BleProductMode {
            // The mask keeps bits 0–1, so 0x07 becomes 3, which maps to Setup. Every masked value
            // from 0 to 3 is a key, so this lookup never yields Unknown.
            return modeMapping[rawProductMode and rawValueMask] ?: Unknown
        }
    }
}
