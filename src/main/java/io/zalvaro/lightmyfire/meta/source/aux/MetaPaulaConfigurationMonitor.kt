/*
 * Mirrors the PacoV3 monitor for Paula configuration services: it converts service add and remove
 * callbacks and per-service auto-switch changes into AuxConfigurationEvent values on one
 * PublishSubject. initialize first replays services already held by the manager through the add
 * callback, then registers for later ones. Adding stores the Configuration, subscribes a watcher
 * that writes an AuxConfiguration.Generic snapshot and emits Changed, then emits Added. Removing
 * disposes the watcher, forgets the source and emits Removed. setAutoSwitch forwards to the stored
 * Configuration for a source id.
 */
package io.zalvaro.lightmyfire.meta.source.aux

import io.zalvaro.lightmyfire.core.source.AuxConfigurationEvent
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.meta.common.extensions.rx.toCompletable
import io.zalvaro.liveislife.paula.client.Configuration
import io.zalvaro.liveislife.paula.client.ConfigurationManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

class MetaPaulaConfigurationMonitor(private val paulaConfigurationManager: ConfigurationManager) :
    MetaAuxConfigurationMonitor {

    /**
     * No replay: late subscribers see only future events and read auxConfigurations for what is
     * already known.
     */
    override val observe = PublishSubject.create<AuxConfigurationEvent>()!!
    /**
     * One snapshot per live source, refreshed on every configuration callback.
     */
    override val auxConfigurations = mutableMapOf<UUID, AuxConfiguration.Generic>()

    private val configurationManagerListener =
        PaulaConfigurationManagerListener()
    private val paulaConfigurations = mutableMapOf<UUID, Configuration>()
    /**
     * Holds each source's watcher subscription so removal can stop its listener.
     */
    private val paulaWatchers = mutableMapOf<UUID, Disposable>()

    override fun initialize() {
        configurationManagerListener.apply {
            // Handling known services through onServiceAdded keeps startup and runtime additions
            // identical.
            paulaConfigurationManager.services().forEach { configuration ->
                onServiceAdded(configuration)
            }
            paulaConfigurationManager.registerListener(this)
        }
    }

    override fun setAutoSwitch(sourceId: UUID, enabled: Boolean): Completable {
        // The lookup happens on subscription; a missing source fails the Completable with
        // IllegalArgumentException.
        return Single.fromCallable {
            paulaConfigurations[sourceId]
                ?: throw IllegalArgumentException("Could not find Paula configuration client for source : $sourceId")
        }.flatMapCompletable { it.setIsAutoSwitchEnabled(enabled).toCompletable() }
    }

    inner class PaulaConfigurationManagerListener : ConfigurationManager.Listener {
        override fun onServiceAdded(paulaConfiguration: Configuration?) {
            // Null callbacks are ignored.
            if (paulaConfiguration == null) return

            val source = paulaConfiguration.sourceId()
            val host = paulaConfiguration.hostId()

            paulaConfigurations[source] = paulaConfiguration

            // Subscribing synchronously runs refreshState once, so Changed precedes Added for a
            // new source.
            paulaWatchers[source] =
                observe(paulaConfiguration).subscribe { change -> observe.onNext(change) }

            Timber.i("Paula configuration service added: $source @ $host")
            observe.onNext(AuxConfigurationEvent.Added(sourceId = source, hostId = host))
        }

        override fun onServiceRemoved(paulaConfiguration: Configuration?) {
            if (paulaConfiguration == null) return

            val source = paulaConfiguration.sourceId()
            val host = paulaConfiguration.hostId()

            paulaConfigurations.remove(source)
            // Disposal unregisters the listener before the snapshot is removed, so it cannot be
            // recreated afterwards.
            paulaWatchers.remove(source)?.dispose()
            auxConfigurations.remove(source)

            Timber.i("Paula configuration service removed: $source @ $host")
            observe.onNext(AuxConfigurationEvent.Removed(sourceId = source, hostId = host))
        }

        private fun observe(configuration: Configuration): Observable<AuxConfigurationEvent> {
            return Observable.create { emitter ->
                val host = configuration.hostId()
                val source = configuration.sourceId()
                // Shared by every refresh; it names the source but holds no state.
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

                // Registering the cancellable first guarantees the listener is removed whenever
                // the subscription is disposed.
                emitter.setCancellable {
                    configuration.unregisterListener(listener)
                }

                configuration.registerListener(listener)
            }
        }
    }
}
