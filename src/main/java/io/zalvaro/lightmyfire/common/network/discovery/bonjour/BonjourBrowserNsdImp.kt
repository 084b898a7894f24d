/*
 * Browses DNS-SD services through Android's NsdManager, keeps a list of resolved services and
 * publishes found and lost events on an Rx subject. start launches one coroutine per service type
 * that collects a callbackFlow wrapping a discovery listener, and restarts it after a delay
 * whenever the flow ends. Each found service is recorded as pending and sent through a bounded
 * channel, which one long-lived consumer drains, resolving services one at a time. Coroutine code
 * changes both shared lists inside withContext(mainDispatcher). Lost services and services cleared
 * by stop stay in the channel but are skipped when their turn comes, because they are no longer
 * pending.
 */
package io.zalvaro.lightmyfire.common.network.discovery.bonjour

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import io.reactivex.subjects.PublishSubject
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class BonjourBrowserNsdImp(
    private val nsdManager: NsdManager,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BonjourBrowser {

    /**
     * Uncaught failures in launched coroutines are logged here instead of crashing the app.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { context, throwable ->
        Timber.tag(TAG).e(throwable, "Silenced exception in $context: ${throwable.message}")
    }
    /**
     * SupervisorJob keeps a failing child, such as one discovery loop, from cancelling its
     * siblings or the resolution consumer started in init.
     */
    private val coroutineScope = CoroutineScope(
        SupervisorJob() + coroutineExceptionHandler + ioDispatcher
    )

    /**
     * Keyed by the type string exactly as passed to start, so "_http._tcp" and "_http._tcp." are
     * separate keys even though the list filters trim dots.
     */
    private val discoveryJobs: MutableMap<String, Job> = mutableMapOf()

    override val observe: PublishSubject<BonjourEvent> = PublishSubject.create()

    /**
     * Only discovery jobs count; the resolution consumer stays active for the browser's whole
     * life.
     */
    override val isRunning: Boolean
        get() = discoveryJobs.values.any { it.isActive }

    override val services = mutableListOf<BonjourService>()

    /**
     * Services found but not yet resolved. The consumer resolves a queued entry only if a matching
     * entry is still here, so removing it cancels that resolution.
     */
    private val servicesToResolve = mutableListOf<NsdServiceInfo>()
    /**
     * With 10 entries waiting, send suspends the sender until the consumer takes one.
     */
    private val serviceResolutionQueue: Channel<NsdServiceInfo> = Channel(capacity = 10)

    init {
        // The resolution queue is consumed for the whole lifetime of the browser
        coroutineScope.launch { processServiceResolutionRequests() }
    }

    /**
     * Start service discovery by requesting services of [serviceType] to the NsdManager
     * in parallel.
     *
     * Start operation is non blocking, if [BonjourBrowser] was already running for [serviceType]
     * the request will be ignored.
     *
     */
    override fun start(serviceType: String?) {
        if (serviceType == null) {
            Timber.tag(TAG).w("Cannot start discovery without a service type")
            return
        }
        if (discoveryJobs[serviceType]?.isActive == true) {
            Timber.tag(TAG).w("Discovery on $serviceType is already running")
            return
        }

        Timber.tag(TAG).i("Starting discovery on $serviceType")
        discoveryJobs[serviceType] = coroutineScope.launch {
            withContext(mainDispatcher) {
                // Runs once per start, not on each retry, and drops stale results for this type.
                // Dots are trimmed on both sides, so a stored "_http._tcp." matches a requested
                // "_http._tcp".
                services.removeAll { it.type.trim('.') == serviceType.trim('.') }
                servicesToResolve.removeAll { it.serviceType.trim('.') == serviceType.trim('.') }
            }

            // The flow completes when discovery stops, or it fails when a start or stop error
            // closes it. catch logs the error and ends the flow normally, so the loop waits 3000
            // ms and discovers again until the job is cancelled.
            while (isActive) {
                monitorServices(nsdManager, serviceType)
                    .onEach { onNsdEvent(it) }
                    .catch { Timber.tag(TAG).e("Discovery stopped unexpectedly: $it") }
                    .collect()

                if (isActive) {
                    delay(discoveryRestartDelayMs)
                    Timber.tag(TAG).i("Retrying discovery start on $serviceType")
                }
            }
        }
    }

    /**
     * Stop service discovery.
     *
     */
    override fun stop() {
        Timber.tag(TAG).i("Stopping discovery")
        // Cancelling a job cancels its flow collection, which runs awaitClose and so calls
        // stopServiceDiscovery.
        discoveryJobs.values.forEach { it.cancel() }
        discoveryJobs.clear()
        // Resolved services stay in services; only the pending list is cleared, so queued
        // resolutions are dropped by the consumer.
        servicesToResolve.clear()
    }

    /**
     * NsdEvent is a plain interface rather than a sealed one, so the when needs an else branch.
     */
    protected suspend fun onNsdEvent(event: NsdEvent) =
        when (event) {
            is NsdEvent.Found -> onServiceFound(event.service)
            is NsdEvent.Lost -> onServiceLost(event.service)
            else -> Unit
        }

    private suspend fun onServiceFound(service: NsdServiceInfo) {
        Timber.tag(TAG).i("Queuing for resolution: ${service.serviceName}")
        // The service must be pending before it is queued; otherwise the consumer's check could
        // run first and drop it.
        withContext(mainDispatcher) {
            servicesToResolve.add(service)
        }
        serviceResolutionQueue.send(service)
    }

    private suspend fun onServiceResolved(service: NsdServiceInfo) {
        // The type is stored with exactly one trailing dot: "._http._tcp." and "_http._tcp" both
        // become "_http._tcp.". Null TXT values become empty strings.
        val bonjourService = BonjourService(
            name = service.serviceName,
            type = "${service.serviceType.trim('.')}.",
            domain = "",
            addresses = listOf(service.host),
            port = service.port,
            txtRecords = service.attributes.mapValues { it.value?.decodeToString().orEmpty() }
        )

        withContext(mainDispatcher) {
            Timber.tag(TAG).i("Added: $bonjourService")

            // Existing entries are removed before the new one is added, so a re-resolved service
            // replaces its older entry instead of appearing twice.
            servicesToResolve.removeAll { it.isSameAs(service) }
            services.removeAll { it.isSameAs(service) }
            services.add(bonjourService)
            observe.onNext(ServiceFound(bonjourService))
        }
    }

    private suspend fun onServiceLost(service: NsdServiceInfo) {
        withContext(mainDispatcher) {
            // Removing the pending entry makes the consumer skip any queued resolution for it.
            // ServiceLost is emitted only if the service had already been resolved.
            servicesToResolve.removeAll { it.isSameAs(service) }

            services
                .find { it.isSameAs(service) }
                ?.let { bonjourService ->
                    Timber.tag(TAG).i("Removed: $bonjourService")
                    services.remove(bonjourService)
                    observe.onNext(ServiceLost(bonjourService))
                }
        }
    }

    /*
     * =========================================================================
     * Internal Nsd Service Monitoring Logic
     * =========================================================================
     */

    private fun monitorServices(manager: NsdManager, serviceType: String) = callbackFlow {

        // NsdManager calls these methods on its own thread. close() ends the callbackFlow, and
        // close(exception) makes it fail.
        val listener = object : NsdManager.DiscoveryListener {
            override fun onDiscoveryStarted(serviceType: String) {
                Timber.tag(TAG).i("Discovery on $serviceType has started")
            }

            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                val exception = "Failed to start discovery on $serviceType: ${asPrettyNsdError(errorCode)}"
                Timber.tag(TAG).e(exception)
                close(Exception(exception))
            }

            override fun onDiscoveryStopped(serviceType: String) {
                Timber.tag(TAG).i("Discovery on $serviceType has stopped")
                close()
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                val exception = "Discovery on $serviceType failed to stop: ${asPrettyNsdError(errorCode)}"
                Timber.tag(TAG).e(exception)
                close(Exception(exception))
            }

            override fun onServiceFound(serviceInfo: NsdServiceInfo?) {
                serviceInfo ?: return
                Timber.tag(TAG).i("Service found: ${serviceInfo.prettyPrint()}")
                // The callback cannot suspend, so send runs in a coroutine of the producer scope.
                // That coroutine is cancelled together with the flow.
                launch { send(NsdEvent.Found(serviceInfo)) }
            }

            override fun onServiceLost(serviceInfo: NsdServiceInfo?) {
                serviceInfo ?: return
                Timber.tag(TAG).i("Service lost: ${serviceInfo.prettyPrint()}")
                launch { send(NsdEvent.Lost(serviceInfo)) }
            }
        }

        manager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener)

        // Keeps the producer open until the flow is closed or cancelled, then stops discovery
        // using the same listener instance.
        awaitClose { manager.stopServiceDiscovery(listener) }
    }

    /**
     * Bridges one resolve callback into a suspend call. It returns the resolved info or throws on
     * failure.
     */
    private suspend fun resolveService(
        manager: NsdManager,
        serviceInfo: NsdServiceInfo
    ): NsdServiceInfo =
        suspendCoroutine { cont ->
            val listener = object : NsdManager.ResolveListener {
                override fun onResolveFailed(info: NsdServiceInfo?, errorCode: Int) {
                    val exception = "Failed to resolve ${info?.serviceName}: ${asPrettyNsdError(errorCode)}"
                    Timber.tag(TAG).e(exception)
                    cont.resumeWithException(java.lang.Exception(exception))
                }

                override fun onServiceResolved(info: NsdServiceInfo?) {
                    // A null result goes through the failure path with code 0, so the caller gets
                    // an exception and not a null.
                    info ?: return onResolveFailed(null, 0)
                    Timber.tag(TAG).i("Successfully resolved: ${info.prettyPrint()}")
                    cont.resume(info)
                }
            }

            Timber.tag(TAG).i("Attempting resolution: ${serviceInfo.serviceName}")
            manager.resolveService(serviceInfo, listener)
        }

    private suspend fun processServiceResolutionRequests() {
        // Iterating the channel suspends until the next item arrives. Because each resolution is
        // awaited before the next item is read, at most one resolveService call is in flight from
        // this loop.
        for (serviceInfo in serviceResolutionQueue) {
            // Check if service is still alive
            val serviceStillUp = withContext(mainDispatcher) {
                !servicesToResolve.none { it.isSameAs(serviceInfo) }
            }

            if (!serviceStillUp) {
                Timber.tag(TAG).i("Dropped resolution of " +
                        "${serviceInfo.serviceName}: service is outdated")
                continue
            }

            // Attempt resolution
            try {
                // Any exception from resolveService or onServiceResolved lands in the catch below.
                onServiceResolved(resolveService(nsdManager, serviceInfo))
            } catch (e: java.lang.Exception) {
                Timber.tag(TAG).e("Service resolution for ${serviceInfo.serviceName} failed: $e")

                // Launch a coroutine to deliver the failed service after [resolveRetryDelayMs]
                coroutineScope.launch(coroutineContext) {
                    delay(resolveRetryDelayMs)
                    Timber.tag(TAG).i("Queuing resolution retry: " +
                            serviceInfo.serviceName)
                    serviceResolutionQueue.send(serviceInfo)
                }
            }
        }
    }

    /*
     * =========================================================================
     * Utilities
     * =========================================================================
     */

    private fun NsdServiceInfo.isSameAs(target: NsdServiceInfo): Boolean =
        this.serviceType.trim('.') == target.serviceType.trim('.') &&
                this.serviceName == target.serviceName

    /**
     * Matches on trimmed type and name only, so a service found again with a new host or port
     * still matches its old entry.
     */
    private fun BonjourService.isSameAs(target: NsdServiceInfo): Boolean =
        this.type.trim('.') == target.serviceType.trim('.') &&
                this.name == target.serviceName

    /**
     * decodeToString reads each attribute's bytes as UTF-8, and a null value prints as "null".
     */
    internal fun NsdServiceInfo.prettyPrint(): String =
        "NsdServiceInfo[name = ${this.serviceName}, " +
                "type = ${this.serviceType}, " +
                "addresses = ${this.host}, " +
                "port = ${this.port}, " +
                "txtRecords = ${this.attributes.map { "${it.key} = ${it.value?.decodeToString()}" }}]"

    protected interface NsdEvent {
        val service: NsdServiceInfo
        data class Lost(override val service: NsdServiceInfo) : NsdEvent
        data class Found(override val service: NsdServiceInfo) : NsdEvent
    }

    /**
     * Codes not listed here show as their raw number, for example "UNKNOWN_ERROR[7]".
     */
    internal fun asPrettyNsdError(code: Int): String =
        when (code) {
            NsdManager.FAILURE_INTERNAL_ERROR -> "FAILURE_INTERNAL_ERROR"
            NsdManager.FAILURE_ALREADY_ACTIVE -> "FAILURE_ALREADY_ACTIVE"
            NsdManager.FAILURE_MAX_LIMIT -> "FAILURE_MAX_LIMIT"
            else -> "UNKNOWN_ERROR[$code]"
        }

    companion object {
        /**
         * discoveryRestartDelayMs spaces out discovery restarts, and resolveRetryDelayMs delays
         * the requeue of a failed resolution.
         */
        private const val TAG = "Io.Dvlt.Blaze.BonjourBrowser"
        private const val discoveryRestartDelayMs: Long = 3000
        private const val resolveRetryDelayMs: Long = 500
    }
}
