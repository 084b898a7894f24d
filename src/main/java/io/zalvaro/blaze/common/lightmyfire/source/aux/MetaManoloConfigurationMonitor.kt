/*
 * Bridges a Manolo ConfigurationManager into the aux monitor contract. initialize first replays
 * the services the manager already knows through the same listener, then registers that listener
 * for later additions and removals. For each added service, the listener stores three things under
 * its sourceId: the raw Configuration, a converted AuxConfiguration.Manolo snapshot and a watcher
 * Disposable. The watcher refreshes the snapshot and forwards Changed events. Removal clears all
 * three maps and emits Removed. Because observe is a PublishSubject, subscribers should subscribe
 * before initialize to receive the Added events for services that already exist.
 */
package io.zalvaro.blaze.common.lightmyfire.source.aux

import io.zalvaro.lightmyfire.source.AuxConfigurationEvent
import io.zalvaro.lightmyfire.source.model.AuxConfiguration
import io.zalvaro.liveislife.manolo.client.Configuration
import io.zalvaro.liveislife.manolo.client.ConfigurationManager
import io.zalvaro.liveislife.manolo.client.SourceType
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.UUID

class MetaManoloConfigurationMonitor(
    private val manoloConfigurationManager: ConfigurationManager
) : MetaAuxConfigurationMonitor {
    /**
     * A hot subject with no replay: a late subscriber misses earlier events and must read
     * auxConfigurations for the current state.
     */
    override val observe = PublishSubject.create<AuxConfigurationEvent>()
    override val auxConfigurations = mutableMapOf<UUID, AuxConfiguration.Manolo>()

    private val configurationManagerListener = ManoloConfigurationManagerListener()
    private val manoloConfigurations = mutableMapOf<UUID, Configuration>()
    /**
     * Holds one watcher per source. Disposing a watcher runs its setCancellable block, which
     * unregisters that source's Configuration.Listener.
     */
    private val manoloWatchers = mutableMapOf<UUID, Disposable>()

    override fun initialize() {
        // Routes existing services through onServiceAdded, so they get the same snapshot, watcher
        // and Added event as services added later.
        manoloConfigurationManager.services().forEach { manoloConfiguration ->
            configurationManagerListener.onServiceAdded(manoloConfiguration)
        }
        manoloConfigurationManager.registerListener(configurationManagerListener)
    }

    private inner class ManoloConfigurationManagerListener : ConfigurationManager.Listener {
        override fun onServiceAdded(manoloConfiguration: Configuration?) {
            // The listener parameters are nullable, and a null configuration is ignored without
            // any event.
            manoloConfiguration ?: return
            val sourceId = manoloConfiguration.sourceId()
            val hostId = manoloConfiguration.hostId()
            manoloConfigurations[sourceId] = manoloConfiguration
            // When the same sourceId is added again, the old watcher is disposed first. This
            // unregisters its listener and avoids duplicate Changed events before the map entry is
            // replaced.
            manoloWatchers.remove(sourceId)?.dispose()
            // doOnNext runs before observe::onNext, so the snapshot is already rebuilt when a
            // subscriber reacts to Changed and reads auxConfigurations.
            manoloWatchers[sourceId] = manoloConfiguration.observe()
                .doOnNext { auxConfigurations[sourceId] = manoloConfiguration.toAuxConfigurationManolo() }
                .subscribe(observe::onNext)
            // The snapshot is stored before Added is emitted, so a subscriber reacting to Added
            // can find it in auxConfigurations.
            auxConfigurations[sourceId] = manoloConfiguration.toAuxConfigurationManolo()
            Timber.i("Manolo configuration service added: $sourceId @ $hostId")
            observe.onNext(AuxConfigurationEvent.Added(sourceId = sourceId, hostId = hostId))
        }

        override fun onServiceRemoved(manoloConfiguration: Configuration?) {
            manoloConfiguration ?: return
            val sourceId = manoloConfiguration.sourceId()
            val hostId = manoloConfiguration.hostId()
            // Clears all three maps for this sourceId, keeping them in step. Removing an unknown
            // id leaves them unchanged but still emits Removed.
            manoloConfigurations.remove(sourceId)
            manoloWatchers.remove(sourceId)?.dispose()
            auxConfigurations.remove(sourceId)
            Timber.i("Manolo configuration service removed: $sourceId @ $hostId")
            observe.onNext(AuxConfigurationEvent.Removed(sourceId = sourceId, hostId = hostId))
        }

        private fun Configuration.toAuxConfigurationManolo() =
            AuxConfiguration.Manolo(
                id = sourceId(),
                hostId = hostId(),
                input = buildInput()
            )

        /**
         * Reads only the property group of the currently selected source. Both digital inputs
         * carry the auto-switch flags, the analog inputs also add sensitivity, and any other
         * SourceType maps to Unknown.
         */
        private fun Configuration.buildInput(): AuxConfiguration.Manolo.Input =
            when (selectedSource()) {
                SourceType.DIGITAL_LEFT -> digitalLeft().let {  properties ->
                    AuxConfiguration.Manolo.Input.Digital.Left(
                        isAutoSwitchAvailable = properties.isAutoSwitchAvailable,
                        isAutoSwitchEnabled = properties.isAutoSwitchEnabled
                    )
                }
                SourceType.DIGITAL_RIGHT -> digitalRight().let {  properties ->
                    AuxConfiguration.Manolo.Input.Digital.Right(
                        isAutoSwitchAvailable = properties.isAutoSwitchAvailable,
                        isAutoSwitchEnabled = properties.isAutoSwitchEnabled
                    )
                }
                SourceType.LINE -> line().let {  properties ->
                    AuxConfiguration.Manolo.Input.Analog.Line(
                        isAutoSwitchAvailable = properties.isAutoSwitchAvailable,
                        isAutoSwitchEnabled = properties.isAutoSwitchEnabled,
                        sensitivity = properties.sensitivity()
                    )
                }
                SourceType.PHONO -> phono().let {  properties ->
                    AuxConfiguration.Manolo.Input.Analog.Phono(
                        isAutoSwitchAvailable = properties.isAutoSwitchAvailable,
                        isAutoSwitchEnabled = properties.isAutoSwitchEnabled,
                        sensitivity = properties.sensitivity()
                    )
                }
                else -> AuxConfiguration.Manolo.Input.Unknown
            }

        // Emits a Changed event on every configuration update; unregisters the listener on dispose
        private fun Configuration.observe() =
            Observable.create<AuxConfigurationEvent> { emitter ->
                val listener = Configuration.Listener {
                    emitter.onNext(
                        AuxConfigurationEvent.Changed(
                            sourceId = sourceId(),
                            hostId = hostId()
                        )
                    )
                }
                // The cancellable is set before registration, so disposing the subscription at any
                // later point unregisters the listener. Each subscription registers its own
                // listener.
                emitter.setCancellable { unregisterListener(listener) }
                registerListener(listener)
            }
    }
}
