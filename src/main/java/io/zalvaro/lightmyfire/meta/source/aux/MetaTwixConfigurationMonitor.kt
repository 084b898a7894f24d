/*
 * Tracks Twix configuration services reported by a ConfigurationManager and republishes them as
 * generic aux-configuration events. initialize feeds the services that already exist through the
 * same listener that later handles additions and removals. Each added service gets a watcher
 * subscription that works out its auto-switch state, stores it in auxConfigurations and emits
 * Changed. Removal disposes that watcher and clears all three maps before emitting Removed.
 * setAutoSwitch needs the service to still be registered when the returned Completable is
 * subscribed.
 */
package io.zalvaro.lightmyfire.meta.source.aux

import io.zalvaro.lightmyfire.core.source.AuxConfigurationEvent
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.meta.common.extensions.rx.toCompletable
import io.zalvaro.liveislife.twix.client.Configuration
import io.zalvaro.liveislife.twix.client.ConfigurationManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.UUID

class MetaTwixConfigurationMonitor(
    private val twixConfigurationManager: ConfigurationManager
) : MetaAuxConfigurationMonitor {

    /**
     * A PublishSubject replays nothing, so events emitted before a consumer subscribes, including
     * those raised during initialize, never reach that consumer.
     */
    override val observe = PublishSubject.create<AuxConfigurationEvent>()
    override val auxConfigurations = mutableMapOf<UUID, AuxConfiguration.Generic>()

    private val configurationManagerListener = TwixConfigurationManagerListener()
    private val twixConfigurations = mutableMapOf<UUID, Configuration>()
    private val twixWatchers = mutableMapOf<UUID, Disposable>()

    override fun initialize() {
        // Replaying the current services before registering means sources that were present at
        // startup also get watchers and Added events.
        twixConfigurationManager.services().forEach(configurationManagerListener::onServiceAdded)
        twixConfigurationManager.registerListener(configurationManagerListener)
    }

    override fun setAutoSwitch(sourceId: UUID, enabled: Boolean): Completable =
        Single
            .fromCallable {
                // The lookup runs on each subscription rather than when setAutoSwitch is called,
                // and an unknown source reaches the subscriber as onError.
                twixConfigurations[sourceId]
                    ?: throw IllegalArgumentException(
                        "Could not find Twix configuration client for source : $sourceId"
                    )
            }
            .flatMapCompletable { config -> config.setIsAutoSwitchEnabled(enabled).toCompletable() }

    private inner class TwixConfigurationManagerListener : ConfigurationManager.Listener {
        override fun onServiceAdded(twixConfiguration: Configuration?) {
            if (twixConfiguration == null) {
                return
            }

            val sourceId = twixConfiguration.sourceId()
            val hostId = twixConfiguration.hostId()

            twixConfigurations.put(sourceId, twixConfiguration)
            // Subscribing runs refreshState synchronously, so each new source emits Changed before
            // its Added event.
            twixWatchers[sourceId] = twixConfiguration.observe().subscribe { observe.onNext(it) }

            Timber.i("Twix configuration service added: $sourceId @ $hostId")

            observe.onNext(AuxConfigurationEvent.Added(sourceId, hostId))
        }

        override fun onServiceRemoved(twixConfiguration: Configuration?) {
            if (twixConfiguration == null) {
                return
            }

            val sourceId = twixConfiguration.sourceId()
            val hostId = twixConfiguration.hostId()

            twixConfigurations.remove(sourceId)

            // Disposing the watcher runs its cancellable, which unregisters the Configuration
            // listener.
            twixWatchers.remove(sourceId)?.dispose()

            auxConfigurations.remove(sourceId)

            Timber.i("Twix configuration service removed: $sourceId @ $hostId")

            observe.onNext(AuxConfigurationEvent.Removed(sourceId, hostId))
        }

        private fun Configuration.observe(): Observable<AuxConfigurationEvent> =
            Observable.create { emitter ->
                val hostId = hostId()
                val sourceId = sourceId()
                // Auto-switch is only offered for the HDMI source
                val isHdmiSource = sourceName() == "hdmi"

                fun refreshState() {
                    val autoSwitchState = when {
                        !isHdmiSource -> AuxConfiguration.AutoSwitch.Unavailable
                        isAutoSwitchEnabled -> AuxConfiguration.AutoSwitch.Enabled
                        else -> AuxConfiguration.AutoSwitch.Disabled
                    }
                    // The entry is replaced on every refresh, so the map always holds the latest
                    // state for each source.
                    auxConfigurations[sourceId] =
                        AuxConfiguration.Generic(sourceId, hostId, autoSwitchState)
                    emitter.onNext(AuxConfigurationEvent.Changed(sourceId, hostId))
                }

                refreshState()

                val listener = Configuration.Listener {
                    refreshState()
                }

                // The cancellable is set before registering, so disposal always unregisters the
                // listener.
                emitter.setCancellable { unregisterListener(listener) }
                registerListener(listener)
            }
    }
}
