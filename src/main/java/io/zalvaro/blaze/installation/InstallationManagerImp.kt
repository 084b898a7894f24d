/*
 * Implements InstallationManager on top of GtpsManager, TopologyManager and ConnectivityManager,
 * and keeps no mutable state beyond the listeners that each subscription registers. Both selection
 * paths look for a CLIENT installation that is available. joinAvailableInstallation does this
 * reactively and finishes from GtpsManager listener callbacks. prepareInstallationForSetup does it
 * synchronously and falls back to creating an installation from the Wi-Fi SSID.
 * joinAvailableInstallationAndWaitForTopology chains the reactive join, bounded by a timeout, with
 * a wait on topology events until at least one configured system is counted, with all timers on
 * the Android main thread.
 */
package io.zalvaro.blaze.installation

import android.os.Handler
import android.os.Looper
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.getthepartystarted.GtpsManager
import io.zalvaro.getthepartystarted.Installation
import io.zalvaro.lightmyfire.core.topology.SystemEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlin.math.max

class InstallationManagerImp(
    private val gtpsManager: GtpsManager,
    private val topologyManager: TopologyManager,
    private val connectivityManager: ConnectivityManager
) :
    InstallationManager {

    /**
     * Not cached: each access asks gtpsManager again.
     */
    override val activeInstallation: Installation
        get() {
            return gtpsManager.activeInstallation()
        }

    /**
     * Each subscriber gets its own listener, which is registered on subscribe and unregistered
     * when the subscription is disposed. Only active-installation changes are forwarded.
     */
    override val observeActiveInstallation: Observable<Installation> =
        Observable.create<Installation> { emitter ->
            val listener = object : GtpsManager.Listener {
                override fun onActiveInstallationChanged(i: Installation) {
                    emitter.onNext(i)
                }

                override fun onAvailableInstallationAdded(i: Installation) {}

                override fun onAvailableInstallationRemoved(i: Installation) {}
            }

            emitter.setDisposable(
                Disposables.fromAction { gtpsManager.unregisterListener(listener) }
            )
            gtpsManager.registerListener(listener)
        }


    /**
     * Completes at once, without registering a listener, when the active installation is already
     * an available CLIENT. Otherwise it has no timeout of its own and completes only from one of
     * the listener callbacks below.
     */
    override fun joinAvailableInstallation(): Completable {
        return Completable.create { emitter ->
            DvltLog.i(TAG, "Looking for an available installation to join")
            gtpsManager.activeInstallation().run {
                if (type() == Installation.Type.CLIENT && isAvailable()) {
                    DvltLog.i(
                        TAG,
                        "Active installation ${this.prettyPrint()}" +
                                " is already available. Nothing to do."
                    )
                    emitter.onComplete()
                    return@create
                }
            }

            val listener = object : GtpsManager.Listener {
                override fun onActiveInstallationChanged(i: Installation) {
                    DvltLog.i(TAG, "Active installation changed: ${i.prettyPrint()}")
                    if (i.type() == Installation.Type.CLIENT && i.isAvailable()) {
                        emitter.onComplete()
                    }
                }

                override fun onAvailableInstallationAdded(i: Installation) {
                    DvltLog.i(TAG, "Available installation added: ${i.prettyPrint()}")
                    // Installations that are not CLIENT are ignored. A CLIENT installation that is
                    // already active completes the wait without checking availability. One that is
                    // not yet active is made active, and completion is then left to
                    // onActiveInstallationChanged.
                    if (i.type() != Installation.Type.CLIENT) return
                    if (i.isActive()) {
                        emitter.onComplete()
                    } else {
                        gtpsManager.setActiveInstallation(i)
                    }

                }

                override fun onAvailableInstallationRemoved(i: Installation) {
                    DvltLog.i(TAG, "Available installation removed: ${i.prettyPrint()}")
                }
            }
            // The listener is unregistered on the main thread
            emitter.setCancellable {
                Handler(Looper.getMainLooper()).post {
                    gtpsManager.unregisterListener(listener)
                }
            }
            // The listener is registered before the scan, so any callback raised while the found
            // installation is set active below reaches it. If the scan finds nothing, the
            // Completable stays pending until an installation is added.
            gtpsManager.registerListener(listener)
            gtpsManager.availableInstallations()
                .find { installation ->
                    installation.type() == Installation.Type.CLIENT &&
                    installation.isAvailable()
                }.also { installation ->
                    if (installation != null) gtpsManager.setActiveInstallation(installation)
                }
        }
    }

    /**
     * Synchronous three-step fallback that returns at the first success. It keeps the active
     * installation if it is an available CLIENT, or else activates the first available CLIENT, or
     * else creates one named after the current Wi-Fi SSID.
     */
    override fun prepareInstallationForSetup() {
        DvltLog.i(TAG, "Preparing active installation for setup")
        activeInstallation.run {
            if (type() == Installation.Type.CLIENT && isAvailable()) {
                DvltLog.i(
                    TAG,
                    "Active installation ${this.prettyPrint()} is already available. Nothing to do."
                )
                return
            }
        }
        gtpsManager.availableInstallations()
            .find { it.type() == Installation.Type.CLIENT && it.isAvailable() }
            .also {
                if (it != null) {
                    DvltLog.i(
                        TAG, "Found an available installation: ${it.prettyPrint()}. Setting it as active."
                    )
                    gtpsManager.setActiveInstallation(it)
                    return
                }
            }
        // With a null SSID nothing is created: the method only logs, and the active installation
        // stays unchanged.
        connectivityManager.wifiStatus.ssid.also {
            if (it != null) {
                DvltLog.i(TAG, "Creating an installation named: $it")
                gtpsManager.createInstallationAndSetActive(it)
                return
            }

            DvltLog.e(TAG, "Could not create an installation. Current network SSID is invalid: $it")
        }
    }

    /**
     * The timeout restarts on each SystemEvent. It is kept at least 100 ms above the debounce so
     * that a settled count passes the debounce first. For example, topologyTimeout 50 with
     * topologyDebounce 600 gives 700 ms. The startWith count is read when the topology wait is
     * subscribed.
     */
    override fun joinAvailableInstallationAndWaitForTopology(
        installationTimeout: Long,
        topologyTimeout: Long,
        topologyDebounce: Long
    ): Completable {
        // Emits the number of configured systems once it has stopped changing for topologyDebounce
        val observe = topologyManager
            .observe
            .filter { it is SystemEvent }
            .map { topologyManager.configuredSystems.size }
            .startWith(Observable.fromCallable { topologyManager.configuredSystems.size })
            .timeout(
                max(topologyTimeout, 100+topologyDebounce),
                MILLISECONDS,
                mainThread()
            )
            .debounce(topologyDebounce, MILLISECONDS, mainThread())

        // takeUntil with a predicate passes the first positive count and then completes. A settled
        // count of 0 therefore keeps the wait open until the timeout error arrives. fromObservable
        // drops the counts and keeps only completion or error. For example, topologyTimeout 1000
        // with topologyDebounce 600 allows max(1000, 700) = 1000 ms between events.
        val waitForTopology = Completable.fromObservable(
            observe.takeUntil { systemCount -> systemCount > 0 }
        ).doOnComplete { DvltLog.i(TAG, "Success, current installation is not empty.") }
            .doOnError { DvltLog.i(TAG, "Timeout, current installation is empty") }

        // Bounds joinAvailableInstallation, which never ends on its own, by installationTimeout. A
        // timeout reaches the returned Completable as an error.
        val waitForInstallation: Completable = joinAvailableInstallation()
            .timeout(installationTimeout, MILLISECONDS, mainThread())
            .doOnError { DvltLog.i(TAG, "Timeout. Could not find an available installation") }
            .doOnComplete { DvltLog.i(TAG, "Installation found. Waiting now for topology.") }

        // andThen subscribes to the topology wait only after the installation step completes, so
        // the starting count and the topology timers begin at that moment. An installation error
        // skips the topology wait entirely.
        return waitForInstallation.andThen(waitForTopology)
    }
    companion object {
        private val TAG =
            LogTag.newTag("Io.Dvlt.Blaze.Installation.InstallationManagerImp")
    }

}
