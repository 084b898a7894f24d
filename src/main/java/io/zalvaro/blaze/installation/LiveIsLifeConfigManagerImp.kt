/*
 * Tracks configuration services from five LiveIsLife client managers in one map per kind, keyed by
 * source UUID, and merges all their events onto a single PublishSubject. initialize replays each
 * manager's current services through the onServiceAdded overloads and then registers as listener,
 * so later add and remove callbacks keep the maps and the per-source watcher subscriptions in
 * step. Autoswitch queries and updates look a source up in the merged view and branch on its
 * runtime type. A Manolo configuration is answered through whichever input it has selected.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.blaze.utils.finishWith
import io.zalvaro.liveislife.iec958.client.Configuration
import io.zalvaro.liveislife.iec958.client.ConfigurationManager
import io.zalvaro.liveislife.manolo.client.SourceType
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import io.zalvaro.liveislife.manolo.client.Configuration as ManoloConfiguration
import io.zalvaro.liveislife.manolo.client.ConfigurationManager as ManoloConfigurationManager
import io.zalvaro.liveislife.pacov3.client.Configuration as PacoV3Configuration
import io.zalvaro.liveislife.pacov3.client.ConfigurationManager as PacoV3ConfigurationManager
import io.zalvaro.liveislife.paula.client.Configuration as PaulaConfiguration
import io.zalvaro.liveislife.paula.client.ConfigurationManager as PaulaConfigurationManager
import io.zalvaro.liveislife.twix.client.Configuration as TwixConfiguration
import io.zalvaro.liveislife.twix.client.ConfigurationManager as TwixConfigurationManager

class LiveIsLifeConfigManagerImp(
    private val iec958Manager: ConfigurationManager,
    private val manoloManager: ManoloConfigurationManager,
    private val pacoV3Manager: PacoV3ConfigurationManager,
    private val paulaManager: PaulaConfigurationManager,
    private val twixManager: TwixConfigurationManager
) : LiveIsLifeConfigManager,
    ConfigurationManager.Listener,
    ManoloConfigurationManager.Listener,
    PacoV3ConfigurationManager.Listener,
    PaulaConfigurationManager.Listener,
    TwixConfigurationManager.Listener {

    /**
     * Filled only by the matching onServiceAdded overload and emptied by the matching
     * onServiceRemoved, one entry per sourceId; a later add for the same id replaces the earlier
     * configuration.
     */
    override val iec958Configurations: MutableMap<UUID, Configuration> = mutableMapOf()
    override val manoloConfigurations: MutableMap<UUID, ManoloConfiguration> = mutableMapOf()
    override val pacoV3Configurations: MutableMap<UUID, PacoV3Configuration> = mutableMapOf()
    override val paulaConfigurations: MutableMap<UUID, PaulaConfiguration> = mutableMapOf()
    override val twixConfigurations: MutableMap<UUID, TwixConfiguration> = mutableMapOf()

    /**
     * Builds a fresh merged map on every read, so it is a snapshot rather than a live view, and
     * every autoswitch call copies all five maps. With Kotlin's map plus, a UUID present in two
     * maps resolves to the one further right, e.g. Twix over Paula.
     */
    override val allConfigurations: Map<UUID, Any>
        get() = iec958Configurations + manoloConfigurations + pacoV3Configurations + paulaConfigurations + twixConfigurations

    /**
     * Carries both the forwarded observe() events of each configuration and the ConfigurationAdded
     * and ConfigurationRemoved events. A PublishSubject does not replay, so a subscriber that
     * arrives after initialize misses the add events it emitted.
     */
    override val observeConfigurations: PublishSubject<LiveIsLifeEvent> = PublishSubject.create()

    /**
     * One watcher per sourceId, shared by all five kinds; a source of another kind with the same
     * UUID replaces and disposes the existing watcher.
     */
    private val configurationWatchers = mutableMapOf<UUID, Disposable>()

    /**
     * Already known services are pushed through the same onServiceAdded overloads used by the
     * listener callbacks, so existing and later services get identical bookkeeping and events.
     */
    override fun initialize() {
        iec958Manager.services().forEach { onServiceAdded(it) }
        iec958Manager.registerListener(this)

        manoloManager.services().forEach { onServiceAdded(it) }
        manoloManager.registerListener(this)

        pacoV3Manager.services().forEach { onServiceAdded(it) }
        pacoV3Manager.registerListener(this)

        paulaManager.services().forEach { onServiceAdded(it) }
        paulaManager.registerListener(this)

        twixManager.services().forEach { onServiceAdded(it) }
        twixManager.registerListener(this)
    }

    /**
     * An unknown id gives null, which falls to the else branch and returns false. Every non-Manolo
     * type reports true without reading its configuration.
     */
    override fun isAutoswitchAvailable(sourceId: UUID): Boolean {
        return when (val configuration: Any? = allConfigurations[sourceId]) {
            is Configuration,
            is PacoV3Configuration,
            is PaulaConfiguration,
            is TwixConfiguration -> true
            is ManoloConfiguration -> when (configuration.selectedSource()) {
                // Only these four inputs are answered; any other selected SourceType yields false.
                SourceType.LINE -> configuration.line().isAutoSwitchAvailable
                SourceType.PHONO -> configuration.phono().isAutoSwitchAvailable
                SourceType.DIGITAL_LEFT -> configuration.digitalLeft().isAutoSwitchAvailable
                SourceType.DIGITAL_RIGHT -> configuration.digitalRight().isAutoSwitchAvailable
                else -> false
            }
            else -> false
        }
    }

    /**
     * Reads the flag from the configuration itself, or for Manolo from the selected input's
     * sub-configuration; unknown ids and other inputs give false.
     */
    override fun isAutoswitchEnabled(sourceId: UUID): Boolean {
        return when (val configuration: Any? = allConfigurations[sourceId]) {
            is Configuration -> configuration.isAutoSwitchEnabled
            is PacoV3Configuration -> configuration.isAutoSwitchEnabled
            is PaulaConfiguration -> configuration.isAutoSwitchEnabled
            is TwixConfiguration -> configuration.isAutoSwitchEnabled
            is ManoloConfiguration -> when (configuration.selectedSource()) {
                SourceType.LINE -> configuration.line().isAutoSwitchEnabled
                SourceType.PHONO -> configuration.phono().isAutoSwitchEnabled
                SourceType.DIGITAL_LEFT -> configuration.digitalLeft().isAutoSwitchEnabled
                SourceType.DIGITAL_RIGHT -> configuration.digitalRight().isAutoSwitchEnabled
                else -> false
            }
            else -> false
        }
    }

    /**
     * Nothing happens until subscription: the lookup runs inside create, so a source removed
     * between this call and subscribe fails with the invalid-type error. Each subscription repeats
     * the whole set operation.
     */
    override fun setIsAutoswitchEnabled(sourceId: UUID, enabled: Boolean): Completable {
        return Completable.create { emitter ->
            val configuration: Any? = allConfigurations[sourceId]
            // Null here means either no configuration of a known type, or a Manolo configuration
            // whose selected input is none of the four handled ones.
            val task = when (configuration) {
                is Configuration -> configuration.setIsAutoSwitchEnabled(enabled)
                is PacoV3Configuration -> configuration.setIsAutoSwitchEnabled(enabled)
                is PaulaConfiguration -> configuration.setIsAutoSwitchEnabled(enabled)
                is TwixConfiguration -> configuration.setIsAutoSwitchEnabled(enabled)
                is ManoloConfiguration -> {
                    when(configuration.selectedSource()) {
                        SourceType.LINE -> configuration.line().setIsAutoSwitchEnabled(enabled)
                        SourceType.PHONO -> configuration.phono().setIsAutoSwitchEnabled(enabled)
                        SourceType.DIGITAL_LEFT -> configuration.digitalLeft().setIsAutoSwitchEnabled(enabled)
                        SourceType.DIGITAL_RIGHT -> configuration.digitalRight().setIsAutoSwitchEnabled(enabled)
                        else ->null
                    }
                }
                else -> null
            }
            // tryOnError does not signal if the subscriber has already disposed, so the error is
            // not routed to RxJava's global handler as undeliverable.
            if (task == null) {
                emitter.tryOnError(Exception("Invalid configuration type of $sourceId: $configuration"))
            } else {
                // Whether the returned Completable completes or fails rests on finishWith driving
                // the emitter from the task's outcome.
                task.finishWith(emitter)
            }
        }
            .doOnSubscribe {
                // These hooks run once per subscription, so each retry or resubscribe logs its own
                // start and result.
                DvltLog.i(TAG, "Setting autoswitch of $sourceId to $enabled")
            }
            .doOnError {
                DvltLog.e(TAG, "Failed to set autoswitch of $sourceId to $enabled", it)
            }
            .doOnComplete {
                DvltLog.i(TAG, "Successfully set autoswitch of $sourceId to $enabled")
            }
    }

    /**
     * Null callbacks are ignored. The steps run in a fixed order: store the configuration, swap
     * its watcher, then announce it.
     */
    override fun onServiceAdded(config: Configuration?) {
        if (config == null) {
            return
        }
        val sourceId = config.sourceId()
        val hostId = config.hostId()
        DvltLog.i(TAG, "Iec958 configuration service added ${config.sourceName()}: $sourceId @ $hostId")
        iec958Configurations[sourceId] = config
        // put returns the watcher previously stored for this sourceId; disposing it keeps a
        // re-added source from forwarding every event twice.
        configurationWatchers.put(sourceId, config.observe().subscribe { observeConfigurations.onNext(it) })?.dispose()
        // Emitted after the map is updated, so a subscriber reacting to this event already finds
        // the source in allConfigurations.
        observeConfigurations.onNext(ConfigurationAdded(sourceId, hostId))
    }

    /**
     * Mirrors the add path: the map entry and watcher go before ConfigurationRemoved is emitted.
     * For an id that was never added, remove returns null and dispose is skipped, but the removal
     * event is still sent.
     */
    override fun onServiceRemoved(config: Configuration?) {
        if (config == null) {
            return
        }
        val sourceId = config.sourceId()
        val hostId = config.hostId()
        DvltLog.i(
            TAG,
            "Iec958 configuration service removed ${config.sourceName()}: $sourceId @ $hostId"
        )
        iec958Configurations.remove(sourceId)
        configurationWatchers.remove(sourceId)?.dispose()
        observeConfigurations.onNext(ConfigurationRemoved(sourceId, hostId))
    }

    /**
     * Same add sequence as the Iec958 overload, storing into the Manolo map.
     */
    override fun onServiceAdded(config: ManoloConfiguration?) {
        if (config == null) {
            return
        }
        val sourceId = config.sourceId()
        val hostId = config.hostId()
        DvltLog.i(
            TAG,
            "Manolo configuration service added ${config.sourceName()}: $sourceId @ $hostId"
        )
        manoloConfigurations[sourceId] = config
        configurationWatchers.put(sourceId, config.observe().subscribe { observeConfigurations.onNext(it) })?.dispose()
        observeConfigurations.onNext(ConfigurationAdded(sourceId, hostId))
    }

    /**
     * Same removal sequence, against the Manolo map.
     */
    override fun onServiceRemoved(config: ManoloConfiguration?) {
        if (config == null) {
            return
        }
        val sourceId = config.sourceId()
        val hostId = config.hostId()
        DvltLog.i(
            TAG,
            "Manolo configuration service removed ${config.sourceName()}: $sourceId @ $hostId"
        )
        manoloConfigurations.remove(sourceId)
        configurationWatchers.remove(sourceId)?.dispose()
        observeConfigurations.onNext(ConfigurationRemoved(sourceId, hostId))
    }

    /**
     * Same add sequence, storing into the PacoV3 map.
     */
    override fun onServiceAdded(config: PacoV3Configuration?) {
        if (config == null) {
            return
        }
        val sourceId = config.sourceId()
        val hostId = config.hostId()
        DvltLog.i(
            TAG,
            "PacoV3 configuration service added ${config.sourceName()}: $sourceId @ $hostId"
        )
        pacoV3Configurations[sourceId] = config
        configurationWatchers.put(sourceId, config.observe().subscribe { observeConfigurations.onNext(it) })?.dispose()
        observeConfigurations.onNext(ConfigurationAdded(sourceId, hostId))
    }

    /**
     * Same removal sequence, against the PacoV3 map.
     */
    override fun onServiceRemoved(config: PacoV3Configuration?) {
        if (config == null) {
            return
        }
        val sourceId = config.sourceId()
        val hostId = config.hostId()
        DvltLog.i(
            TAG,
            "PacoV3 configuration service removed ${config.sourceName()}: $sourceId @ $hostId"
        )
        pacoV3Configurations.remove(sourceId)
        configurationWatchers.remove(sourceId)?.dispose()
        observeConfigurations.onNext(ConfigurationRemoved(sourceId, hostId))
    }

    /**
     * Same add sequence, storing into the Paula map.
     */
    override fun onServiceAdded(config: PaulaConfiguration?) {
        if (config == null) {
            return
        }
        val sourceId = config.sourceId()
        val hostId = config.hostId()
        DvltLog.i(
            TAG,
            "Paula configuration service added ${config.sourceName()}: $sourceId @ $hostId"
        )
        paulaConfigurations[sourceId] = config
        configurationWatchers.put(sourceId, config.observe().subscribe { observeConfigurations.onNext(it) })?.dispose()
        observeConfigurations.onNext(ConfigurationAdded(sourceId, hostId))
    }

    /**
     * Same removal sequence, against the Paula map.
     */
    override fun onServiceRemoved(config: PaulaConfiguration?) {
        if (config == null) {
            return
        }
        val sourceId = config.sourceId()
        val hostId = config.hostId()
        DvltLog.i(
            TAG,
            "Paula configuration service removed ${config.sourceName()}: $sourceId @ $hostId"
        )
        paulaConfigurations.remove(sourceId)
        configurationWatchers.remove(sourceId)?.dispose()
        observeConfigurations.onNext(ConfigurationRemoved(sourceId, hostId))
    }

    /**
     * Same add sequence, storing into the Twix map.
     */
    override fun onServiceAdded(config: TwixConfiguration?) {
        if (config == null) {
            return
        }
        val sourceId = config.sourceId()
        val hostId = config.hostId()
        DvltLog.i(
            TAG,
            "Twix configuration service added ${config.sourceName()}: $sourceId @ $hostId"
        )
        twixConfigurations[sourceId] = config
        configurationWatchers.put(sourceId, config.observe().subscribe { observeConfigurations.onNext(it) })?.dispose()
        observeConfigurations.onNext(ConfigurationAdded(sourceId, hostId))
    }

    /**
     * Same removal sequence, against the Twix map.
     */
    override fun onServiceRemoved(config: TwixConfiguration?) {
        if (config == null) {
            return
        }
        val sourceId = config.sourceId()
        val hostId = config.hostId()
        DvltLog.i(
            TAG,
            "Twix configuration service removed ${config.sourceName()}: $sourceId @ $hostId"
        )
        twixConfigurations.remove(sourceId)
        configurationWatchers.remove(sourceId)?.dispose()
        observeConfigurations.onNext(ConfigurationRemoved(sourceId, hostId))
    }

    companion object {
        /**
         * Single tag shared by every log call in this class, including the autoswitch success and
         * failure hooks.
         */
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Installation.LiveIsLifeConfigManagerImp")
    }
}
