/*
 * Tracks a configuration client for each host, keeps a snapshot of each host's input settings, and
 * forwards change events through one subject. initialize handles the services that already exist
 * and then registers a listener. Each added service is stored by host id. A per-host subscription
 * rebuilds that host's snapshot from the selected source and the four input property objects
 * whenever any of them reports a change. The setters look up the stored client by host id when
 * they are subscribed, so they only succeed after that host's service has been added. Removal
 * drops the client, its subscription and its snapshot, then emits one event.
 */
package io.zalvaro.lightmyfire.meta.source.aux

import io.zalvaro.lightmyfire.core.source.ManoloConfigurationChanged
import io.zalvaro.lightmyfire.core.source.model.ManoloConfiguration
import io.zalvaro.lightmyfire.meta.common.extensions.rx.toCompletable
import io.zalvaro.lightmyfire.meta.source.toGeneric
import io.zalvaro.lightmyfire.meta.source.toMetaModel
import io.zalvaro.liveislife.manolo.client.AnalogProperties
import io.zalvaro.liveislife.manolo.client.Configuration
import io.zalvaro.liveislife.manolo.client.ConfigurationManager
import io.zalvaro.liveislife.manolo.client.DigitalProperties
import io.zalvaro.liveislife.manolo.client.SourceType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

internal class MetaManoloConfigurationMonitorImp(private val manoloConfigurationManager: ConfigurationManager) : MetaManoloConfigurationMonitor {

    /**
     * A PublishSubject only delivers events emitted after subscription, so a late subscriber must
     * read configurations to get the current state.
     */
    override val observe = PublishSubject.create<ManoloConfigurationChanged>()
    /**
     * Written by each host's watcher on every refresh and cleared on removal; a host has an entry
     * only once its watcher has run its first refresh.
     */
    override val configurations: MutableMap<UUID, ManoloConfiguration> = mutableMapOf()

    private val configurationManagerListener = ManoloConfigurationManagerListener()
    /**
     * Keyed by host id rather than source id, so a second service reported for the same host
     * replaces the first.
     */
    private val manoloConfigurations = mutableMapOf<UUID, Configuration>()
    /**
     * Disposing one of these runs the watcher's cancellable, which unregisters all five listeners
     * for that host.
     */
    private val manoloWatchers = mutableMapOf<UUID, Disposable>()

    override fun initialize() {
        // Known services are replayed before the listener is registered; if a host is added twice,
        // onServiceAdded disposes the earlier watcher before creating the new one.
        manoloConfigurationManager.services().forEach { configurationManagerListener.onServiceAdded(it) }
        manoloConfigurationManager.registerListener(configurationManagerListener)
    }

    /**
     * defer moves the lookup to subscription time, so an unknown host produces an error
     * Completable instead of throwing at the call.
     */
    override fun setActiveInput(deviceId: UUID, activeInputMode: ManoloConfiguration.InputMode): Completable = Completable.defer {
        (manoloConfigurations[deviceId] ?: throw IllegalArgumentException("Could not find manolo configuration client for device : $deviceId")).selectSource(activeInputMode.toMetaModel()).toCompletable()
    }

    override fun setAutoSwitch(deviceId: UUID, inputMode: ManoloConfiguration.InputMode, autoSwitch: Boolean): Completable = Completable.defer {
        val configuration = manoloConfigurations[deviceId]
            ?: throw IllegalArgumentException("Could not find manolo configuration client for device : $deviceId")
        // Only the two digital inputs have auto switch; any other mode fails with
        // UnsupportedOperationException without contacting the device.
        when (inputMode.toMetaModel()) {
            SourceType.DIGITAL_LEFT -> configuration.digitalLeft().setIsAutoSwitchEnabled(autoSwitch).toCompletable()
            SourceType.DIGITAL_RIGHT -> configuration.digitalRight().setIsAutoSwitchEnabled(autoSwitch).toCompletable()
            else -> Completable.error(UnsupportedOperationException("This input does not support auto switch"))
        }
    }

    override fun setInputSensitivity(deviceId: UUID, inputMode: ManoloConfiguration.InputMode, sensitivity: Long): Completable =
        Completable.defer {
            val configuration = manoloConfigurations[deviceId]
                ?: throw IllegalArgumentException("Could not find manolo configuration client for device : $deviceId")
            // Only line and phono carry a sensitivity; other modes fail without contacting the
            // device.
            when (inputMode.toMetaModel()) {
                SourceType.LINE -> configuration.line().setSensitivity(sensitivity).toCompletable()
                SourceType.PHONO -> configuration.phono().setSensitivity(sensitivity).toCompletable()
                else -> Completable.error(UnsupportedOperationException("This input does not support sensitivity"))
            }
        }

