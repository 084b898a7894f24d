/*
 * Event marking a service as no longer available on the network.
 */
package io.zalvaro.lightmyfire.core.common.discovery.bonjour

data class ServiceLost(
    override val service: BonjourService,
) : BonjourEvent()
