/*
 * Merges IP Control devices reported by three discovery sources into one map keyed by serial and
 * announces each device's appearance and disappearance as events. start launches one collector per
 * source on an IO worker scope. Each collector updates its own per-source map under updateMutex,
 * then rebuilds the merged services map and emits ServiceFound or ServiceLost for serials that
 * came or went. stop cancels the collectors, clears every map and reports everything last
 * published as lost. probeDevice adds a single device by address, and dumpState prints the
 * per-source contents.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery

import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.BonjourIpControlBrowser
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.BroadcastIpControlBrowser
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.IpControlProbe
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.browser.WhatsUpIpControlBrowser
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class IpControlBrowserImp(
    private val probe: IpControlProbe,
    private val bonjourBrowser: BonjourBrowser,
    private val mainBrowser: BonjourIpControlBrowser,
    private val whatsUpBrowser: WhatsUpIpControlBrowser,
    private val broadcastIpControlBrowser: BroadcastIpControlBrowser
) : IpControlBrowser {

    /**
     * Read and written by start and stop under updateMutex, so several concurrent start calls
     * still launch the watchers only once.
     */
    private var started = false

    private val coroutineScope = workerCoroutineScope(
        dispatcher = Dispatchers.IO,
        tag = TAG
    )

    /**
     * Built with no replay and no buffer, so events emitted while nobody collects are dropped.
     * With collectors present, emit suspends until each one receives the event, and since
     * refreshServiceList emits under updateMutex, a slow collector stalls every source update.
     */
    override val observe = MutableSharedFlow<IpControlBrowser.Event>()
    override val services = MutableStateFlow<Map<String, IpControlService>>(emptyMap())

    /**
     * Per-source maps keyed by serial, each changed only while updateMutex is held; a source's
     * newer entry for a serial replaces its older one.
     */
    private val fromBonjour = mutableMapOf<String, IpControlService>()
    private var fromWhatsUp = mutableMapOf<String, IpControlService>()
    private var fromBroadcast = mutableMapOf<String, IpControlService>()
    /**
     * Filled only by probeDevice; refreshServiceList does not read it, so probed devices reach
     * observe and dumpState but never services.
     */
    private var fromCache = mutableMapOf<String, IpControlService>()

    private val updateMutex = Mutex()

    override fun start() {
        Timber.tag(TAG).i("Starting browser")
        coroutineScope.launch {
            updateMutex.withLock {
                // A repeated start while running returns here without launching a second set of
                // watchers.
                if (started) return@launch
                started = true
                // The watchers are children of the scope's SupervisorJob, so one that fails (the
                // broadcast port taken) leaves the others browsing; cancelChildren() in stop() also
                // cancels them.
                coroutineScope.launch { watchIpControl() }
                coroutineScope.launch { watchWhatsUp() }
                coroutineScope.launch { watchBroadcasts() }
            }
        }
    }

    override fun stop() {
        Timber.tag(TAG).i("Stopping browser and clearing service list.")
        // Runs synchronously before the cleanup coroutine below is launched, so it cancels the
        // watchers and any pending start or probe coroutine but not that cleanup.
        coroutineScope.coroutineContext.cancelChildren()
        coroutineScope.launch {
            updateMutex.withLock {
                if (!started) return@launch
                started = false
                // Only this source's stop is called explicitly; the other browsers end when their
                // collecting coroutines are cancelled.
                bonjourBrowser.stop()
                fromBonjour.clear()
                fromWhatsUp.clear()
                fromBroadcast.clear()
                fromCache.clear()
                // Swaps in the empty map and keeps the previous one, so ServiceLost goes out for
                // exactly the services that had been announced.
                val old = services.getAndUpdate { emptyMap() }
                old.forEach { (_, service) ->
                    observe.emit(IpControlBrowser.ServiceLost(service))
                }
            }
        }
    }

    private suspend fun watchIpControl() {
        mainBrowser.browse().collect { event ->
            updateMutex.withLock {
                event.service.let { service ->
                    when (event) {
                        is IpControlBrowser.ServiceFound -> {
                            fromBonjour[service.serial] = service
                        }
                        is IpControlBrowser.ServiceLost -> {
                            // A ServiceLost for a serial this source never reported removes
                            // nothing, and the refresh that follows finds no difference.
                            fromBonjour.remove(service.serial)
                        }
                    }
                }
                // Rebuilds after every event; when the merged key set is unchanged, no event is
                // emitted.
                refreshServiceList()
            }
        }
    }

    private suspend fun watchWhatsUp() {
        whatsUpBrowser.browse().collect { event ->
            updateMutex.withLock {
                event.service.let { service ->
                    when (event) {
                        is IpControlBrowser.ServiceFound -> {
                            fromWhatsUp[service.serial] = service
                        }
                        is IpControlBrowser.ServiceLost -> {
                            fromWhatsUp.remove(service.serial)
                        }
                    }
                }
                refreshServiceList()
            }
        }
    }

    private suspend fun watchBroadcasts() {
        broadcastIpControlBrowser.browse().collect { event ->
            updateMutex.withLock {
                event.service.let { service ->
                    when (event) {
                        is IpControlBrowser.ServiceFound -> { fromBroadcast[service.serial] = service }
                        is IpControlBrowser.ServiceLost -> { fromBroadcast.remove(service.serial) }
                    }
                }
                refreshServiceList()
            }
        }
    }

    override fun probeDevice(address: String) {
        coroutineScope.launch {
            val service = probe.probe(
                address = address,
                serviceOrigin = IpControlService.Origin.Cache
            ) ?: return@launch
            Timber.tag(TAG).i("Found IP Control service from probe      : $service")
            // The lock covers only the map write; the event is emitted after the lock is released.
            updateMutex.withLock { fromCache[service.serial] = service }
            observe.emit(IpControlBrowser.ServiceFound(service))
        }
    }

    private suspend fun refreshServiceList() {
        // For each serial seen by any source, keeps the entry with the largest timestamp. If
        // Bonjour holds serial S at timestamp 100 and broadcast holds it at 250, the broadcast
        // entry is used. If only Bonjour then drops S, S stays listed and no ServiceLost is
        // emitted until all three sources have dropped it.
        val newServices = buildMap {
            (fromBonjour.keys + fromWhatsUp.keys + fromBroadcast.keys).forEach { serial ->
                listOfNotNull(
                    fromBonjour[serial],
                    fromWhatsUp[serial],
                    fromBroadcast[serial]
                ).maxByOrNull {
                    it.timestamp // Pick the most recent one
                }?.let { service ->
                    put(serial, service)
                }
            }
        }
        val oldServices = services.value
        // Differences are taken by key only, so when the chosen entry for a known serial changes,
        // services is updated silently.
        val added = newServices - oldServices.keys
        val removed = oldServices - newServices.keys
        // Published before any event is emitted, so a collector reacting to an event already sees
        // the new map.
        services.value = newServices
        added.forEach { (_, service) ->
            Timber.tag(TAG).i("Found IP Control service                 : $service")
            observe.emit(IpControlBrowser.ServiceFound(service))
        }
        removed.forEach { (_, service) ->
            Timber.tag(TAG).i("Lost IP Control service                  : $service")
            observe.emit(IpControlBrowser.ServiceLost(service))
        }
    }

    override fun dumpState(stringBuilder: StringBuilder): StringBuilder {
        val builder = super.dumpState(stringBuilder)
        // Created on each call, so this non-thread-safe formatter is never shared between threads.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS", Locale.ROOT)
        builder.append("\tStarted: $started").append('\n')
        // tryLock is used because this function cannot suspend; if an update holds the lock, only
        // the started flag and a notice are written.
        if (updateMutex.tryLock().not()) return builder
            .append("Could not acquire lock to dump internal state")
            .append('\n')
        builder.append("\tDiscovered with Bonjour on _devialet-http._tcp.:")
            .append('\n')
        fromBonjour.forEach { (_, aService) ->
            builder.append("\t\t$aService ${dateFormat.format(Date(aService.timestamp))}")
                .append('\n')
        }
        builder.append("\tDiscovered with Bonjour on _whatsup._tcp.:").append('\n')
        fromWhatsUp.forEach { (_, aService) ->
            builder.append("\t\t$aService ${dateFormat.format(Date(aService.timestamp))}")
                .append('\n')
        }
        builder.append("\tDiscovered with legacy UDP broadcasts:").append('\n')
        fromBroadcast.forEach { (_, aService) ->
            builder.append("\t\t$aService ${dateFormat.format(Date(aService.timestamp))}")
                .append('\n')
        }
        builder.append("\tDiscovered with direct probes:").append('\n')
        fromCache.forEach { (_, aService) ->
            builder.append("\t\t$aService ${dateFormat.format(Date(aService.timestamp))}")
                .append('\n')
        }
        // Releases the lock taken by the successful tryLock above.
        updateMutex.unlock()
        return builder.append('\n')
    }

    companion object {
        private const val TAG = "Io.Dvlt.LightMyFire.IpControlBrowser"
    }
}
