/*
 * Builds a BonjourBrowserImp from the application's NsdManager and an Rx2Dnssd backend chosen by
 * the flag: embedded when true, bindable otherwise. Each call creates a new backend and browser.
 */
package io.zalvaro.lightmyfire.common.network.discovery.bonjour

import android.app.Application
import android.content.Context
import android.net.nsd.NsdManager

import com.github.druk.rx2dnssd.Rx2Dnssd
import com.github.druk.rx2dnssd.Rx2DnssdBindable
import com.github.druk.rx2dnssd.Rx2DnssdEmbedded

class BonjourBrowserProviderImp(private val application: Application) : BonjourBrowserProvider {

    /**
     * Looked up from the application on every access.
     */
    private val androidDiscovery: NsdManager
        get() = application.getSystemService(Context.NSD_SERVICE) as NsdManager

    override fun provide(useCustomEmbeddedDiscovery: Boolean): BonjourBrowser {
        val customDiscovery: Rx2Dnssd = if (useCustomEmbeddedDiscovery) {
            Rx2DnssdEmbedded(application)
        } else {
            Rx2DnssdBindable(application)
        }
        return BonjourBrowserImp(androidDiscovery, customDiscovery)
    }
}
