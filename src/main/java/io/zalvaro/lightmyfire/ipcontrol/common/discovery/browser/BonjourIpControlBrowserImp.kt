/*
 * Turns Bonjour found and lost events for one fixed service type into IP control events. A found
 * service must pass isIpControl and carry a serial and an address, and it is then stored by
 * serial. Lost events are matched back through that serial, so only services already reported as
 * found are reported as lost. An event that fails any step becomes null, and mapNotNull drops it.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser

import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourService
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.ServiceFound
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.ServiceLost
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.monitor
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlService
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.ipControlPathRecord
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.isIpControl
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.serialNumberRecord

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

import timber.log.Timber

class BonjourIpControlBrowserImp(private val bonjourBrowser: BonjourBrowser) :
    BonjourIpControlBrowser {

    override fun browse(): Flow<IpControlBrowser.Event> {
        // Each browse call creates this map, and the returned flow captures it, so collecting that
        // same flow twice shares this map.
        val ipControlServices: MutableMap<String, IpControlService> = mutableMapOf()

        return bonjourBrowser.monitor("_devialet-http._tcp.")
            .mapNotNull { event ->
                when (event) {
                    is ServiceFound -> onIpControlServiceFound(ipControlServices, event.service)
                    is ServiceLost -> onIpControlServiceLost(ipControlServices, event.service)
                }
            }
    }

    private fun onIpControlServiceFound(
        services: MutableMap<String, IpControlService>,
        bonjourService: BonjourService
    ): IpControlBrowser.ServiceFound? {
        if (!bonjourService.isIpControl()) return null

        return bonjourService.asIpControlService()?.also { service ->
            Timber.tag(TAG).i("Found IP Control service from Bonjour    : $service")
            // A second found event with the same serial replaces the stored entry and emits
            // ServiceFound again.
            services[service.serial] = service
        }?.let {
            IpControlBrowser.ServiceFound(it)
        }
    }

    private fun onIpControlServiceLost(
        services: MutableMap<String, IpControlService>,
        bonjourService: BonjourService
    ): IpControlBrowser.ServiceLost? {
        // A lost event without a serial record, or for a serial never stored or already removed,
        // yields null and emits nothing.
        return bonjourService.serialNumberRecord
            ?.let { services.remove(it) }
            ?.let { service ->
                Timber.tag(TAG).i("Lost IP Control service from Bonjour     : $service")
                IpControlBrowser.ServiceLost(service)
            }
    }

    private fun BonjourService.asIpControlService(): IpControlService? {
        // The event is dropped as null when the serial record or bestAddress is missing, and
        // basePath falls back to "/" when the path record is absent.
        return IpControlService(
            serial = serialNumberRecord ?: return null,
            host = bestAddress ?: return null,
            port = port,
            basePath = ipControlPathRecord ?: "/",
            origin = IpControlService.Origin.Bonjour,
            timestamp = System.currentTimeMillis()
        )
    }

    companion object {
        private const val TAG = "Io.Dvlt.LightMyFire.IpControlBrowser.IPC"
    }
}
