/*
 * Accepts a service only when three TXT record entries match fixed values exactly.
 */
package io.zalvaro.lightmyfire.common.network.discovery.ipcontrol

import io.zalvaro.lightmyfire.common.network.discovery.bonjour.BonjourService

/**
 * Internal implementation of the [IpControlServiceFilter]
 */
class IpControlServiceFilterImp : IpControlServiceFilter {
    /**
     * Matching is case-sensitive, and a missing key yields null, which never matches.
     */
    override fun isSupported(service: BonjourService): Boolean =
            service.manufacturerRecord == "Devialet"
                    && service.firmwareFamilyRecord == "SDOS"
                    && service.ipControlVersionRecord == "1"
}
