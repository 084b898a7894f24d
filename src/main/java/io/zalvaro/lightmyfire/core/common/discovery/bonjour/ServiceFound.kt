/*
 * Event marking a service as found, also sent for already known services.
 */
package io.zalvaro.lightmyfire.core.common.discovery.bonjour

data class ServiceFound(
    override val service: BonjourService,
) : BonjourEvent()
