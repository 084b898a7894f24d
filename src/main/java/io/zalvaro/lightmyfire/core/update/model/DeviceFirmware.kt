/*
 * Pairs a firmware's raw version text with its parsed form and family.
 */
package io.zalvaro.lightmyfire.core.update.model

data class DeviceFirmware(
    val version: String,
    val canonicalVersion: CanonicalVersion,
    val family: Family
) {

    enum class Family { DOS, SDOS, Unknown }

}
