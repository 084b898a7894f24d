package io.zalvaro.lightmyfire.common.network.discovery.bonjour

/**
 * Describes a service that has been discovered.
 * @param[service] the [BonjourService] which has been found
 */
data class ServiceFound(override val service: BonjourService) : BonjourEvent()
