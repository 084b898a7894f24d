package io.zalvaro.lightmyfire.update.model

/**
 * Firmware version string reported by a device, with its canonical form and the firmware family.
 */
data class DeviceFirmware(val version: String, val canonicalVersion: CanonicalVersion, val family: Family) {
    /**
     * Unknown is a value of its own, so a family is never null.
     */
    enum class Family { DOS, SDOS, Unknown }
}
