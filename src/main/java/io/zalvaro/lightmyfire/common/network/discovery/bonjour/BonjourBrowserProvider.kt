package io.zalvaro.lightmyfire.common.network.discovery.bonjour

/**
 * Supplies a browser backed by either OS or embedded discovery.
 */
interface BonjourBrowserProvider {

    /**
     * There are two ways to use mDNS/DNS-SD for discovery.
     *
     * @param useCustomEmbeddedDiscovery
     *      `false`: use the OS discovery daemon through Rx2DnssdBindable.
     *
     *      `true`: use the embedded discovery through Rx2DnssdEmbedded.
     */
    fun provide(useCustomEmbeddedDiscovery: Boolean): BonjourBrowser
}
