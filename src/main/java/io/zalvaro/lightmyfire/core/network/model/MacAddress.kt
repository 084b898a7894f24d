package io.zalvaro.lightmyfire.core.network.model


/**
 * Represents a MAC address.
 *
 * Can be created from a string (using the MacAddress class constructor or safeParse()) or a byte array, then can be
 * displayed as a string or a byte array.
 *
 * @constructor Create a MAC address from a string.
 * @throws IllegalArgumentException If the given string is not in the format XX:XX:XX:XX:XX:XX, or if this byte array
 *   does not have a size of six.
 */
@JvmInline
value class MacAddress(val rawAddress: ByteArray) {
    /**
     * Falls back to the all-zero string, which parses to six zero bytes.
     */
    constructor(address: String = "00:00:00:00:00:00") : this(parseAddress(address))

    init {
        // Also guards the ByteArray constructor, which skips parsing entirely.
        require(rawAddress.size == 6) { "Invalid MAC address (wrong raw array size): ${rawAddress.size}" }
    }

    override fun toString(): String {
        // Bytes are widened to unsigned before hex formatting, so 0xFF prints "ff" rather than
        // "-1", and 0x0A is padded to "0a".
        return rawAddress.joinToString(":") { it.toUByte().toString(16).padStart(2, '0') }
    }

    companion object {
        private fun parseAddress(address: String): ByteArray {
            require(address.length == 17) { "Invalid MAC (wrong size): $address" }
            val result = requireNotNull(macAddressRegex.matchEntire(address)) { "Invalid MAC (invalid format): $address" }
            return ByteArray(macAddressRegexGroupNames.size) { index ->
                val groupName = macAddressRegexGroupNames[index]
                val value = result.groups[groupName]?.value
                    ?: throw IllegalArgumentException("Invalid MAC (invalid byte #$groupName): $address")
                // Parsed as unsigned because "FF" (255) would overflow a signed byte parse;
                // narrowing keeps the bit pattern, giving -1.
                value.toUByte(16).toByte()
            }
        }

        /**
         * Returns null instead of throwing on any malformed string.
         */
        fun safeParse(address: String): MacAddress? = runCatching { MacAddress(address) }.getOrNull()

        private val macAddressRegex =
            """(?<B1>[a-fA-F0-9][a-fA-F0-9]):(?<B2>[a-fA-F0-9][a-fA-F0-9]):(?<B3>[a-fA-F0-9][a-fA-F0-9]):(?<B4>[a-fA-F0-9][a-fA-F0-9]):(?<B5>[a-fA-F0-9][a-fA-F0-9]):(?<B6>[a-fA-F0-9][a-fA-F0-9])""".toRegex()
        private val macAddressRegexGroupNames = listOf("B1", "B2", "B3", "B4", "B5", "B6")
    }
}
