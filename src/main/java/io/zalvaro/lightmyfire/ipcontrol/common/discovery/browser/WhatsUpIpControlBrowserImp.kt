/*
 * Turns Bonjour discovery of "_whatsup._tcp." services into IP Control found and lost events. Each
 * found service is probed at its best address, and only a successful probe is recorded, keyed by
 * serial, and emitted. A lost service is matched to those records by its "sn" TXT entry, so a loss
 * is reported only for a serial that an earlier probe stored. The map is created once per browse()
 * call and is shared by every collection of the returned flow.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser

import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourService
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.ServiceFound
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.ServiceLost
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.monitor
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class WhatsUpIpControlBrowserImp(
    private val bonjourBrowser: BonjourBrowser,
    private val probe: IpControlProbe,
) : WhatsUpIpControlBrowser {
    override fun browse(): Flow<IpControlBrowser.Event> {
        val services = mutableMapOf<String, IpControlService>()
        val flow = bonjourBrowser.monitor("_whatsup._tcp.")

        return object : Flow<IpControlBrowser.Event> {
            override suspend fun collect(
                collector: FlowCollector<IpControlBrowser.Event>,
            ) {
                // Events are handled one at a time, so a slow probe delays every later found and
                // lost event.
                flow.collect { bonjourEvent ->
                    when (bonjourEvent) {
                        is ServiceFound -> onServiceFound(services, bonjourEvent.service)?.let { collector.emit(it) }
                        is ServiceLost -> onServiceLost(services, bonjourEvent.service)?.let { collector.emit(it) }
                    }
                }
            }
        }
    }

    private suspend fun onServiceFound(
        map: MutableMap<String, IpControlService>,
        service: BonjourService,
    ): IpControlBrowser.ServiceFound? {
        // With no usable address there is nothing to probe, so the service is dropped without
        // logging.
        val ipAddress = service.bestAddress ?: return null
        val ipControlService = probe.probe(ipAddress, IpControlService.Origin.WhatsUp)
        if (ipControlService == null) {
            Timber.tag(TAG).i("Unsuccessful probe for                   : $ipAddress")
            return null
        }
        Timber.tag(TAG).i("Found IP Control service from WhatsUp    : $ipControlService")
        // A later find with the same serial overwrites the earlier entry, so a loss reports only
        // the latest one.
        map[ipControlService.serial] = ipControlService
        return IpControlBrowser.ServiceFound(ipControlService)
    }

    private fun onServiceLost(
        map: MutableMap<String, IpControlService>,
        service: BonjourService,
    ): IpControlBrowser.ServiceLost? {
        // A missing "sn" entry or an untracked serial yields null, so no lost event is emitted.
        val serial = service.txtRecord["sn"] ?: return null
        val ipControlService = map.remove(serial) ?: return null
        Timber.tag(TAG).i("Lost IP Control service from WhatsUp     : $ipControlService")
        return IpControlBrowser.ServiceLost(ipControlService)
    }

    companion object {
        private const val TAG = "Io.Dvlt.LightMyFire.IpControlBrowser.WhatsUp"
    }
}
