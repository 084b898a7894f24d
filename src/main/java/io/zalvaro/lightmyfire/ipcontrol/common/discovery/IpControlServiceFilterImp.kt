package io.zalvaro.lightmyfire.ipcontrol.common.discovery

import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourService
import io.zalvaro.lightmyfire.core.update.model.CanonicalVersion

class IpControlServiceFilterImp : IpControlServiceFilter {

    override fun isSupported(service: BonjourService): Boolean =
        isIpControl(service) && isFirmwareSupported(service)

    private fun isIpControl(service: BonjourService) =
        service.manufacturerRecord == "Devialet" && service.ipControlVersionRecord == "1"

    private fun isFirmwareSupported(service: BonjourService): Boolean {
        // The && binds tighter than ||, so the version check applies only to DOS.
        return service.firmwareFamilyRecord == "SDOS" ||
            service.firmwareFamilyRecord == "DOS" && service.getFirmwareVersion() >= minimalDosVersion
    }

    private fun BonjourService.getFirmwareVersion(): CanonicalVersion =
        CanonicalVersion.parse(firmwareVersionRecord ?: "0.0.0.0")

    companion object {
        private val minimalDosVersion = CanonicalVersion(2, 18, 0, 0)
    }
}
