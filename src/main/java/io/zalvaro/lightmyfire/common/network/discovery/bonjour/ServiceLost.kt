package io.zalvaro.lightmyfire.common.network.discovery.bonjour

/**
 * Describes a service that has been lost.
 * @param[service] the [BonjourService] which has been lost
 */
data class ServiceLost(override val service: BonjourService) : BonjourEvent()
