/*
 * Browses the local network for DNS-SD services through Android's NsdManager, resolves each
 * service it finds, keeps the resolved ones in a list and publishes found and lost events on an Rx
 * subject. Each call to start launches one coroutine per service type; that coroutine wraps a
 * discovery listener in a callback flow and restarts it after a delay whenever the flow ends.
 * Found services are recorded as pending and sent to an unbounded channel. A single consumer
 * started in init resolves them one at a time, skips any that are no longer pending, and requeues
 * failures after a delay.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery.bonjour

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourEvent
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourService
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.ServiceFound
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.ServiceLost
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import io.reactivex.subjects.PublishSubject
import java.net.Inet6Address
import java.net.InetAddress
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class BonjourBrowserNsdImp(
    private val nsdManager: NsdManager,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
) : BonjourBrowser {

    /**
     * Discovery loops, the resolution consumer, resolution retries and stop all launch into this
     * one scope on the given dispatcher.
     */
    private val coroutineScope = workerCoroutineScope(dispatcher = mainDispatcher)
    /**
     * Keyed by the exact string passed to start, so "_http._tcp" and "_http._tcp." become separate
     * entries.
     */
    private val discoveryJobs = mutableMapOf<String, Job>()
    /**
     * The channel is unbounded, so a send never suspends waiting for capacity.
     */
    private val serviceResolutionQueue = Channel<NsdServiceInfo>(Channel.UNLIMITED)

    override val observe = PublishSubject.create<BonjourEvent>()

    /**
     * Resolved services; an entry is replaced when a service with the same type and name resolves
     * again.
     */
    override val services = mutableListOf<BonjourService>()

    /**
     * Found but not yet resolved. The consumer drops any queued entry that is missing here, so
     * clearing or removing an entry here cancels its pending resolution.
     */
    private val servicesToResolve = mutableListOf<NsdServiceInfo>()

    init {
        coroutineScope.launch {
            processServiceResolutionRequests()
        }
    }

    override fun isRunning(): Boolean {
            if (discoveryJobs.isEmpty()) return false

            return discoveryJobs.any { it.value.isActive }
        }

    override fun start(serviceType: String) {
        // The check uses the exact key only. A job that has finished or been cancelled is replaced
        // by the launch below.
        if (discoveryJobs[serviceType]?.isActive == true) {
            Timber.tag(TAG).w("Discovery on $serviceType is already running")
            return
        }

        Timber.tag(TAG).i("Starting discovery on $serviceType")

        discoveryJobs[serviceType] = coroutineScope.launch {
            // Both cache lists are purged for this type with dots ignored, without emitting
            // ServiceLost for the removed entries.
            services.removeAll { it.type.trim('.') == serviceType.trim('.') }
            servicesToResolve.removeAll { it.serviceType.trim('.') == serviceType.trim('.') }
            // collect returns when a listener callback closes the flow. catch logs a failure so
            // the loop still waits three seconds and restarts discovery, until the job is
            // cancelled.
            while (isActive) {
                monitorServices(nsdManager, serviceType)
                    .onEach { onNsdEvent(it) }
                    .catch { error ->
                        Timber.tag(TAG).e("Discovery stopped unexpectedly: $error")
                    }
                    .collect()

                if (isActive) {
                    delay(discoveryRetryDelay)
                    Timber.tag(TAG).i("Retrying discovery start on $serviceType")
                }
            }
        }
    }

    /**
     * Cancelling each job ends its flow, and that triggers awaitClose, which stops system
     * discovery. The list is copied and cleared before the events go out, so observers already see
     * an empty services list.
     */
    override fun stop() {
        coroutineScope.launch {
            Timber.tag(TAG).i("Stopping discovery")
            discoveryJobs.values.forEach { it.cancel() }
            discoveryJobs.clear()
            servicesToResolve.clear()
            val servicesCopy = services.toList()
            services.clear()
            servicesCopy.forEach {
                Timber.tag(TAG).i("Removed while stopping: $it")
                observe.onNext(ServiceLost(it))
            }
        }
    }

    internal suspend fun onNsdEvent(event: NsdEvent) = when (event) {
        is NsdEvent.Found -> onServiceFound(event.service)
        is NsdEvent.Lost -> onServiceLost(event.service)
    }

    /**
     * The service is added to the pending list before it is queued, so the consumer's pending
     * check finds it.
     */
    private suspend fun onServiceFound(service: NsdServiceInfo) {
        Timber.tag(TAG).i("Queuing for resolution: ${service.serviceName}")
        servicesToResolve.add(service)
        serviceResolutionQueue.send(service)
    }

    private fun onServiceResolved(service: NsdServiceInfo) {
        val hostAddresses = getHostAddressesCompat(service)
        // If the only address is an IPv6 address with scopeId 0, require throws
        // IllegalArgumentException. The consumer catches it as a failure and retries resolution
        // after one second.
        val hasOnlyOneIpv6WithNoScope = hostAddresses.size == 1 &&
            hostAddresses.first().let { it is Inet6Address && it.scopeId == 0 }
        require(!hasOnlyOneIpv6WithNoScope) { "Only address available is IPv6 but doesn't have a scopeId: $service" }
        // The type is normalised to exactly one trailing dot, so "._http._tcp" becomes
        // "_http._tcp.". TXT values that are null become empty strings.
        val bonjourService = BonjourService(
            name = service.serviceName,
            type = "${service.serviceType.trim('.')}.",
            hostName = "",
            addresses = hostAddresses,
            port = service.port,
            txtRecord = service.attributes.mapValues { it.value?.decodeToString().orEmpty() }
        )
        Timber.tag(TAG).i("Added: $bonjourService")
        // Removing any earlier entry before adding keeps one entry per type and name, even when a
        // retry resolves the service again.
        servicesToResolve.removeAll { it.isSameAs(service) }
        services.removeAll { it.isSameAs(service) }
        services.add(bonjourService)
        observe.onNext(ServiceFound(bonjourService))
    }

    /**
     * Dropping the pending entry makes any queued resolution get skipped. ServiceLost is emitted
     * only for services that had already resolved.
     */
    private fun onServiceLost(service: NsdServiceInfo) {
        servicesToResolve.removeAll { it.isSameAs(service) }
        val foundService = services.firstOrNull { it.isSameAs(service) } ?: return
        Timber.tag(TAG).i("Removed: $foundService")
        services.remove(foundService)
        observe.onNext(ServiceLost(foundService))
    }

    /**
     * Emits Found and Lost events until a listener callback closes the flow or the collector is
     * cancelled. A start failure closes the flow with an exception, and the caller's catch handles
     * it.
     */
    private fun monitorServices(nsdManager: NsdManager, serviceType: String) = callbackFlow<NsdEvent> {
        val discoveryListener = object : NsdManager.DiscoveryListener {
            override fun onDiscoveryStarted(serviceType: String) {
                Timber.tag(TAG).i("Discovery on $serviceType has started")
            }

            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                val error = "Failed to start discovery on $serviceType: ${errorCode.asPrettyNsdError()}"
                Timber.tag(TAG).e(error)
                close(Exception(error))
            }

            override fun onDiscoveryStopped(serviceType: String) {
                Timber.tag(TAG).i("Discovery on $serviceType has stopped")
                close()
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                val error = "Discovery on $serviceType failed to stop: ${errorCode.asPrettyNsdError()}"
                Timber.tag(TAG).e(error)
                close(Exception(error))
            }

            override fun onServiceFound(serviceInfo: NsdServiceInfo?) {
                if (serviceInfo == null) return
                Timber.tag(TAG).i("Service found: ${serviceInfo.prettyPrint()}")
                // Sending from a child coroutine lets the callback return without suspending.
                launch { send(NsdEvent.Found(serviceInfo)) }
            }

            override fun onServiceLost(serviceInfo: NsdServiceInfo?) {
                if (serviceInfo == null) return
                Timber.tag(TAG).i("Service lost: ${serviceInfo.prettyPrint()}")
                launch { send(NsdEvent.Lost(serviceInfo)) }
            }
        }

        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener)

        // Runs on every closing path, including a failed start, so stopServiceDiscovery is called
        // with this listener each time.
        awaitClose { nsdManager.stopServiceDiscovery(discoveryListener) }
    }

    /**
     * Bridges the one-shot resolve callback into a suspending call that returns the resolved info
     * or throws. A null result is treated as a failure with code 0, which is reported as
     * UNKNOWN_ERROR[0].
     */
    private suspend fun resolveService(nsdManager: NsdManager, serviceInfo: NsdServiceInfo) =
        suspendCoroutine<NsdServiceInfo> { continuation ->
            val resolveListener = object : NsdManager.ResolveListener {
                override fun onResolveFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
                    val error = "Failed to resolve ${serviceInfo?.serviceName}: ${errorCode.asPrettyNsdError()}"
                    Timber.tag(TAG).e(error)
                    continuation.resumeWithException(Exception(error))
                }

                override fun onServiceResolved(serviceInfo: NsdServiceInfo?) {
                    if (serviceInfo == null) {
                        onResolveFailed(null, 0)
                        return
                    }
                    Timber.tag(TAG).i("Successfully resolved: ${serviceInfo.prettyPrint()}")
                    continuation.resume(serviceInfo)
                }
            }
            Timber.tag(TAG).i("Attempting resolution: ${serviceInfo.serviceName}")
            nsdManager.resolveService(serviceInfo, resolveListener)
        }

    /**
     * Runs for the life of the scope. Each resolution is awaited before the next item is taken, so
     * only one resolve request is outstanding at a time.
     */
    private suspend fun processServiceResolutionRequests() {
        for (serviceInfo in serviceResolutionQueue) {
            if (servicesToResolve.none { service -> service.isSameAs(serviceInfo) }) {
                Timber.tag(TAG).i("Dropped resolution of ${serviceInfo.serviceName}: service is outdated")
                continue
            }
            try {
                val service = resolveService(nsdManager, serviceInfo)
                onServiceResolved(service)
            } catch (exception: Exception) {
                Timber.tag(TAG).e("Service resolution for ${serviceInfo.serviceName} failed: $exception")
                // The retry is delayed in its own coroutine so the loop keeps going. When it
                // arrives again, the requeued item still passes only if it is still pending.
                coroutineScope.launch {
                    delay(resolveRetryDelay)
                    Timber.tag(TAG).i("Queuing resolution retry: ${serviceInfo.serviceName}")
                    serviceResolutionQueue.send(serviceInfo)
                }
            }
        }
    }

    /**
     * API 34 and later report all host addresses. Older versions give only the single host.
     */
    @Suppress("Deprecation")
    private fun getHostAddressesCompat(service: NsdServiceInfo): List<InetAddress> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) service.hostAddresses else listOf(service.host)

    /**
     * Identity is type plus name, with leading and trailing dots ignored on the type.
     */
    private fun NsdServiceInfo.isSameAs(other: NsdServiceInfo) =
        this.serviceType.trim('.') == other.serviceType.trim('.') && serviceName == other.serviceName

    private fun BonjourService.isSameAs(other: NsdServiceInfo) =
        this.type.trim('.') == other.serviceType.trim('.') && name == other.serviceName

    internal fun NsdServiceInfo.prettyPrint(): String =
        "NsdServiceInfo[name = $serviceName, type = $serviceType, " +
            "addresses = ${getHostAddressesCompat(this)}, port = $port, " +
            "txtRecords = ${attributes.map { "${it.key} = ${it.value?.decodeToString()}" }}]"

    /**
     * Maps the three known NsdManager failure codes to their names. Any other code keeps its
     * number in the text.
     */
    internal fun Int.asPrettyNsdError(): String = when (this) {
        NsdManager.FAILURE_INTERNAL_ERROR -> "FAILURE_INTERNAL_ERROR"
        NsdManager.FAILURE_MAX_LIMIT -> "FAILURE_MAX_LIMIT"
        NsdManager.FAILURE_ALREADY_ACTIVE -> "FAILURE_ALREADY_ACTIVE"
        else -> "UNKNOWN_ERROR[$this]"
    }

    companion object {
        private const val TAG = "Io.Dvlt.LightMyFire.BonjourBrowser"
        /**
         * Wait before restarting a discovery flow that ended, and before retrying a failed
         * resolution.
         */
        private val discoveryRetryDelay = 3.seconds
        private val resolveRetryDelay = 1.seconds
    }

    /**
     * Carries listener callbacks from the flow to onNsdEvent, which queues a Found service for
     * resolution or removes a Lost one.
     */
    internal sealed interface NsdEvent {
        val service: NsdServiceInfo

        data class Found(override val service: NsdServiceInfo) : NsdEvent
        data class Lost(override val service: NsdServiceInfo) : NsdEvent
    }
}
