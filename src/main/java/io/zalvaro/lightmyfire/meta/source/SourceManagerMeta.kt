/*
 * Implements SourceManager for meta-topology groups by keeping one MetaNodeSourceMonitorImp per
 * group and copying its sources, active source, configurations, playback targets, rendering modes
 * and volumes into the public maps. Group add and remove events from the TopologyManager create or
 * drop monitors. Each monitor's event stream runs through onSourceEvent, which updates the maps
 * and then re-emits the event on observe. Bluetooth Configuration services and Roon Metadata
 * services are tracked by inner listener classes that fill bluetoothConfigurations and
 * roonMetadata and emit change events. Control calls resolve a group or system to its monitor
 * inside a Single, so lookup failures arrive as stream errors at subscription time.
 */
package io.zalvaro.lightmyfire.meta.source

import io.zalvaro.blue.Configuration
import io.zalvaro.blue.ConfigurationManager
import io.zalvaro.lightmyfire.core.source.ActiveSourceChanged
import io.zalvaro.lightmyfire.core.source.BluetoothConfigurationChanged
import io.zalvaro.lightmyfire.core.source.PlaybackTargetChanged
import io.zalvaro.lightmyfire.core.source.RenderingModesChanged
import io.zalvaro.lightmyfire.core.source.RoonMetadataChanged
import io.zalvaro.lightmyfire.core.source.SourceAddedToGroup
import io.zalvaro.lightmyfire.core.source.SourceChanged
import io.zalvaro.lightmyfire.core.source.SourceConfigurationChanged
import io.zalvaro.lightmyfire.core.source.SourceEvent
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.SourceRemovedFromGroup
import io.zalvaro.lightmyfire.core.source.VolumeChanged
import io.zalvaro.lightmyfire.core.source.model.AdaptiveVolumeLevelState
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.core.source.model.BluetoothConfiguration
import io.zalvaro.lightmyfire.core.source.model.ChromecastState
import io.zalvaro.lightmyfire.core.source.model.ManoloConfiguration
import io.zalvaro.lightmyfire.core.source.model.NightModeState
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings
import io.zalvaro.lightmyfire.core.source.model.PreAmplificationOutputState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.RoonMetadata
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.zalvaro.lightmyfire.core.topology.GroupAdded
import io.zalvaro.lightmyfire.core.topology.GroupEvent
import io.zalvaro.lightmyfire.core.topology.GroupRemoved
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.meta.common.extensions.rx.toCompletable
import io.zalvaro.lightmyfire.meta.source.aux.MetaAuxConfigurationMonitor
import io.zalvaro.lightmyfire.meta.source.aux.MetaManoloConfigurationMonitor
import io.zalvaro.masterofpuppets.Topology
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.roonraat.Metadata
import io.zalvaro.roonraat.MetadataManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

