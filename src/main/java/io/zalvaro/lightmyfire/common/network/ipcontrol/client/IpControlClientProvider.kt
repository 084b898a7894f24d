package io.zalvaro.lightmyfire.common.network.ipcontrol.client

import io.zalvaro.lightmyfire.common.network.discovery.bonjour.BonjourService

/**
 * Provides a client for a Bonjour service
 */
interface IpControlClientProvider {
    /**
     * Returns null when no client can be built. The manager then logs and skips the service.
     */
    fun provide(service: BonjourService): IpControlClient?
}
