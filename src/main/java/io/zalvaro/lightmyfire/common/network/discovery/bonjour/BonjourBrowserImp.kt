/*
 * Browses the network for one DNS-SD service type through Rx2Dnssd and resolves each found service
 * into a BonjourService with hostname, addresses, port and TXT records. It keeps those services in
 * a list and publishes found and lost events on observe. start subscribes to the pipeline, which
 * also starts an NsdManager discovery whose callbacks only log. When the pipeline fails, the list
 * is cleared and discovery resubscribes after a delay. stop disposes the subscription, stops
 * NsdManager discovery and emits a lost event for each remaining service.
 */
package io.zalvaro.lightmyfire.common.network.discovery.bonjour

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

import com.github.druk.rx2dnssd.Rx2Dnssd
import com.github.druk.rx2dnssd.BonjourService as RxBonjourService

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class BonjourBrowserImp(
    private val androidDiscovery: NsdManager,
    private val customDiscovery: Rx2Dnssd
) : BonjourBrowser {

    /**
     * True only while a subscription made by start exists and is not disposed; start does nothing
     * when this is true, and stop does nothing when it is false.
     */
    override val isRunning: Boolean
        get() = currentDiscovery != null && !currentDiscovery!!.isDisposed

    override val services = mutableListOf<BonjourService>()

    override val observe: PublishSubject<BonjourEvent> = PublishSubject.create()

    private var currentDiscovery: Disposable? = null

    override fun start(serviceType: String?) {
        if (serviceType == null) {
            Timber.tag(TAG).w("Cannot start discovery without a service type")
            return
        }
        if (isRunning) {
            Timber.tag(TAG).w("Cannot start discovery for $serviceType, a discovery is already running")
            return
        }

        // Lost events skip resolution; every other event reaching here has already been resolved.
        currentDiscovery = discoverAndResolveServices(customDiscovery, serviceType).subscribe { service ->
            if (service.isLost) {
                onServiceLost(service)
            } else {
                onServiceFoundAndResolved(service)
            }
        }
    }

    override fun stop() {
        if (!isRunning) {
            Timber.tag(TAG).w("Discovery is already stopped")
            return
        }
        Timber.tag(TAG).i("Stopped discovery")
        currentDiscovery?.dispose()
        currentDiscovery = null
        stopAndroidDiscovery()
        // Disposing does not fire doAfterTerminate, so the lost events for the remaining services
        // are emitted here.
        clearServices()
    }

    private fun onServiceFoundAndResolved(service: RxBonjourService) {
        val name = service.serviceName
        val type = service.regType
        // A missing hostname or address list becomes empty rather than null.
        val hostname = service.hostname.orEmpty()
        val ips = service.inetAddresses.orEmpty()
        val port = service.port
        val metadata: Map<String, String> = service.txtRecords

        val newService = io.zalvaro.lightmyfire.common.network.discovery.bonjour.BonjourService(
            name, type, hostname, ips, port, metadata
        )

        Timber.tag(TAG).i("Service found, resolved and added: \n${newService.prettyPrint()}")
        services.add(newService)
        observe.onNext(ServiceFound(newService))
    }

    private fun onServiceLost(service: RxBonjourService) {
        // Matching is by service name alone. If nothing matches, for example when a service is
        // lost before it has been resolved and added, only a log line is written.
        services.find { it.name == service.serviceName }?.let {
            Timber.tag(TAG).i("Bonjour service lost and removed: ${service.serviceName}")
            services.remove(it)
            observe.onNext(ServiceLost(it))
        } ?: Timber.tag(TAG).i("Bonjour service lost: ${service.serviceName}")
    }

    /**
     * Found services are resolved and lost ones pass through unchanged. On error the list is
     * cleared, and the same pipeline is rebuilt and subscribed after RESTART_DELAY_MS (3000 ms) on
     * the main thread, so errors never reach the subscriber in start. Each resubscription reruns
     * doOnSubscribe, which restarts NsdManager discovery.
     */
    private fun discoverAndResolveServices(rx2Dnssd: Rx2Dnssd, serviceType: String): Flowable<RxBonjourService> =
        customDiscovery.browse(serviceType, "")
            .flatMap { service -> if (service.isLost) Flowable.just(service) else attemptResolution(service) }

            // Also start Android's built-in discovery mechanism alongside
            .doOnSubscribe { initializeAndroidDiscovery() }

            .doOnSubscribe { Timber.tag(TAG).i("Starting discovery for $serviceType $rx2Dnssd") }
            .doOnError { e -> Timber.tag(TAG).e("Discovery error: ${e.message}") }
            .doAfterTerminate { clearServices() }
            .onErrorResumeNext(Function { _: Throwable ->
                discoverAndResolveServices(rx2Dnssd, serviceType)
                    .delaySubscription(RESTART_DELAY_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            })

    /**
     * Builds the lost events before clearing, so each ServiceLost is delivered when the list is
     * already empty.
     */
    private fun clearServices() {
        services.map { ServiceLost(it) }.also {
            services.clear()
        }.forEach {
            observe.onNext(it)
        }
    }

    /**
     * Resolves the service, then queries its IP records and keeps only the final emission. A
     * failure is retried twice, making three attempts in all, and is then swallowed as an empty
     * stream. This way one unresolvable service never ends browsing.
     */
    private fun attemptResolution(service: RxBonjourService) =
        Flowable.just(service)
            .compose(customDiscovery.resolve())
            .compose(customDiscovery.queryIPRecords())
            .takeLast(1)
            .doOnSubscribe { Timber.tag(TAG).i("Resolving service: ${service.serviceName}") }
            .doOnError { e -> Timber.tag(TAG).w("Failed to resolve ${service.serviceName}: ${e.message}") }
            .retry(2)
            .onErrorResumeNext(Flowable.empty())

    /*******
     * Android Discovery
     */

    private var androidDiscoveryListener: AndroidDiscoveryListener? = null

    /**
     * Stopping the earlier listener first means a resubscription after an error does not leave a
     * second NsdManager discovery running.
     */
    private fun initializeAndroidDiscovery() {
        if (androidDiscoveryListener != null) {
            stopAndroidDiscovery()
        }
        val listener = AndroidDiscoveryListener()
        androidDiscoveryListener = listener
        // Browses the service-type enumeration name, so results are service types rather than
        // instances; the listener only logs them.
        androidDiscovery.discoverServices("_services._dns-sd._udp", NsdManager.PROTOCOL_DNS_SD, listener)
    }

    private fun stopAndroidDiscovery() {
        androidDiscoveryListener?.also {
            androidDiscovery.stopServiceDiscovery(it)
        }
        androidDiscoveryListener = null
    }

    /**
     * Each callback only logs; nothing here changes services or observe.
     */
    private inner class AndroidDiscoveryListener : NsdManager.DiscoveryListener {
        override fun onDiscoveryStarted(serviceType: String) {
            Timber.tag(TAG).d("NsdManager starts for $serviceType")
        }

        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            Timber.tag(TAG).d("Failed to start NsdManager for $serviceType ($errorCode)")
        }

        override fun onDiscoveryStopped(serviceType: String) {
            Timber.tag(TAG).d("NsdManager stopped for $serviceType")
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
            Timber.tag(TAG).d("Failed to stop NsdManager for $serviceType ($errorCode)")
        }

        override fun onServiceFound(serviceInfo: NsdServiceInfo) {
            Timber.tag(TAG).d("NsdManager found $serviceInfo")
        }

        override fun onServiceLost(serviceInfo: NsdServiceInfo) {
            Timber.tag(TAG).d("NsdManager lost $serviceInfo")
        }
    }

    companion object {
        private const val TAG = "BonjourBrowser"
        /**
         * Wait in milliseconds before the pipeline resubscribes after an error.
         */
        private const val RESTART_DELAY_MS: Long = 3000
    }
}