class SourceManagerMeta(
    private val topologyManager: TopologyManager,
    private val metaTopology: Topology,
    private val blueManager: ConfigurationManager,
    private val metadataManager: MetadataManager,
    private val manoloConfigurationMonitor: MetaManoloConfigurationMonitor,
    private val metaAuxConfigurationMonitor: MetaAuxConfigurationMonitor,
) : SourceManager {
    /**
     * Every forwarded or produced event goes through this subject. A PublishSubject replays
     * nothing, so a new subscriber sees only later events and must read the maps for the current
     * state.
     */
    override val observe: PublishSubject<SourceEvent> = PublishSubject.create()

    /**
     * Keyed by group id and holding each source's state.info, not the monitors. The whole list is
     * rebuilt from the group's monitor on each add or remove event and dropped when the group is
     * removed.
     */
    override val sourcesByGroup: MutableMap<UUID, List<Source>> = mutableMapOf()
    /**
     * Keyed by source id. Filled when a source is added, and removed when the source leaves, when
     * its group is removed, or when its configuration reads back as null.
     */
    override val sourceConfigurations: MutableMap<UUID, SourceConfiguration> = mutableMapOf()
    /**
     * Read-through view: each access returns the Aux monitor's current map, so this class keeps no
     * copy. manoloConfigurations below works the same way.
     */
    override val auxConfigurations: Map<UUID, AuxConfiguration>
        get() = metaAuxConfigurationMonitor.auxConfigurations
    override val manoloConfigurations: Map<UUID, ManoloConfiguration>
        get() = manoloConfigurationMonitor.configurations
    /**
     * These four are fixed empty maps. The matching setters further down always fail with
     * UnsupportedOperationException.
     */
    override val phonoInputSettings: Map<UUID, PhonoInputSettings> = mapOf()
    override val preAmplificationOutputStates: Map<UUID, PreAmplificationOutputState> = mapOf()
    override val adaptiveVolumeLevelStates: Map<UUID, AdaptiveVolumeLevelState> = mapOf()
    override val nightModeStates: Map<UUID, NightModeState> = mapOf()
    /**
     * Keyed by host device id, not source id. On add, only ArchPhysical sources set an entry.
     * PlaybackTargetChanged can set or clear the entry for a source of any type in a known group.
     */
    override val playbackTargets: MutableMap<UUID, UUID> = mutableMapOf()
    /**
     * Keyed by system id and recomputed by onRenderingModesChanged from that system's group
     * monitor.
     */
    override val renderingModes: MutableMap<UUID, RenderingModes> = mutableMapOf()
    override val bluetoothConfigurations: MutableMap<UUID, BluetoothConfiguration> = mutableMapOf()
    override val roonMetadata: MutableMap<UUID, RoonMetadata> = mutableMapOf()
    /**
     * Nothing in this class writes to this map; the Chromecast setters below always return errors.
     */
    override val chromecastStatuses: MutableMap<UUID, ChromecastState> = mutableMapOf()
    /**
     * Keyed by group id. Holds only the current active source's latest SourceState, which
     * SourceChanged events replace.
     */
    override val activeSourceByGroup: MutableMap<UUID, SourceState> = mutableMapOf()
    /**
     * Keyed by node id. refreshVolumes clears and rebuilds it from all monitors, while
     * VolumeChanged events edit single entries between rebuilds.
     */
    override val volumeByNode: MutableMap<UUID, Int> = mutableMapOf()

    // Source monitors per group
    private val sourceMonitors: MutableMap<UUID, MetaNodeSourceMonitorImp> = mutableMapOf()
    /**
     * One subscription per group to its monitor's events. It is disposed before the monitor is
     * replaced or removed, so a dropped monitor can no longer reach onSourceEvent.
     */
    private val nodeSourceWatchers: MutableMap<UUID, Disposable> = mutableMapOf()

    // Bluetooth management
    private val blueServices: MutableMap<UUID, Configuration> = mutableMapOf()
    /**
     * This map and blueServices are both keyed by the service's hostId and written together in
     * BlueListener, so removal unregisters exactly the listener that was registered.
     */
    private val blueServiceListeners: MutableMap<UUID, BlueServiceListener> = mutableMapOf()

    // Roon metadata management
    private val roonServices: MutableMap<UUID, Metadata> = mutableMapOf()
    /**
     * Keyed by Metadata.sourceId() and paired with roonServices the same way as the Bluetooth
     * maps.
     */
    private val roonListeners: MutableMap<UUID, MetadataListener> = mutableMapOf()

    // Watchers
    private val topologyWatcher: Disposable
    private val auxConfigurationMonitorWatcher: Disposable
    private val manoloConfigurationWatcher: Disposable

    /**
     * The watchers are subscribed before existing groups and services are loaded. Initial state is
     * therefore published both in the maps and as events on observe.
     */
    init {
        // Only GroupEvent instances pass here, and onGroupEvent then ignores every type except
        // GroupAdded and GroupRemoved.
        topologyWatcher = topologyManager.observe
                .ofType(GroupEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onGroupEvent(it) }
        // Aux and Manolo events are forwarded unchanged. Their state lives in those monitors and
        // is read through the getters above.
        auxConfigurationMonitorWatcher = metaAuxConfigurationMonitor.observe
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { observe.onNext(it) }
        manoloConfigurationWatcher = manoloConfigurationMonitor.observe
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { observe.onNext(it) }

        // Populate and register for events
        Timber.i("Initializing")
        // Groups the TopologyManager already knows are set up directly, each getting a monitor,
        // map entries and events as if it had just been added.
        topologyManager.groups.forEach { (groupId, _) -> onGroupAdded(groupId) }
        // Existing services go through the listener's own onServiceAdded before it is registered.
        // Each present service therefore gets a BlueServiceListener, a stored configuration and a
        // BluetoothConfigurationChanged event.
        val blueListener = BlueListener().apply {
            blueManager.services().forEach(this::onServiceAdded)
        }
        blueManager.registerListener(blueListener)
        // Same pattern for Roon metadata: current services are added first, then the listener is
        // registered for later add and remove callbacks.
        val metadataListener = MetadataManagerListener().apply {
            metadataManager.services().forEach(this::onServiceAdded)
        }
        metadataManager.registerListener(metadataListener)

        // Start monitoring Manolo and Aux configurations
        manoloConfigurationMonitor.initialize()
        // Both monitors start only after their event streams were subscribed above, so events from
        // their setup are forwarded to observe.
        metaAuxConfigurationMonitor.initialize()
    }

    // region Control
    override fun setVolume(nodeId: UUID, volume: Int): Completable {
        // nodeId may be a group id or a system id. getNodeActiveSource resolves it to the group's
        // active source, and the original nodeId is passed on to that source.
        return getNodeActiveSource(nodeId).flatMapCompletable { it.setVolume(nodeId, volume) }
    }

    override fun increaseVolume(nodeId: UUID): Completable {
        // Raises the volume by a fixed step of 5; any range limit is left to the source's
        // changeVolumeBy.
        return getNodeActiveSource(nodeId).flatMapCompletable { it.changeVolumeBy(nodeId, +5) }
    }

    override fun decreaseVolume(nodeId: UUID): Completable {
        // Lowers the volume by the same fixed step of 5, so one increase and one decrease cancel
        // out.
        return getNodeActiveSource(nodeId).flatMapCompletable { it.changeVolumeBy(nodeId, -5) }
    }

    override fun setMute(groupId: UUID, isMuted: Boolean): Completable {
        // Resolved like the volume calls, so a system id is accepted as well as a group id.
        return getNodeActiveSource(groupId).flatMapCompletable { it.setMute(groupId, isMuted) }
    }

    override fun play(groupId: UUID, sourceId: UUID?): Completable {
        return getNodeSourceMonitor(groupId)
                .map {
                    // A null sourceId resumes the active source. Otherwise the named source in the
                    // group's monitor is played. If neither is found, the Completable fails with
                    // IllegalArgumentException, and the message then shows "null" for the
                    // active-source case.
                    if (sourceId == null) {
                        it.activeSource
                    } else {
                        it.sources[sourceId]
                    } ?: throw IllegalArgumentException("Could not find source with id $sourceId")
                }
                .flatMapCompletable { it.play() }
    }

    override fun pause(groupId: UUID): Completable {
        return getNodeActiveSource(groupId).flatMapCompletable { it.pause() }
    }

    /**
     * The transport calls here all act on the group's current active source. They fail with
     * IllegalArgumentException when the group has none.
     */
    override fun togglePlay(groupId: UUID): Completable {
        return getNodeActiveSource(groupId).flatMapCompletable { it.togglePlay() }
    }

    override fun next(groupId: UUID): Completable {
        return getNodeActiveSource(groupId).flatMapCompletable { it.next() }
    }

    override fun previous(groupId: UUID, skipThresholdMs: Int): Completable {
        // skipThresholdMs is passed through unchanged; its effect is up to the source.
        return getNodeActiveSource(groupId).flatMapCompletable { it.previous(skipThresholdMs) }
    }

    override fun seekTo(groupId: UUID, positionMs: Int): Completable {
        return getNodeActiveSource(groupId).flatMapCompletable { it.seekTo(positionMs) }
    }

    override fun seekForward(groupId: UUID): Completable {
        // 15_000 ms is a 15-second jump. skipThresholdMs is omitted, so the default declared on
        // SourceManager.seekBy applies.
        return seekBy(groupId, 15_000)
    }

    override fun seekBackwards(groupId: UUID): Completable {
        return seekBy(groupId, -15_000)
    }

    override fun seekBy(groupId: UUID, seekAmountMs: Int, skipThresholdMs: Int): Completable {
        return getNodeActiveSource(groupId).flatMapCompletable { it.seekBy(seekAmountMs, skipThresholdMs) }
    }

    /**
     * Targets a source picked by type in the system's group, not the active source, so a mode can
     * be configured for an input that isn't playing. If several sources share the type, the first
     * one found in the monitor's map is used.
     */
    override fun setConfiguredRenderingMode(systemId: UUID, sourceType: Source.Type, mode: RenderingModes.Mode): Completable {
        return Single
                // Get the source monitor
                .fromCallable {
                    // Find the group with the specified system
                    val system = topologyManager.systems[systemId]
                    // If the system is unknown, the group lookup finds nothing and the Single
                    // fails with IllegalArgumentException naming the system.
                    val group = topologyManager.groups[system?.groupId]
                            ?: throw IllegalArgumentException("Could not find the group of system $systemId")

                    // Get the source by source type
                    val imp = sourceMonitors[system?.groupId]
                    // A missing monitor and a group with no source of that type both end in the
                    // same error naming the group.
                    return@fromCallable imp?.sources?.values
                            ?.firstOrNull { it.state.info.type == sourceType }
                            ?: throw IllegalArgumentException("Group ${group.id} has no source type $sourceType")
                }
                // Set rendering mode
                .flatMapCompletable { it.setRenderingMode(mode) }
    }

    /**
     * Unlike setConfiguredRenderingMode, this looks the id up directly in sourceMonitors. A system
     * id therefore finds no monitor and fails, and only the active source is changed.
     */
    override fun setRenderingMode(groupId: UUID, mode: RenderingModes.Mode): Completable {
        return Single
                // Get the source monitor
                .fromCallable {
                    val imp = sourceMonitors[groupId]
                    return@fromCallable imp?.activeSource
                            ?: throw IllegalArgumentException("No active source on group $groupId")
                }
                // Set rendering mode
                .flatMapCompletable { it.setRenderingMode(mode) }
    }

    override fun startBluetoothDiscoverability(nodeId: UUID): Completable {
        return Single
                .fromCallable {
                    // Clients are keyed by the hostId that BlueListener recorded, so nodeId must
                    // be that host id. The client's discoverability result is converted with
                    // toCompletable.
                    blueServices[nodeId] ?: throw IllegalArgumentException("Could not find bluetooth client for $nodeId")
                }
                .flatMapCompletable { client ->
                    client
                            .startDiscoverability()
                            .toCompletable()
                }
    }

    override fun acceptChromecastTermsOfService(deviceId: UUID): Completable {
        // Chromecast operations always fail with UnsupportedOperationException from this
        // implementation.
        return Completable.error(UnsupportedOperationException("Chromecast is currently unsupported on meta"))
    }

    override fun setChromecastDataSharingPolicy(deviceId: UUID, allowed: Boolean): Completable {
        return Completable.error(UnsupportedOperationException("Chromecast is currently unsupported on meta"))
    }

    override fun setLatency(sourceId: UUID, latency: Int): Completable {
        // Searches every group's monitor for the source id, so the caller needn't know the group.
        return getSource(sourceId).flatMapCompletable { netSource -> netSource.setLatency(latency) }
    }

    override fun setActiveInput(deviceId: UUID, activeInputMode: ManoloConfiguration.InputMode): Completable {
        // Manolo input settings go entirely to the Manolo monitor, whose changes come back through
        // the stream forwarded in init.
        return manoloConfigurationMonitor.setActiveInput(deviceId, activeInputMode)
    }

    override fun setAutoSwitch(deviceId: UUID, inputMode: ManoloConfiguration.InputMode, autoSwitch: Boolean): Completable {
        return manoloConfigurationMonitor.setAutoSwitch(deviceId, inputMode, autoSwitch)
    }

    override fun setInputSensitivity(deviceId: UUID, inputMode: ManoloConfiguration.InputMode, sensitivity: Long): Completable {
        return manoloConfigurationMonitor.setInputSensitivity(deviceId, inputMode, sensitivity)
    }

    /**
     * This overload takes a source id and goes to the Aux monitor, unlike the device-id overload
     * above, which goes to the Manolo monitor.
     */
    override fun setAutoSwitch(sourceId: UUID, enabled: Boolean): Completable {
        return metaAuxConfigurationMonitor.setAutoSwitch(sourceId, enabled)
    }

    override fun setAdaptiveVolumeLevel(sourceId: UUID, adaptiveVolumeLevel: AdaptiveVolumeLevelState): Completable {
        // This and the setters after it always fail, which matches the fixed empty state maps
        // declared near the top.
        return Completable.error(UnsupportedOperationException("Adaptive volume level is currently unsupported on meta"))
    }

    override fun setNightMode(sourceId: UUID, nighMode: NightModeState): Completable {
        return Completable.error(UnsupportedOperationException("Bass reducer is currently unsupported on meta"))
    }

    override fun setPreAmplificationOutput(sourceId: UUID, preAmplificationOutput: PreAmplificationOutputState): Completable {
        return Completable.error(UnsupportedOperationException("Sub/pre-out is currently unsupported on meta"))
    }

    override fun setPhonoStartupCurve(sourceId: UUID, startupCurve: PhonoInputSettings.StartupCurve): Completable {
        return Completable.error(UnsupportedOperationException("RIAA settings is currently unsupported on meta"))
    }

    override fun setPhonoMaxOutputLevel(sourceId: UUID, maxLevel: Int): Completable {
        return Completable.error(UnsupportedOperationException("Output level settings is currently unsupported on meta"))
    }

    override fun setPhonoCartridgeBalance(sourceId: UUID, balance: Int): Completable {
        return Completable.error(UnsupportedOperationException("Cartridge balance settings is currently unsupported on meta"))
    }

    override fun setPhonoLoadingCapacitance(sourceId: UUID, loadCapacitance: PhonoInputSettings.LoadCapacitance): Completable {
        return Completable.error(UnsupportedOperationException("Capacitive parallel loading settings is currently unsupported on meta"))
    }

    override fun setPhonoLoadingResistance(sourceId: UUID, loadResistance: PhonoInputSettings.LoadResistance): Completable {
        return Completable.error(UnsupportedOperationException("Resistive parallel loading settings is currently unsupported on meta"))
    }

    // endregion

    // region Handlers
    internal fun onGroupEvent(event: GroupEvent) {
        // Group event types other than these two fall through to Unit and are ignored.
        when (event) {
            is GroupAdded -> onGroupAdded(event.nodeId)
            is GroupRemoved -> onGroupRemoved(event.nodeId)
            else -> Unit
        }
    }

    private fun onGroupAdded(groupId: UUID) {
        // Groups that metaTopology cannot return are skipped without any trace, so no monitor, map
        // entry or event is created for them.
        val node = metaTopology.getGroup(groupId) ?: return

        // Create a source monitor and add sources that are already known
        val imp = MetaNodeSourceMonitorImp(node, { deviceId ->
            topologyManager.devices[deviceId]?.serial?.let { ProductType.fromSerial(it) }
                    ?: ProductType.Unknown()
        })
        // If the group was already present, its old subscription is disposed before the new
        // monitor replaces the old one, so the old monitor's events stop.
        nodeSourceWatchers.remove(groupId)?.dispose()
        sourceMonitors[groupId] = imp
        // Initial sources are announced by calling onSourceEvent directly, which fills the maps
        // and emits each event. This must come after the monitor is stored, because every branch
        // there looks it up in sourceMonitors.
        imp.sources.values.forEach { onSourceEvent(SourceAddedToGroup(it.state.info.id, groupId)) }
        imp.activeSource?.let { onSourceEvent(ActiveSourceChanged(it.state.info.id, groupId)) }

        // Rebuilds all volumes so the new group's nodes appear even if it has no active source to
        // trigger the refresh.
        refreshVolumes()

        // Start listening for source events
        nodeSourceWatchers.put(groupId, imp.observe
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onSourceEvent(it) })
    }

    private fun onGroupRemoved(groupId: UUID) {
        // The subscription is disposed first so no event from the removed monitor arrives after
        // its entries are cleared. refreshVolumes then rebuilds without that group.
        nodeSourceWatchers.remove(groupId)?.dispose()
        sourceMonitors.remove(groupId)

        refreshVolumes()

        // Emitted only if an active source was recorded. It goes straight to observe rather than
        // through onSourceEvent, whose branch would return early because the monitor is already
        // gone.
        activeSourceByGroup.remove(groupId)?.also {
            observe.onNext(ActiveSourceChanged(UUID(0L, 0L), groupId))
        }
        // Each source of the group loses its configuration and gets a SourceRemovedFromGroup
        // event, also sent directly for the same reason.
        sourcesByGroup.remove(groupId)?.forEach {
            sourceConfigurations.remove(it.id)
            observe.onNext(SourceRemovedFromGroup(sourceId = it.id, groupId = groupId))
        }
    }

    /**
     * Maps a source to its host device's system, recomputes that system's rendering modes, and
     * emits RenderingModesChanged straight to observe. A source missing from sourcesByGroup, or
     * whose host device is unknown, leads to no update and no event.
     */
    private fun onSourceRenderingModeChanged(sourceId: UUID) {
        sourcesByGroup.values.flatten()
                .firstOrNull { source -> source.id == sourceId }
                ?.let { source -> topologyManager.devices[source.hostDeviceId] }
                ?.let { device ->
                    onRenderingModesChanged(device.systemId)
                    observe.onNext(RenderingModesChanged(device.systemId))
                }
    }

    /**
     * Builds RenderingModes for the system from its group's monitor. With no active source the
     * available set is empty and both modes are Unknown. If the system or monitor is unknown,
     * nothing is written and any older entry stays.
     */
    private fun onRenderingModesChanged(systemId: UUID) {
        topologyManager.systems[systemId]
                ?.let { system -> sourceMonitors[system.groupId] }
                ?.let { imp ->
                    val activeSource = imp.activeSource
                    // Pairs each source type with its configuration for sources that have one.
                    // toMap keeps the last pair for a repeated type, so two HDMI-type sources
                    // would give one entry.
                    val modes = imp.sources.values.mapNotNull { source ->
                        source.renderingModeConfiguration?.let { source.state.info.type to it }
                    }.toMap()
                    val availableModes = activeSource?.availableRenderingModes ?: setOf()
                    val configuredMode = activeSource
                            ?.renderingModeConfiguration?.configuredMode ?: RenderingModes.Mode.Unknown
                    val activeMode = activeSource
                            ?.renderingMode ?: RenderingModes.Mode.Unknown
                    renderingModes[systemId] = RenderingModes(modes, availableModes, configuredMode, activeMode)
                }
    }

    /**
     * Handles source events whether they come from a monitor's stream or from onGroupAdded. Every
     * branch updates the maps before the final onNext, so subscribers see the new state. A branch
     * that can't find the group's monitor or source returns early, and the event is then not
     * re-emitted.
     */
    internal fun onSourceEvent(event: SourceEvent) {
        when (event) {
            is SourceAddedToGroup -> {
                // Get the source monitor
                val imp = sourceMonitors[event.groupId] ?: return

                // Get the source and update the source list
                val source = imp.sources[event.sourceId]
                // The list is rebuilt from the monitor rather than appended to, so a repeated add
                // event leaves the same result.
                sourcesByGroup[event.groupId] = imp.sources.values.map { it.state.info }

                // Add the configuration to the list
                source?.configuration?.let { sourceConfigurations[event.sourceId] = it }

                // Set the playback target
                source?.state?.info?.apply {
                    // Only ArchPhysical sources record a playback target when added, and only if
                    // they report one.
                    if (type == Source.Type.ArchPhysical) {
                        // Set the playback target if supported
                        source.playbackTarget?.let { playbackTargets[hostDeviceId] = it }
                    }
                }

                // Update the rendering modes
                onSourceRenderingModeChanged(event.sourceId)
            }
            is SourceRemovedFromGroup -> {
                // Get the source monitor
                val imp = sourceMonitors[event.groupId] ?: return

                // Update the source list
                sourcesByGroup[event.groupId] = imp.sources.values.map { it.state.info }

                // Update source configurations
                sourceConfigurations.remove(event.sourceId)

                // Update the rendering modes
                onSourceRenderingModeChanged(event.sourceId)
            }
            is ActiveSourceChanged -> {
                // Get the source monitor
                val imp = sourceMonitors[event.groupId] ?: return

                // Update active source
                imp.activeSource?.also { activeSourceByGroup[event.groupId] = it.state }
                        ?: activeSourceByGroup.remove(event.groupId)
                // Update volume
                refreshVolumes()

                // Update the rendering modes
                onSourceRenderingModeChanged(event.sourceId)
            }
            is SourceChanged -> {
                // Get the new state
                val newState = sourceMonitors[event.groupId]
                        ?.sources?.get(event.sourceId)
                        ?.state ?: return
                // Only the stored active source's state is replaced; changes to other sources are
                // re-emitted but not stored. With no active source recorded, the comparison
                // against null fails and nothing is stored.
                val activeSource = activeSourceByGroup[event.groupId]
                // Only the state of the active source is stored
                if (newState.info.id == activeSource?.info?.id) {
                    activeSourceByGroup[event.groupId] = newState
                }
            }
            is SourceConfigurationChanged -> {
                // Get the source monitor
                val imp = sourceMonitors[event.groupId] ?: return

                // Update the configuration
                imp.sources[event.sourceId]?.configuration?.also {
                    // The configuration is read back from the monitor. A null configuration
                    // removes the entry instead of storing null.
                    sourceConfigurations[event.sourceId] = it
                } ?: sourceConfigurations.remove(event.sourceId)
            }
            is PlaybackTargetChanged -> {
                // Get the source monitor
                val imp = sourceMonitors[event.groupId] ?: return
                // An unknown group or source drops the event entirely, including its re-emission.
                val source = imp.sources[event.sourceId] ?: return

                // A null target removes the host device's entry, whatever the source's type.
                source.playbackTarget?.also {
                    playbackTargets[source.state.info.hostDeviceId] = it
                }
                        ?: playbackTargets.remove(source.state.info.hostDeviceId)
            }
            is VolumeChanged -> {
                // A null volume removes the node's entry. The next refreshVolumes may restore it
                // from the monitors.
                val volume = event.volume
                if (volume == null) {
                    volumeByNode.remove(event.nodeId)
                } else {
                    volumeByNode[event.nodeId] = volume
                }
            }
            is RenderingModesChanged -> onRenderingModesChanged(event.systemId)
            else -> Unit
        }

        // Reached by every branch that didn't return early, including event types with no branch
        // of their own, so those pass through unchanged.
        observe.onNext(event)
    }

    /**
     * Rebuilds from scratch. If two monitors report the same node, the one iterated later wins,
     * and with no monitors the map ends up empty.
     */
    private fun refreshVolumes() {
        volumeByNode.clear()
        sourceMonitors.values.forEach {
            volumeByNode.putAll(it.volumesByNode)
        }
    }
    // endregion

    // region Helpers
    private fun getNodeSourceMonitor(nodeId: UUID) = Single.fromCallable<MetaNodeSourceMonitor> {
        // Accepts a group id or a system id, mapping a system to its group's monitor. A known
        // group without a monitor fails with IllegalArgumentException from requireNotNull. Any
        // other id fails with IllegalStateException from error(). Both surface as Single errors at
        // subscription.
        when {
            topologyManager.groups.containsKey(nodeId) -> requireNotNull(sourceMonitors[nodeId])
            topologyManager.systems.containsKey(nodeId) ->
                requireNotNull(sourceMonitors[requireNotNull(topologyManager.systems[nodeId]?.groupId)])
            else -> error("Node $nodeId must be a group or a system")
        }
    }

    /**
     * Adds the active-source check on top of the group or system lookup. Both checks run at
     * subscription, not when the Completable is built.
     */
    private fun getNodeActiveSource(nodeId: UUID): Single<MetaSourceMonitor> {
        return getNodeSourceMonitor(nodeId)
                .map {
                    it.activeSource ?: throw IllegalArgumentException("Node $nodeId has no active source")
                }
    }

    private fun getSource(sourceId: UUID): Single<MetaSourceMonitor> {
        return Single.fromCallable {
            // Monitors are scanned in map iteration order, and the first one holding the id is
            // used.
            val imp = sourceMonitors.values.firstOrNull { it.sources.containsKey(sourceId) }
            return@fromCallable imp?.sources?.get(sourceId)
                    ?: throw IllegalArgumentException("Could not find source $sourceId")
        }
    }
    // endregion

    // Bluetooth watchers
    private inner class BlueServiceListener(private val hostId: UUID) : Configuration.Listener {
        /**
         * Rebuilds the entry from the new flag and the client's current peer device. If the client
         * is gone, peerDevice is null, but the entry is still written and the event still sent.
         */
        override fun onDiscoverableChanged(isDiscoverable: Boolean) {
            // Get the client
            val client = blueServices[hostId]

            // Update the configuration
            bluetoothConfigurations[hostId] = BluetoothConfiguration(
                    isAdvertising = isDiscoverable,
                    peerDevice = client?.getGenericPeerDevice())

            // Notify the UI
            observe.onNext(BluetoothConfigurationChanged(hostId))
        }

        /**
         * Only updates an existing entry, which BlueListener.onServiceAdded creates. Without one,
         * the callback is ignored and nothing is emitted.
         */
        override fun onCurrentPeerDeviceChanged() {
            // Get the peer device (if any)
            val configuration = bluetoothConfigurations[hostId] ?: return
            val client = blueServices[hostId]

            bluetoothConfigurations[hostId] = configuration.copy(
                    peerDevice = client?.getGenericPeerDevice())

            // Notify the UI
            observe.onNext(BluetoothConfigurationChanged(hostId))
        }

        /**
         * Remote-device presence is not part of BluetoothConfiguration, so this callback changes
         * no state.
         */
        override fun onHasRemoteDeviceChanged(hasRemoteDevice: Boolean) {
            // Nothing to do here
        }
    }

    private inner class BlueListener : ConfigurationManager.Listener {
        /**
         * Runs both for services found in init and for services added later, so both follow the
         * same setup path.
         */
        override fun onServiceAdded(service: Configuration?) {
            // Make sure we have a valid service
            service ?: return

            // Keep a reference to the service and register a listener
            val hostId = service.hostId()
            // The service is stored before its listener registers, so listener callbacks can
            // already find the client in blueServices.
            blueServices[hostId] = service
            val listener = BlueServiceListener(hostId)
            blueServiceListeners[hostId] = listener
            service.registerListener(listener)

            // Notify the UI of the initial state
            bluetoothConfigurations[hostId] = BluetoothConfiguration(
                    isAdvertising = service.isDiscoverable(),
                    peerDevice = service.getGenericPeerDevice())
            observe.onNext(BluetoothConfigurationChanged(hostId))
        }

        override fun onServiceRemoved(service: Configuration?) {
            // Make sure we have a valid service
            service ?: return

            // Remove and unregister the service
            val hostId = service.hostId()
            // Unregistering needs both the stored client and the stored listener. The
            // configuration is cleared and the event emitted either way, so subscribers see the
            // host with no entry.
            val client = blueServices.remove(hostId)
            val listener = blueServiceListeners.remove(hostId)
            if (client != null && listener != null) {
                client.unregisterListener(listener)
            }

            // Clear the bluetooth state
            bluetoothConfigurations.remove(hostId)

            observe.onNext(BluetoothConfigurationChanged(hostId))
        }
    }

    /**
     * Each callback copies one field from the service into the stored RoonMetadata, turns null
     * into an empty string, and emits RoonMetadataChanged. It only edits an entry that
     * MetadataManagerListener.onServiceAdded created; with no service or entry, the callback does
     * nothing.
     */
    private inner class MetadataListener(private val sourceId: UUID) : Metadata.Listener {
        override fun onBriefChanged() {
            val metadata = roonServices[sourceId] ?: return
            val metadataObj = roonMetadata[sourceId] ?: return
            // copy keeps the other five fields as they were, so callbacks for different fields
            // don't overwrite each other.
            roonMetadata[sourceId] = metadataObj.copy(brief = metadata.brief() ?: "")
            notifyChanges()
        }

        override fun onDescriptionTitleChanged() {
            val metadata = roonServices[sourceId] ?: return
            val metadataObj = roonMetadata[sourceId] ?: return
            roonMetadata[sourceId] = metadataObj.copy(descriptionTitle = metadata.descriptionTitle() ?: "")
            notifyChanges()
        }

        override fun onDescriptionSubtitleChanged() {
            val metadata = roonServices[sourceId] ?: return
            val metadataObj = roonMetadata[sourceId] ?: return
            roonMetadata[sourceId] = metadataObj.copy(descriptionSubtitle = metadata.descriptionSubtitle() ?: "")
            notifyChanges()
        }

        override fun onLongDescriptionTitleChanged() {
            val metadata = roonServices[sourceId] ?: return
            val metadataObj = roonMetadata[sourceId] ?: return
            roonMetadata[sourceId] = metadataObj.copy(longDescriptionTitle = metadata.longDescriptionTitle() ?: "")
            notifyChanges()
        }

        override fun onLongDescriptionSubtitleChanged() {
            val metadata = roonServices[sourceId] ?: return
            val metadataObj = roonMetadata[sourceId] ?: return
            roonMetadata[sourceId] = metadataObj.copy(longDescriptionSubtitle = metadata.longDescriptionSubtitle() ?: "")
            notifyChanges()
        }

        override fun onLongDescriptionDetailChanged() {
            val metadata = roonServices[sourceId] ?: return
            val metadataObj = roonMetadata[sourceId] ?: return
            roonMetadata[sourceId] = metadataObj.copy(longDescriptionDetail = metadata.longDescriptionDetail() ?: "")
            notifyChanges()
        }

        /**
         * The event carries only the source id, so subscribers read the new values from
         * roonMetadata.
         */
        private fun notifyChanges() {
            observe.onNext(RoonMetadataChanged(sourceId = sourceId))
        }
    }

    private inner class MetadataManagerListener : MetadataManager.Listener {
        /**
         * Runs for services found in init and for later ones alike. It stores the service,
         * registers a listener and writes a full initial snapshot.
         */
        override fun onServiceAdded(metadata: Metadata?) {
            // Make sure we have a valid service
            metadata ?: return

            // Keep a reference to the service and register a listener
            val sourceId = metadata.sourceId()
            // Stored before the listener is registered so its callbacks can find the service.
            roonServices[sourceId] = metadata
            val listener = MetadataListener(sourceId = sourceId)
            roonListeners[sourceId] = listener
            metadata.registerListener(listener)

            // Notify the UI
            roonMetadata[sourceId] = RoonMetadata(
                    brief = metadata.brief() ?: "",
                    descriptionTitle = metadata.descriptionTitle() ?: "",
                    descriptionSubtitle = metadata.descriptionSubtitle() ?: "",
                    longDescriptionTitle = metadata.longDescriptionTitle() ?: "",
                    longDescriptionSubtitle = metadata.longDescriptionSubtitle() ?: "",
                    longDescriptionDetail = metadata.longDescriptionDetail() ?: ""
            )
            // The snapshot is written before this event, so subscribers find every field filled,
            // with each null replaced by an empty string.
            observe.onNext(RoonMetadataChanged(sourceId))
        }

        override fun onServiceRemoved(metadata: Metadata?) {
            // Make sure we have a valid service
            metadata ?: return

            // Remove and unregister the service
            val sourceId = metadata.sourceId()
            // Both the service and the listener must be present to unregister. The metadata entry
            // is cleared and the event emitted either way, so subscribers then find no
            // roonMetadata entry for the id.
            val service = roonServices.remove(sourceId)
            val listener = roonListeners.remove(sourceId)
            if (service != null && listener != null) {
                service.unregisterListener(listener)
            }

            // Clear the Roon metadata
            roonMetadata.remove(sourceId)

            observe.onNext(RoonMetadataChanged(sourceId))
        }
    }
}
