package io.zalvaro.lightmyfire.ipcontrol.setup.scan

/**
 * Enumeration of all possible BLE product type extracted from the Devialet manufacturer-data
 *
 * The given raw value are part of the BLE advertising payload.
 */
internal enum class BleProductType {
    LegacyDOS1,
    LegacyDOS2,
    SDOS,
    DOS,
    Unknown;

    companion object {

        /**
         * Lookup is by exact byte with no masking, so 0x13 or 0x01 yields Unknown.
         */
        val identifierMapping = mapOf(
            0x00.toUByte() to LegacyDOS1,
            0x10.toUByte() to LegacyDOS2,
            0x11.toUByte() to SDOS,
            0x12.toUByte() to DOS
        )

        val dosProductTypes =
            setOf(LegacyDOS1, LegacyDOS2, SDOS, DOS)

        /**
         * Keys of identifierMapping whose type is in dosProductTypes. With the current sets that
         * is all four identifiers.
         */
        val dosProductIdentifiers: Set<UByte> =
            identifierMapping.filterValues { dosProductTypes.contains(it) }.keys

        fun fromRawValue(productIdentifier: UByte): BleProductType =
            identifierMapping[productIdentifier] ?: Unknown
    }
}
