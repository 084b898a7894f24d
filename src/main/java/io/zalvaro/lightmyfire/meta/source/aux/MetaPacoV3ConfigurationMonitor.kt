/*
 * Tracks PacoV3 configuration services reported by a ConfigurationManager and republishes their
 * lifecycle and auto-switch state as AuxConfigurationEvent values on one PublishSubject.
 * initialize replays the services already known through the listener's add callback, then
 * registers that listener for later changes. Adding a service stores its Configuration, starts a
 * per-source watcher and emits Added; removing it disposes the watcher, drops both cached entries
 * and emits Removed. Each watcher rebuilds the source's AuxConfiguration.Generic snapshot and
 * emits Changed on subscription and on every configuration callback. All three maps are keyed by
 * source id.
 */
package io.zalvaro.lightmyfire.meta.source.aux

import io.zalvaro.lightmyfire.core.source.AuxConfigurationEvent
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.meta.common.extensions.rx.toCompletable
import io.zalvaro.liveislife.pacov3.client.Configuration
import io.zalvaro.liveislife.pacov3.client.ConfigurationManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

class MetaPacoV3ConfigurationMonitor(private val pacoV3ConfigurationManager: ConfigurationManager) :
    MetaAuxConfigurationMonitor {

    /**
     * A PublishSubject does not replay, so a subscriber attached after initialize misses earlier
     * Added and Changed events and must read auxConfigurations for the current state.
     */
    override val observe = PublishSubject.create<AuxConfigurationEvent>()!!
    /**
     * Written only by refreshState and cleared in onServiceRemoved.
     */
    override val auxConfigurations = mutableMapOf<UUID, AuxConfiguration.Generic>()

    private val configurationManagerListener =
        PacoV3ConfigurationManagerListener()
    private val pacoV3Configurations = mutableMapOf<UUID, Configuration>()
    /**
     * Disposing an entry runs the watcher's cancellable, which unregisters its Configuration
     * listener.
     */
    private val pacoV3Watchers = mutableMapOf<UUID, Disposable>()

    override fun initialize() {
        configurationManagerListener.apply {
            // Existing services go through the same onServiceAdded path as later callbacks, so
            // both end in the same stored state.
            pacoV3ConfigurationManager.services().forEach { configuration ->
                onServiceAdded(configuration)
            }
            pacoV3ConfigurationManager.registerListener(this)
        }
    }

    override fun setAutoSwitch(sourceId: UUID, enabled: Boolean): Completable {
        // fromCallable defers the lookup to subscription, so an unknown source becomes an error in
        // the returned Completable instead of an exception at call time.
        return Single.fromCallable {
            pacoV3Configurations[sourceId]
                ?: throw IllegalArgumentException("Could not find pacoV3 configuration client for source : $sourceId")
        }.flatMapCompletable { it.setIsAutoSwitchEnabled(enabled).toCompletable() }
    }

    inner class PacoV3ConfigurationManagerListener : ConfigurationManager.Listener {
        override fun onServiceAdded(pacoV3Configuration: Configuration?) {
            if (pacoV3Configuration == null) return

            val source = pacoV3Configuration.sourceId()
            val host = pacoV3Configuration.hostId()

            pacoV3Configurations[source] = pacoV3Configuration

            // Observable.create runs its block during subscribe here, so the first Changed for
            // this source is emitted before the Added below.
            pacoV3Watchers[source] =
                observe(pacoV3Configuration).subscribe { change -> observe.onNext(change) }

            Timber.i("Paco V3 configuration service added: $source @ $host")
            observe.onNext(AuxConfigurationEvent.Added(sourceId = source, hostId = host))
        }

        override fun onServiceRemoved(pacoV3Configuration: Configuration?) {
            if (pacoV3Configuration == null) return

            val source = pacoV3Configuration.sourceId()
            val host = pacoV3Configuration.hostId()

            pacoV3Configurations.remove(source)
            // Disposing before clearing auxConfigurations unregisters the listener, so no later
            // callback writes the snapshot back.
            pacoV3Watchers.remove(source)?.dispose()
            auxConfigurations.remove(source)

            Timber.i("Paco V3 configuration service removed: $source @ $host")
            observe.onNext(AuxConfigurationEvent.Removed(sourceId = source, hostId = host))
        }

        /**
         * Cold per-source stream; each subscription registers its own listener.
         */
        private fun observe(configuration: Configuration): Observable<AuxConfigurationEvent> {
            return Observable.create { emitter ->
                val host = configuration.hostId()
                val source = configuration.sourceId()
                // The event carries only ids and is reused for every refresh; readers get the
                // actual state from auxConfigurations.
                val stateChangeEvent = AuxConfigurationEvent.Changed(sourceId = source, hostId = host)

                fun refreshState() {
                    val auxState = AuxConfiguration.Generic(
                        sourceId = source, deviceId = host,
                        autoswitch = if (configuration.isAutoSwitchEnabled) {
                            AuxConfiguration.AutoSwitch.Enabled
                        } else {
                            AuxConfiguration.AutoSwitch.Disabled
                        }
                    )

                    auxConfigurations[source] = auxState
                    emitter.onNext(stateChangeEvent)
                }

                refreshState()

                val listener = Configuration.Listener {
                    refreshState()
                }

                // Set before registering, so disposal at any point from here unregisters the
                // listener.
                emitter.setCancellable {
                    configuration.unregisterListener(listener)
                }

                configuration.registerListener(listener)
            }
        }
    }
}
