package io.zalvaro.lightmyfire.common.network.discovery.ipcontrol

import io.zalvaro.lightmyfire.common.network.discovery.bonjour.BonjourService

/**
 * Filters services and keeps only those which are IPControl compatible.
 */
interface IpControlServiceFilter {
    /**
     * Determines if [service] is an IP Control compatible service
     * @return `true` if [service] is IP Control compatible, `false` otherwise
     */
    fun isSupported(service: BonjourService): Boolean
}