    /**
     * Copies default, minimum, maximum and step from the sensitivity settings, then adds the
     * current sensitivity; buildLine does the same for the line input.
     */
    private fun buildPhono(inputProperties: AnalogProperties) =
        inputProperties.sensitivitySettings().let { settings ->
            ManoloConfiguration.InputConfiguration.Phono(
                settings.defaultValue(),
                settings.minimum(),
                settings.maximum(),
                settings.step(),
                inputProperties.sensitivity()
            )
        }

    private fun buildLine(inputProperties: AnalogProperties) =
        inputProperties.sensitivitySettings().let { settings ->
            ManoloConfiguration.InputConfiguration.Line(
                settings.defaultValue(),
                settings.minimum(),
                settings.maximum(),
                settings.step(),
                inputProperties.sensitivity()
            )
        }

    private fun buildLeft(inputProperties: DigitalProperties) =
        ManoloConfiguration.InputConfiguration.DigitalLeft(inputProperties.isAutoSwitchEnabled)

    private fun buildRight(inputProperties: DigitalProperties) =
        ManoloConfiguration.InputConfiguration.DigitalRight(inputProperties.isAutoSwitchEnabled)

    internal inner class ManoloConfigurationManagerListener : ConfigurationManager.Listener {

        override fun onServiceAdded(manoloConfiguration: Configuration) {
            manoloConfiguration ?: return
            val sourceId = manoloConfiguration.sourceId()
            val hostId = manoloConfiguration.hostId()

            manoloConfigurations[hostId] = manoloConfiguration
            // Disposing the previous watcher first means each host has only one set of registered
            // listeners.
            manoloWatchers.remove(hostId)?.dispose()
            // Observable.create runs synchronously on subscribe, so the first refresh fills
            // configurations and emits an event before the explicit event below fires for the same
            // host.
            manoloWatchers[hostId] = manoloConfiguration.observe()
                .subscribe { observe.onNext(it) }

            Timber.i("Manolo configuration service added: $sourceId @ $hostId")
            observe.onNext(ManoloConfigurationChanged(hostId))
        }

        override fun onServiceRemoved(manoloConfiguration: Configuration) {
            manoloConfiguration ?: return
            val sourceId = manoloConfiguration.sourceId()
            val hostId = manoloConfiguration.hostId()

            manoloConfigurations.remove(hostId)
            manoloWatchers.remove(hostId)?.dispose()
            // The watcher is disposed first, so no listener can re-create this snapshot after it
            // is removed.
            configurations.remove(hostId)

            Timber.i("Manolo configuration service removed: $sourceId @ $hostId")
            observe.onNext(ManoloConfigurationChanged(hostId))
        }

        // Every change rebuilds the whole snapshot from all four inputs instead of patching one
        // field.
        private fun Configuration.observe(): Observable<ManoloConfigurationChanged> =
            Observable.create { emitter ->
                val hostId = this.hostId()
                val phono = phono()
                val line = line()
                val left = digitalLeft()
                val right = digitalRight()

                // The same event object is emitted on every refresh. It carries only the host id,
                // so subscribers read configurations to get the new values.
                val state = ManoloConfigurationChanged(hostId)

                fun refreshManoloSate() {
                    val activeInput = this.selectedSource()
                    val newState = ManoloConfiguration(
                        activeInputMode = activeInput.toGeneric(),
                        lineConfiguration = buildLine(line),
                        phonoConfiguration = buildPhono(phono),
                        digitalLeftConfiguration = buildLeft(left),
                        digitalRightConfiguration = buildRight(right)
                    )
                    configurations[hostId] = newState
                    emitter.onNext(state)
                }

                // Publish the current state before listening for changes
                refreshManoloSate()

                val listener = Configuration.Listener {
                    refreshManoloSate()
                }
                // One analog listener is shared by phono and line, and one digital listener by
                // left and right; any of them triggers a full refresh.
                val analogListener = AnalogProperties.Listener {
                    refreshManoloSate()
                }
                val digitalListener = DigitalProperties.Listener {
                    refreshManoloSate()
                }
                // The cancellable is installed before any listener is registered, so disposing the
                // watcher at any later point unregisters all five.
                emitter.setCancellable {
                    this.unregisterListener(listener)
                    phono.unregisterListener(analogListener)
                    line.unregisterListener(analogListener)
                    left.unregisterListener(digitalListener)
                    right.unregisterListener(digitalListener)
                }

                this.registerListener(listener)
                phono.registerListener(analogListener)
                line.registerListener(analogListener)
                left.registerListener(digitalListener)
                right.registerListener(digitalListener)
            }
    }
}
