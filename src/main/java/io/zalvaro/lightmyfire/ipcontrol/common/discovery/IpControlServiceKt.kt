/*
 * Decides whether a discovered device can be driven over IP control, from either a device-info
 * model (isSupported) or a Bonjour service's TXT record (isIpControl). Both apply one rule: an
 * exact IP control version match, then a firmware gate where SDOS passes and DOS must reach
 * minimalDosVersion. The two constants feed both checks, so both stay in step. The TXT getters
 * below return null when a key is absent.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery

import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourService
import io.zalvaro.lightmyfire.core.update.model.CanonicalVersion
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice

private val minimalDosVersion = CanonicalVersion(2, 18, 0, 0)
private const val requiredIpControlVersion = "1"

internal fun IPCDevice.isSupported(): Boolean {
    // This is string equality, not a version comparison, so a device reporting "1.0" fails even
    // though "1" is required.
    if (ipControlVersion != requiredIpControlVersion) return false
    return when (firmwareFamily) {
        IPCDevice.FirmwareFamily.DOS -> {
            CanonicalVersion.parse(release.canonicalVersion) >= minimalDosVersion
        }
        IPCDevice.FirmwareFamily.SDOS -> {
            true
        }
        else -> false
    }
}

internal fun BonjourService.isIpControl(): Boolean {
    // All three conditions must hold, and a missing manufacturer or version record is null, so it
    // fails the equality.
    return manufacturerRecord == "Devialet"
            && ipControlVersionRecord == requiredIpControlVersion
            && isFirmwareSupported()
}

private fun BonjourService.isFirmwareSupported(): Boolean {
    return when (firmwareFamilyRecord) {
        "SDOS" -> true
        "DOS" -> firmwareVersion >= minimalDosVersion
        else -> false
    }
}

private val BonjourService.firmwareVersion: CanonicalVersion
    get() = CanonicalVersion.parse(firmwareVersionRecord ?: "0.0.0.0")

// TXT Records
internal val BonjourService.manufacturerRecord: String?
    get() = txtRecord["manufacturer"]

internal val BonjourService.serialNumberRecord: String?
    get() = txtRecord["serialNumber"]

internal val BonjourService.modelRecord: String?
    get() = txtRecord["model"]

internal val BonjourService.firmwareVersionRecord: String?
    get() = txtRecord["firmwareVersion"]

internal val BonjourService.firmwareFamilyRecord: String?
    get() = txtRecord["firmwareFamily"]

internal val BonjourService.ipControlVersionRecord: String?
    get() = txtRecord["ipControlVersion"]

internal val BonjourService.ipControlPathRecord: String?
    get() = txtRecord["path"]
