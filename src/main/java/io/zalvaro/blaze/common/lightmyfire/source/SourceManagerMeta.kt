/*
 * Keeps a per-group cache of audio sources, their configurations, active source state, node
 * volumes, Bluetooth configurations and Roon metadata, and sends playback, volume and Bluetooth
 * commands to the right per-group monitor. Topology group events create or drop one
 * MetaNodeSourceMonitorImp per group. That monitor's events pass through onSourceEvent, which
 * updates the cached maps before re-emitting each event on observe. Bluetooth and metadata
 * services reach the cache through listeners that init registers on the two managers, and aux
 * events are forwarded as they arrive. Commands resolve a group or system id to its monitor lazily
 * inside a Single, so lookup failures arrive as errors of the returned Completable.
 */
package io.zalvaro.blaze.common.lightmyfire.source

import io.zalvaro.blaze.common.lightmyfire.source.aux.MetaAuxConfigurationMonitor
import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.blaze.common.rx.extension.toCompletable
import io.zalvaro.blue.Configuration
import io.zalvaro.blue.ConfigurationManager
import io.zalvaro.lightmyfire.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.source.ActiveSourceChanged
import io.zalvaro.lightmyfire.source.BluetoothConfigurationChanged
import io.zalvaro.lightmyfire.source.RoonMetadataChanged
import io.zalvaro.lightmyfire.source.SourceAddedToGroup
import io.zalvaro.lightmyfire.source.SourceChanged
import io.zalvaro.lightmyfire.source.SourceConfigurationChanged
import io.zalvaro.lightmyfire.source.SourceEvent
import io.zalvaro.lightmyfire.source.SourceManager
import io.zalvaro.lightmyfire.source.SourceRemovedFromGroup
import io.zalvaro.lightmyfire.source.VolumeChanged
import io.zalvaro.lightmyfire.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.source.model.BluetoothConfiguration
import io.zalvaro.lightmyfire.source.model.RoonMetadata
import io.zalvaro.lightmyfire.source.model.Source
import io.zalvaro.lightmyfire.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.source.model.SourceState
import io.zalvaro.lightmyfire.topology.GroupAdded
import io.zalvaro.lightmyfire.topology.GroupEvent
import io.zalvaro.lightmyfire.topology.GroupRemoved
import io.zalvaro.lightmyfire.topology.TopologyManager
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
    private val metaAuxConfigurationMonitor: MetaAuxConfigurationMonitor
) : SourceManager {

    /**
     * Single outgoing event stream. Each cache update here is made before the matching event is
     * pushed, so subscribers can read the maps when an event arrives. Being a PublishSubject, it
     * replays nothing to late subscribers.
     */
    override val observe: PublishSubject<SourceEvent> = PublishSubject.create()
    /**
     * Rebuilt from the group's monitor on each add or remove event rather than edited in place, so
     * each list mirrors the monitor's current source set.
     */
    override val sourcesByGroup: MutableMap<UUID, List<Source>> = mutableMapOf()
    override val sourceConfigurations: MutableMap<UUID, SourceConfiguration> = mutableMapOf()
    override val bluetoothConfigurations: MutableMap<UUID, BluetoothConfiguration> = mutableMapOf()
    override val roonMetadata: MutableMap<UUID, RoonMetadata> = mutableMapOf()
    /**
     * Holds only groups whose monitor reports an active source; the entry is removed when the
     * active source goes away.
     */
    override val activeSourceByGroup: MutableMap<UUID, SourceState> = mutableMapOf()
    /**
     * Cleared and rebuilt from all monitors by refreshVolumes, and patched one node at a time by
     * VolumeChanged events between rebuilds.
     */
    override val volumeByNode: MutableMap<UUID, Int> = mutableMapOf()
    /**
     * Reads straight through to the aux monitor on every access, so no copy is kept here.
     */
    override val auxConfigurations: Map<UUID, AuxConfiguration>
        get() = metaAuxConfigurationMonitor.auxConfigurations

    /**
     * One monitor per group id, created in onGroupAdded; the command methods and onSourceEvent
     * resolve groups through this map.
     */
    private val sourceMonitors: MutableMap<UUID, MetaNodeSourceMonitorImp> = mutableMapOf()
    /**
     * Subscription to each group monitor's events, keyed by group id, so it can be disposed when
     * the group is removed or added again.
     */
    private val nodeSourceWatchers: MutableMap<UUID, Disposable> = mutableMapOf()
    /**
     * Service and listener maps come in pairs keyed by the same id, so onServiceRemoved can
     * unregister the exact listener that was registered.
     */
    private val blueServices: MutableMap<UUID, Configuration> = mutableMapOf()
    private val blueServiceListeners: MutableMap<UUID, BlueServiceListener> = mutableMapOf()
    private val roonServices: MutableMap<UUID, Metadata> = mutableMapOf()
    private val roonListeners: MutableMap<UUID, MetadataListener> = mutableMapOf()

    /**
     * Created during construction, before the init block runs. Group events arriving after this
     * point are handled on the main thread while init seeds the groups that already exist. A group
     * seen by both paths is simply rebuilt, because onGroupAdded replaces its watcher.
     */
    private val topologyWatcher: Disposable = topologyManager
        .observe
        .ofType(GroupEvent::class.java)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::onGroupEvent)

    /**
     * Aux monitor events are forwarded unchanged; aux state itself is read live through
     * auxConfigurations.
     */
    private val auxConfigurationMonitorWatcher: Disposable = metaAuxConfigurationMonitor
        .observe
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            observe.onNext(it)
        }

    init {
        Timber.i("Initializing")
        // Seeds groups that existed before the subscription above; each call emits synthetic add
        // and active-source events.
        topologyManager.groups.keys.forEach(::onGroupAdded)

        val blueListener = BlueListener()
        // Existing services are replayed through the same handler as later additions before the
        // listener is registered, so both paths fill the caches the same way.
        blueManager.services().forEach(blueListener::onServiceAdded)
        blueManager.registerListener(blueListener)

        val roonListener = MetadataManagerListener()
        metadataManager.services().forEach(roonListener::onServiceAdded)
        metadataManager.registerListener(roonListener)

        metaAuxConfigurationMonitor.initialize()
    }

    // Devices
    override fun setVolume(nodeId: UUID, volume: Int): Completable {
        // Ends with an error if the node is neither a group nor a system, has no monitor, or its
        // group has no active source; the volume call itself goes to the active source monitor.
        return getNodeActiveSource(nodeId).flatMapCompletable {
            it.setVolume(nodeId, volume)
        }
    }

    override fun increaseVolume(nodeId: UUID): Completable {
        return getNodeActiveSource(nodeId).flatMapCompletable {
            // Steps by a fixed 5 through changeVolumeBy; decreaseVolume uses -5.
            it.changeVolumeBy(nodeId, 5)
        }
    }

    override fun decreaseVolume(nodeId: UUID): Completable {
        return getNodeActiveSource(nodeId).flatMapCompletable {
            it.changeVolumeBy(nodeId, -5)
        }
    }

    // Group node
    override fun setMute(groupId: UUID, isMuted: Boolean): Completable {
        // Resolved through getNodeActiveSource, so a system id is mapped to its group here too.
        return getNodeActiveSource(groupId).flatMapCompletable {
            it.setMute(groupId, isMuted)
        }
    }

    /**
     * With a null sourceId the group's active source is played; otherwise the id must be one of
     * the group's sources. If either lookup finds nothing, the Completable ends with
     * IllegalArgumentException.
     */
    override fun play(groupId: UUID, sourceId: UUID?): Completable {
        return getNodeSourceMonitor(groupId)
            .map { monitor ->
                if (sourceId == null) {
                    monitor.activeSource
                } else {
                    monitor.sources[sourceId]
                } ?: throw IllegalArgumentException("Could not find source with id $sourceId")
            }
            .flatMapCompletable { it.play() }
    }

    override fun pause(groupId: UUID): Completable {
        return getNodeActiveSource(groupId).flatMapCompletable { it.pause() }
    }

    override fun togglePlay(groupId: UUID): Completable {
        return getNodeActiveSource(groupId).flatMapCompletable { it.togglePlay() }
    }

    override fun next(groupId: UUID): Completable {
        return getNodeActiveSource(groupId).flatMapCompletable { it.next() }
    }

    override fun previous(groupId: UUID, skipThresholdMs: Int): Completable {
        return getNodeActiveSource(groupId).flatMapCompletable { it.previous(skipThresholdMs) }
    }

    override fun seekTo(groupId: UUID, positionMs: Int): Completable {
        return getNodeActiveSource(groupId).flatMapCompletable { it.seekTo(positionMs) }
    }

    override fun seekForward(groupId: UUID): Completable {
        // 15 * 1000 gives a 15000 ms step forward; seekBackwards passes -15000. The threshold
        // argument is left to the interface default.
        return seekBy(groupId, 15 * 1000)
    }

    override fun seekBackwards(groupId: UUID): Completable {
        return seekBy(groupId, -15 * 1000)
    }

    override fun seekBy(groupId: UUID, seekAmountMs: Int, skipThresholdMs: Int): Completable {
        return getNodeActiveSource(groupId).flatMapCompletable { it.seekBy(seekAmountMs, skipThresholdMs) }
    }

    override fun setAudioMode(groupId: UUID, mode: SourceConfiguration.AudioMode.Mode): Completable {
        return getNodeActiveSource(groupId).flatMapCompletable { it.setAudioMode(mode) }
    }

    // Bluetooth
    override fun startBluetoothDiscoverability(deviceId: UUID): Completable {
        // Single.fromCallable defers the lookup until subscription, so a device without a
        // registered Bluetooth service yields an error instead of throwing at call time.
        return Single
            .fromCallable {
                blueServices[deviceId]
                    ?: throw IllegalArgumentException("Could not find bluetooth client for $deviceId")
            }
            .flatMapCompletable { it.startDiscoverability().toCompletable() }
    }

    // region Event Handling
    private fun onGroupEvent(event: GroupEvent) {
        // Other GroupEvent subtypes are ignored.
        when (event) {
            is GroupAdded -> onGroupAdded(event.nodeId)
            is GroupRemoved -> onGroupRemoved(event.nodeId)
        }
    }

    private fun onGroupAdded(groupId: UUID) {
        // Groups the topology cannot resolve are skipped, with no monitor and no events.
        val group = metaTopology.getGroup(groupId) ?: return

        // The lambda gives the monitor a product type per device id. It falls back to
        // ProductType.Unknown() when the device is not in topologyManager.devices or has no
        // product type.
        val groupSourceMonitor = MetaNodeSourceMonitorImp(group) { deviceId ->
            val device = topologyManager.devices[deviceId]
            val productType = device?.getProductType()

            (productType ?: ProductType.Unknown())
        }
        // Disposes any watcher left from an earlier add of the same group, so a re-added group
        // does not keep feeding events from its replaced monitor.
        nodeSourceWatchers.disposeAndRemove(groupId)
        // The monitor must be stored before the synthetic events below, because onSourceEvent
        // returns early for groups missing from sourceMonitors.
        sourceMonitors[groupId] = groupSourceMonitor

        // Synthetic events fill sourcesByGroup, sourceConfigurations and activeSourceByGroup and
        // announce the group's current state on observe. Example: a group with two sources emits
        // two SourceAddedToGroup events, and sourcesByGroup already holds both after the first,
        // since the list is rebuilt from the monitor.
        groupSourceMonitor.sources.values.forEach {
            onSourceEvent(SourceAddedToGroup(it.state.info.id, groupId))
        }

        groupSourceMonitor.activeSource?.let {
            onSourceEvent(ActiveSourceChanged(it.state.info.id, groupId))
        }

        // Rebuilds volumes even when there is no active source, picking up this monitor's
        // volumesByNode.
        refreshVolumes()

        // Subscribed only after seeding, so later changes flow through onSourceEvent on the main
        // thread.
        val groupWatcher = groupSourceMonitor
            .observe
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSourceEvent)
        nodeSourceWatchers[groupId] = groupWatcher
    }

    private fun onGroupRemoved(groupId: UUID) {
        // Watcher and monitor go first so no further events for this group reach onSourceEvent;
        // refreshVolumes then drops its nodes.
        nodeSourceWatchers.disposeAndRemove(groupId)
        sourceMonitors.remove(groupId)
        refreshVolumes()

        // Emitted directly on observe, not through onSourceEvent, because that handler would
        // return early now that the monitor is gone. Only groups that had an active state get this
        // event.
        if (activeSourceByGroup.remove(groupId) != null) {
            observe.onNext(ActiveSourceChanged(UUID(0, 0), groupId))
        }

        // Each source of the group loses its configuration and gets its own removal event.
        sourcesByGroup.remove(groupId)?.forEach {
            sourceConfigurations.remove(it.id)
            observe.onNext(SourceRemovedFromGroup(it.id, groupId))
        }
    }

    private fun onSourceEvent(event: SourceEvent) {
        when (event) {
            is SourceAddedToGroup -> {
                // Events for groups without a monitor are dropped entirely, including the forward
                // to observe.
                val monitor = sourceMonitors[event.groupId] ?: return
                sourcesByGroup[event.groupId] = monitor.sources.values.map { it.state.info }
                // A source without a configuration leaves any older entry untouched.
                val configuration = monitor.sources[event.sourceId]?.configuration
                if (configuration != null) {
                    sourceConfigurations[event.sourceId] = configuration
                }
            }
            is SourceRemovedFromGroup -> {
                val monitor = sourceMonitors[event.groupId] ?: return
                sourcesByGroup[event.groupId] = monitor.sources.values.map { it.state.info }
                sourceConfigurations.remove(event.sourceId)
            }
            is ActiveSourceChanged -> {
                // Copies the monitor's current active state rather than trusting the event's
                // source id, then rebuilds volumes, since they are read from the monitors.
                val nodeMonitor = sourceMonitors[event.groupId] ?: return
                val source = nodeMonitor.activeSource
                if (source != null) {
                    activeSourceByGroup[event.groupId] = source.state
                } else {
                    activeSourceByGroup.remove(event.groupId)
                }
                refreshVolumes()
            }
            is SourceChanged -> {
                val nodeMonitor = sourceMonitors[event.groupId] ?: return
                val sourceState = nodeMonitor.sources[event.sourceId]?.state ?: return
                // Only the active source's state is mirrored; changes to other sources are just
                // forwarded.
                val active = activeSourceByGroup[event.groupId]

                if (sourceState.info.id == active?.info?.id) {
                    activeSourceByGroup[event.groupId] = sourceState
                }
            }
            is SourceConfigurationChanged -> {
                val nodeMonitor = sourceMonitors[event.groupId] ?: return
                val configuration = nodeMonitor.sources[event.sourceId]?.configuration
                if (configuration != null) {
                    sourceConfigurations[event.sourceId] = configuration
                } else {
                    sourceConfigurations.remove(event.sourceId)
                }
            }
            is VolumeChanged -> {
                // Patches one node; the next refreshVolumes replaces it with the monitors' values.
                val volume = event.volume
                if (volume == null) {
                    volumeByNode.remove(event.nodeId)
                } else {
                    volumeByNode[event.nodeId] = volume
                }
            }
            else -> {
                // Nothing to do, send forward this event
            }
        }

        // Reached after every branch that did not return early, so the caches are already updated
        // when subscribers see the event.
        observe.onNext(event)
    }

    private fun refreshVolumes() {
        // When two monitors report the same node, the one later in sourceMonitors insertion order
        // wins.
        volumeByNode.clear()
        sourceMonitors.values.forEach {
            volumeByNode.putAll(it.volumesByNode)
        }
    }
    // endregion

    // region Node/Source Retrieval
    private fun getNodeSourceMonitor(nodeId: UUID): Single<MetaNodeSourceMonitor> {
        // A group id maps to its own monitor and a system id to the monitor of its groupId.
        // requireNotNull throws IllegalArgumentException when the topology knows the id but no
        // monitor exists, and any throw here becomes the Single's error.
        return Single.fromCallable {
            when {
                topologyManager.groups.containsKey(nodeId) -> {
                    requireNotNull(sourceMonitors[nodeId])
                }
                topologyManager.systems.containsKey(nodeId) -> {
                    val system = topologyManager.systems[nodeId]
                    val groupId = requireNotNull(system?.groupId)
                    requireNotNull(sourceMonitors[groupId])
                }
                else -> {
                    throw IllegalStateException("Node $nodeId must be a group or a system")
                }
            }
        }
    }

    /**
     * Adds the active-source requirement on top of getNodeSourceMonitor, so both kinds of failure
     * surface as the same Single error.
     */
    private fun getNodeActiveSource(nodeId: UUID): Single<MetaSourceMonitor> {
        return getNodeSourceMonitor(nodeId).map { nodeMonitor ->
            nodeMonitor.activeSource ?: throw IllegalArgumentException("Node $nodeId has no active source")
        }
    }

    /**
     * Keeps blueServices, blueServiceListeners and bluetoothConfigurations keyed by the service's
     * hostId, which is also the deviceId that startBluetoothDiscoverability looks up.
     */
    private inner class BlueListener : ConfigurationManager.Listener {
        override fun onServiceAdded(service: Configuration?) {
            service ?: return
            val hostId = service.hostId()
            blueServices[hostId] = service
            val listener = BlueServiceListener(hostId)
            blueServiceListeners[hostId] = listener
            service.registerListener(listener)
            // Snapshot taken after the listener is registered; later changes arrive through
            // BlueServiceListener.
            bluetoothConfigurations[hostId] = BluetoothConfiguration(
                isDiscoverable = service.isDiscoverable,
                device = service.getGenericPeerDevice()
            )
            observe.onNext(BluetoothConfigurationChanged(hostId))
        }

        override fun onServiceRemoved(service: Configuration?) {
            service ?: return
            val hostId = service.hostId()
            val removed = blueServices.remove(hostId)
            val listener = blueServiceListeners.remove(hostId)
            // Unregisters only when both the service and its listener were stored; the cached
            // configuration is removed and the event sent regardless.
            if (removed != null && listener != null) {
                removed.unregisterListener(listener)
            }
            bluetoothConfigurations.remove(hostId)
            observe.onNext(BluetoothConfigurationChanged(hostId))
        }
    }

    private inner class BlueServiceListener(private val hostId: UUID) : Configuration.Listener {
        override fun onDiscoverableChanged(isDiscoverable: Boolean) {
            // Builds a fresh configuration even if none was stored. The peer device is read from
            // the stored service, or is null when that service is gone.
            bluetoothConfigurations[hostId] = BluetoothConfiguration(
                isDiscoverable = isDiscoverable,
                device = blueServices[hostId]?.getGenericPeerDevice()
            )
            observe.onNext(BluetoothConfigurationChanged(hostId))
        }

        override fun onHasRemoteDeviceChanged(hasRemoteDevice: Boolean) {
        }

        override fun onCurrentPeerDeviceChanged() {
            // Unlike onDiscoverableChanged, a peer change for a host without a cached
            // configuration is ignored and no event is sent.
            val configuration = bluetoothConfigurations[hostId] ?: return
            bluetoothConfigurations[hostId] = configuration.copy(
                device = blueServices[hostId]?.getGenericPeerDevice()
            )
            observe.onNext(BluetoothConfigurationChanged(hostId))
        }
    }

    /**
     * Mirrors BlueListener for Roon metadata services, keyed by sourceId; null text fields become
     * empty strings through orEmpty.
     */
    private inner class MetadataManagerListener : MetadataManager.Listener {
        override fun onServiceAdded(metadata: Metadata?) {
            metadata ?: return
            val sourceId = metadata.sourceId()
            roonServices[sourceId] = metadata
            val listener = MetadataListener(sourceId)
            roonListeners[sourceId] = listener
            metadata.registerListener(listener)
            roonMetadata[sourceId] = RoonMetadata(
                metadata.brief().orEmpty(),
                metadata.descriptionTitle().orEmpty(),
                metadata.descriptionSubtitle().orEmpty(),
                metadata.longDescriptionTitle().orEmpty(),
                metadata.longDescriptionSubtitle().orEmpty(),
                metadata.longDescriptionDetail().orEmpty()
            )
            observe.onNext(RoonMetadataChanged(sourceId))
        }

        override fun onServiceRemoved(metadata: Metadata?) {
            metadata ?: return
            val sourceId = metadata.sourceId()
            val removed = roonServices.remove(sourceId)
            val listener = roonListeners.remove(sourceId)
            if (removed != null && listener != null) {
                removed.unregisterListener(listener)
            }
            roonMetadata.remove(sourceId)
            observe.onNext(RoonMetadataChanged(sourceId))
        }
    }

    /**
     * Each callback re-reads only the changed field from the stored service and copies it into the
     * cached RoonMetadata. If either the service or the cache entry is missing, it returns with no
     * event.
     */
    private inner class MetadataListener(private val sourceId: UUID) : Metadata.Listener {
        override fun onBriefChanged() {
            val metadata = roonServices[sourceId] ?: return
            // This local shadows the property of the same name, hence the qualified
            // this@SourceManagerMeta on the write below.
            val roonMetadata = roonMetadata[sourceId] ?: return
            this@SourceManagerMeta.roonMetadata[sourceId] = roonMetadata.copy(
                brief = metadata.brief().orEmpty()
            )
            notifyChanges()
        }

        override fun onDescriptionTitleChanged() {
            val metadata = roonServices[sourceId] ?: return
            val roonMetadata = roonMetadata[sourceId] ?: return
            this@SourceManagerMeta.roonMetadata[sourceId] = roonMetadata.copy(
                descriptionTitle = metadata.descriptionTitle().orEmpty()
            )
            notifyChanges()
        }

        override fun onDescriptionSubtitleChanged() {
            val metadata = roonServices[sourceId] ?: return
            val roonMetadata = roonMetadata[sourceId] ?: return
            this@SourceManagerMeta.roonMetadata[sourceId] = roonMetadata.copy(
                descriptionSubtitle = metadata.descriptionSubtitle().orEmpty()
            )
            notifyChanges()
        }

        override fun onLongDescriptionTitleChanged() {
            val metadata = roonServices[sourceId] ?: return
            val roonMetadata = roonMetadata[sourceId] ?: return
            this@SourceManagerMeta.roonMetadata[sourceId] = roonMetadata.copy(
                longDescriptionTitle = metadata.longDescriptionTitle().orEmpty()
            )
            notifyChanges()
        }

        override fun onLongDescriptionSubtitleChanged() {
            val metadata = roonServices[sourceId] ?: return
            val roonMetadata = roonMetadata[sourceId] ?: return
            this@SourceManagerMeta.roonMetadata[sourceId] = roonMetadata.copy(
                longDescriptionSubtitle = metadata.longDescriptionSubtitle().orEmpty()
            )
            notifyChanges()
        }

        override fun onLongDescriptionDetailChanged() {
            val metadata = roonServices[sourceId] ?: return
            val roonMetadata = roonMetadata[sourceId] ?: return
            this@SourceManagerMeta.roonMetadata[sourceId] = roonMetadata.copy(
                longDescriptionDetail = metadata.longDescriptionDetail().orEmpty()
            )
            notifyChanges()
        }

        /**
         * Every metadata field change emits the same RoonMetadataChanged for the source;
         * subscribers read roonMetadata to see the new values.
         */
        private fun notifyChanges() {
            observe.onNext(RoonMetadataChanged(sourceId))
        }
    }
}
