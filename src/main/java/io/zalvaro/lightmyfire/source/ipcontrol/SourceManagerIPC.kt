/*
 * Tracks sources, the active source, volumes and Bluetooth state for IP-controlled devices, and
 * turns playback and volume commands into IP control requests. Construction subscribes to topology
 * events and wires every device already known; onDeviceAdded opens seven notification streams per
 * device whose handlers run on the Android main thread, update the shared maps and then publish
 * SourceEvents on observe. Command methods resolve their client inside a Single, so an exception
 * thrown while resolving it becomes an error of the returned Completable rather than a throw at
 * call time. Device, system and group removal dispose that device's streams and prune the map
 * entries for the removed node.
 */
package io.zalvaro.lightmyfire.source.ipcontrol

import io.zalvaro.lightmyfire.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.common.extensions.topology.getDeviceId
import io.zalvaro.lightmyfire.common.extensions.topology.requireDeviceClient
import io.zalvaro.lightmyfire.common.extensions.topology.requireGroupClient
import io.zalvaro.lightmyfire.common.extensions.topology.requireSystemClient
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.GroupsApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.SoundControlApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.SystemsApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.client.IpControlClient
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCBluetooth
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCPlaybackPosition
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSourceInfo
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSourceList
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCVolume
import io.zalvaro.lightmyfire.common.throttle.CompletableThrottler
import io.zalvaro.lightmyfire.source.ActiveSourceChanged
import io.zalvaro.lightmyfire.source.BluetoothConfigurationChanged
import io.zalvaro.lightmyfire.source.SourceAddedToGroup
import io.zalvaro.lightmyfire.source.SourceChanged
import io.zalvaro.lightmyfire.source.SourceEvent
import io.zalvaro.lightmyfire.source.SourceManager
import io.zalvaro.lightmyfire.source.SourceRemovedFromGroup
import io.zalvaro.lightmyfire.source.VolumeChanged
import io.zalvaro.lightmyfire.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.source.model.BluetoothConfiguration
import io.zalvaro.lightmyfire.source.model.BluetoothConfiguration.PeerDevice
import io.zalvaro.lightmyfire.source.model.RoonMetadata
import io.zalvaro.lightmyfire.source.model.Source
import io.zalvaro.lightmyfire.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.source.model.SourceState
import io.zalvaro.lightmyfire.topology.DeviceAdded
import io.zalvaro.lightmyfire.topology.DeviceRemoved
import io.zalvaro.lightmyfire.topology.GroupRemoved
import io.zalvaro.lightmyfire.topology.SystemRemoved
import io.zalvaro.lightmyfire.topology.TopologyEvent
import io.zalvaro.lightmyfire.topology.TopologyManager
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SourceManagerIPC(
        private val deviceManager: DeviceManager,
        private val topologyManager: TopologyManager
) : SourceManager {
    /**
     * A PublishSubject replays nothing, so a late subscriber only sees later events and must read
     * current state from the maps below.
     */
    override val observe: PublishSubject<SourceEvent> = PublishSubject.create()
    /**
     * Keyed by group id; each value is replaced wholesale by onSourceListUpdated and dropped by
     * onGroupRemoved.
     */
    override val sourcesByGroup: MutableMap<UUID, List<Source>> = mutableMapOf()
    override val sourceConfigurations: MutableMap<UUID, SourceConfiguration> = mutableMapOf()
    override val auxConfigurations: Map<UUID, AuxConfiguration> = emptyMap()
    /**
     * Keyed by device id, not group id; written by onBluetoothStatusChanged and patched by
     * onBluetoothPeerChanged.
     */
    override val bluetoothConfigurations: MutableMap<UUID, BluetoothConfiguration> = mutableMapOf()
    override val roonMetadata: MutableMap<UUID, RoonMetadata> = mutableMapOf()
    override val activeSourceByGroup: MutableMap<UUID, SourceState> = mutableMapOf()
    /**
     * Holds both system volumes (keyed by system id) and group volumes (keyed by group id) in one
     * map.
     */
    override val volumeByNode: MutableMap<UUID, Int> = mutableMapOf()

    // Source (Client sent notifications)
    private val clientSourceWatchers: MutableMap<UUID, Disposable> = mutableMapOf()
    /**
     * Kept apart from bluetoothConfigurations so a peer seen before any Bluetooth status
     * notification is still attached when onBluetoothStatusChanged builds the configuration.
     */
    private val bluetoothPeerDevices = mutableMapOf<UUID, PeerDevice>() // By Device
    /**
     * Created in onDeviceAdded and dropped in onDeviceRemoved; setVolume falls back to an
     * unthrottled call when no entry exists.
     */
    internal val volumeThrottlers: MutableMap<UUID, CompletableThrottler> = mutableMapOf() // By Device

    private val topologyWatcher: Disposable

    init {
        // Devices known at construction are wired up below; devices announced afterwards arrive
        // through this subscription.
        topologyWatcher = topologyManager.observe.subscribe { onTopologyEvent(it) }

        Timber.i("Initializing")
        topologyManager.devices.keys.forEach { onDeviceAdded(it) }
    }

    /**
     * Topology events other than these four types are ignored.
     */
    internal fun onTopologyEvent(event: TopologyEvent) {
        when (event) {
            is DeviceAdded -> onDeviceAdded(event.nodeId)
            is DeviceRemoved -> onDeviceRemoved(event.nodeId)
            is SystemRemoved -> onSystemRemoved(event.nodeId)
            is GroupRemoved -> onGroupRemoved(event.nodeId)
        }
    }

    /**
     * The node path is "groups" or "systems" depending on which topology map holds nodeId; the
     * request goes through the owning device's 100 ms throttler so rapid slider changes do not
     * each reach the device.
     */
    override fun setVolume(nodeId: UUID, volume: Int) = getNodeClient(nodeId).flatMapCompletable { (client, nodePath) ->
        val volumeRequest = IPCVolume.SetVolume(volume)
        val volumeCall = (client as SoundControlApi).postVolume(nodePath, request = volumeRequest)

        val deviceId = deviceManager.getDeviceId(client.uid)
        volumeThrottlers[deviceId]?.sendRequest(volumeCall) ?: volumeCall
    }

    /**
     * Step changes are not throttled, unlike setVolume.
     */
    override fun increaseVolume(nodeId: UUID) = getNodeClient(nodeId).flatMapCompletable { (client, nodePath) ->
        (client as SoundControlApi).postVolumeUp(nodePath)
    }

    override fun decreaseVolume(nodeId: UUID) = getNodeClient(nodeId).flatMapCompletable { (client, nodePath) ->
        (client as SoundControlApi).postVolumeDown(nodePath)
    }

    /**
     * Muting is per group only; there is no system-level path here.
     */
    override fun setMute(groupId: UUID, isMuted: Boolean) = getGroupClient(groupId).flatMapCompletable { client ->
        if (isMuted) (client as GroupsApi).postMute() else (client as GroupsApi).postUnmute()
    }

    /**
     * A null sourceId resumes whatever the group plays; otherwise the id is sent as a string to
     * select that source.
     */
    override fun play(groupId: UUID, sourceId: UUID?) = getGroupClient(groupId).flatMapCompletable { client ->
        sourceId?.let { (client as GroupsApi).postPlay(sourceId = it.toString()) } ?: (client as GroupsApi).postPlay()
    }

    override fun pause(groupId: UUID) = getGroupClient(groupId).flatMapCompletable { client ->
        (client as GroupsApi).postPause()
    }

    override fun togglePlay(groupId: UUID) = Completable.error(NotImplementedError("togglePlay is not supported on IP control clients"))

    override fun next(groupId: UUID) = getGroupClient(groupId).flatMapCompletable { client ->
        (client as GroupsApi).postNext()
    }

    /**
     * If the active source supports seeking and has played past the threshold, this restarts the
     * current item instead of going back. With a threshold of 3000: position 5000 seeks to 0,
     * position 2000 calls postPrevious. With no active state the position counts as 0 and seeking
     * as unsupported, so postPrevious is used.
     */
    override fun previous(groupId: UUID, skipThresholdMs: Int) = getGroupClient(groupId).flatMapCompletable { client ->
        val playbackPosition = activeSourceByGroup[groupId]?.playbackPosition ?: 0
        val supportsSeek = activeSourceByGroup[groupId]?.availableOperations?.contains(SourceState.Operation.Seek) ?: false
        if (supportsSeek && playbackPosition > skipThresholdMs) {
            val positionRequest = IPCPlaybackPosition.SetPosition(0)
            (client as GroupsApi).postSeekTo(request = positionRequest)
        } else {
            (client as GroupsApi).postPrevious()
        }
    }

    override fun seekTo(groupId: UUID, positionMs: Int) = getGroupClient(groupId).flatMapCompletable { client ->
        val positionRequest = IPCPlaybackPosition.SetPosition(positionMs)
        (client as GroupsApi).postSeekTo(request = positionRequest)
    }

    /**
     * Fixed 15 second steps, positive forward and negative backwards.
     */
    override fun seekForward(groupId: UUID) = seekBy(groupId, 15_000)

    override fun seekBackwards(groupId: UUID) = seekBy(groupId, -15_000)

    /**
     * Exceptions thrown in this lambda surface as errors of the returned Completable. Worked with
     * threshold 5000 and duration 200000: backwards from 3000 calls postPrevious; forward from
     * 198000 exceeds 195000 and calls postNext; forward from 100000 seeks to 115000; backwards
     * from 8000 gives -7000, coerced to 0. Without metadata the duration is Int.MAX_VALUE, so
     * forward never skips to next.
     */
    override fun seekBy(groupId: UUID, seekAmountMs: Int, skipThresholdMs: Int) = getGroupClient(groupId).flatMapCompletable { client ->
        val state = activeSourceByGroup[groupId]
                ?: throw IllegalArgumentException("Group $groupId has no active source")
        val playbackPosition = state.playbackPosition
                ?: throw IllegalArgumentException("Active source ${state.info.id} has no playback position info")
        if (seekAmountMs < 0 && playbackPosition < skipThresholdMs) {
            (client as GroupsApi).postPrevious()
        } else {
            val duration = state.metadata?.duration ?: Int.MAX_VALUE
            if (seekAmountMs > 0 && playbackPosition > (duration - skipThresholdMs)) {
                (client as GroupsApi).postNext()
            } else {
                val seekTo = (playbackPosition + seekAmountMs).coerceIn(0, duration)
                val positionRequest = IPCPlaybackPosition.SetPosition(seekTo)
                (client as GroupsApi).postSeekTo(request = positionRequest)
            }
        }
    }

    override fun setAudioMode(groupId: UUID, mode: SourceConfiguration.AudioMode.Mode) = Completable.error(UnsupportedOperationException("Audio modes cannot be changed on IP control clients"))

    /**
     * Unlike the group commands, this addresses a single device by device id.
     */
    override fun startBluetoothDiscoverability(deviceId: UUID) = Single
            .fromCallable { deviceManager.requireDeviceClient(deviceId) }
            .flatMapCompletable { client -> client.postStartBluetoothAdvertising() }

    /**
     * Devices with no client in deviceClients are skipped without creating a throttler or streams.
     */
    private fun onDeviceAdded(deviceId: UUID) {
        val client = deviceManager.deviceClients[deviceId] ?: return

        // Throttle volume requests sent to this device (100ms)
        volumeThrottlers[deviceId] = CompletableThrottler(100)

        val sourceListSubscription = client.observeEndpoint(GroupsApi.Notifications.sources)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onSourceListUpdated(deviceId, it) }
        val activeSourceSubscription = client.observeEndpoint(GroupsApi.Notifications.activeSource)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onActiveSourceUpdated(deviceId, it) }
        val systemVolumeSubscription = client.observeEndpoint(SoundControlApi.Notifications.systemVolume)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onSystemVolumeUpdated(deviceId, it) }
        val groupVolumeSubscription = client.observeEndpoint(SoundControlApi.Notifications.groupVolume)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onGroupVolumeUpdated(deviceId, it) }
        // Sampling keeps at most the latest position per second and duplicates are dropped,
        // limiting map writes; onPlaybackPositionChanged emits no event.
        val playbackPositionSubscription = client.observeEndpoint(GroupsApi.Notifications.playbackPosition)
                .sample(1, TimeUnit.SECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPlaybackPositionChanged(deviceId, it) }
        val bluetoothSubscription = client.observeEndpoint(SystemsApi.Notifications.bluetooth)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onBluetoothStatusChanged(deviceId, it) }
        // A second subscription to the active source endpoint, filtered so onBluetoothPeerChanged
        // runs only when the peer device name changes.
        val bluetoothPeerDeviceSubscription = client.observeEndpoint(GroupsApi.Notifications.activeSource)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged { status -> status.peerDeviceName }
                .subscribe { onBluetoothPeerChanged(deviceId, it) }

        // Grouping the streams lets onDeviceRemoved dispose all of them for this device with one
        // call.
        clientSourceWatchers[deviceId] = CompositeDisposable(sourceListSubscription,
                activeSourceSubscription,
                systemVolumeSubscription,
                groupVolumeSubscription,
                playbackPositionSubscription,
                bluetoothSubscription,
                bluetoothPeerDeviceSubscription)
    }

    /**
     * The event is emitted after the configuration is removed, so listeners that read
     * bluetoothConfigurations find no entry for the device.
     */
    private fun onDeviceRemoved(deviceId: UUID) {
        clientSourceWatchers.disposeAndRemove(deviceId)
        bluetoothPeerDevices.remove(deviceId)
        bluetoothConfigurations.remove(deviceId)
        volumeThrottlers.remove(deviceId)
        observe.onNext(BluetoothConfigurationChanged(deviceId))
    }

    /**
     * Only the system volume is tracked per system id here.
     */
    private fun onSystemRemoved(systemId: UUID) {
        volumeByNode.remove(systemId)
    }

    /**
     * One SourceRemovedFromGroup per source the group had, then ActiveSourceChanged only if the
     * group had an active source.
     */
    private fun onGroupRemoved(groupId: UUID) {
        val removedSources = (sourcesByGroup.remove(groupId) ?: emptyList())
                .map { SourceRemovedFromGroup(it.id, groupId) }
        removedSources.forEach { observe.onNext(it) }

        if (activeSourceByGroup.remove(groupId) != null) {
            observe.onNext(ActiveSourceChanged(UUID(0, 0), groupId))
        }

        volumeByNode.remove(groupId)
    }

    /**
     * Updates for devices unknown to deviceManager are ignored. The stored list is replaced before
     * events go out, so listeners read the new list. Example: stored ids {A, B}, incoming {B, C}
     * emits removal of A, then addition of C; B emits nothing.
     */
    private fun onSourceListUpdated(deviceId: UUID, sourceList: IPCSourceList) {
        val device = deviceManager.devices[deviceId] ?: return
        val newSources = sourceList.sources.map { it.toGenericModel() }

        val idsFromList = newSources.map { it.id }.toHashSet()
        val idsFromSelf = (sourcesByGroup[device.groupId] ?: emptyList()).map { it.id }.toHashSet()

        val removedSources = idsFromSelf.minus(idsFromList)
        val addedSources = idsFromList.minus(idsFromSelf)

        sourcesByGroup[device.groupId] = newSources

        removedSources.forEach { observe.onNext(SourceRemovedFromGroup(it, device.groupId)) }
        addedSources.forEach { observe.onNext(SourceAddedToGroup(it, device.groupId)) }
    }

    /**
     * ActiveSourceChanged fires only when the source id differs from the stored one, while
     * SourceChanged fires on every update, including metadata-only changes.
     */
    private fun onActiveSourceUpdated(deviceId: UUID, source: IPCSourceInfo) {
        val device = deviceManager.devices[deviceId] ?: return

        val sourcePreviousId = activeSourceByGroup[device.groupId]?.info?.id

        // Pass the preserved playback position to the new source state, in case only the
        // source info changes.
        val sourcePreviousPlaybackPosition = activeSourceByGroup[device.groupId]?.playbackPosition
        // Null when the device has no client, so the state then carries no cover art URI.
        val coverArtUri = deviceManager.deviceClients[deviceId]?.let { "${it.basePath}groups/current/sources/current/coverArt" }
        val sourceState = source.toGenericModel(sourcePreviousPlaybackPosition, coverArtUri)

        activeSourceByGroup[device.groupId] = sourceState

        if (sourcePreviousId != sourceState.info.id) {
            observe.onNext(ActiveSourceChanged(sourceState.info.id, device.groupId))
        }

        observe.onNext(SourceChanged(sourceState.info.id, device.groupId))
    }

    /**
     * Stored under the system id, while onGroupVolumeUpdated stores under the group id; the event
     * carries the group's active source id, or UUID(0, 0) when there is none.
     */
    private fun onSystemVolumeUpdated(deviceId: UUID, volumeInfo: IPCVolume) {
        val device = deviceManager.devices[deviceId] ?: return
        val sourceId = activeSourceByGroup[device.groupId]?.info?.id ?: UUID(0, 0)
        volumeByNode[device.systemId] = volumeInfo.volume
        observe.onNext(VolumeChanged(sourceId, device.systemId, volumeInfo.volume))
    }

    private fun onGroupVolumeUpdated(deviceId: UUID, volumeInfo: IPCVolume) {
        val device = deviceManager.devices[deviceId] ?: return
        val sourceId = activeSourceByGroup[device.groupId]?.info?.id ?: UUID(0, 0)
        volumeByNode[device.groupId] = volumeInfo.volume
        observe.onNext(VolumeChanged(sourceId, device.groupId, volumeInfo.volume))
    }

    /**
     * The position is only written into existing state; with no active source for the group the
     * update is dropped.
     */
    private fun onPlaybackPositionChanged(deviceId: UUID, position: IPCPlaybackPosition) {
        val device = deviceManager.devices[deviceId] ?: return
        val currentState = activeSourceByGroup[device.groupId] ?: return
        activeSourceByGroup[device.groupId] = currentState.copy(playbackPosition = position.position)
    }

    /**
     * Combines the advertising flag with the last peer seen by onBluetoothPeerChanged for this
     * device.
     */
    private fun onBluetoothStatusChanged(deviceId: UUID, status: IPCBluetooth) {
        val newBluetoothConfiguration = BluetoothConfiguration(status.advertisingStatus == IPCBluetooth.AdvertisingStatus.On,
                bluetoothPeerDevices[deviceId])
        bluetoothConfigurations[deviceId] = newBluetoothConfiguration
        observe.onNext(BluetoothConfigurationChanged(deviceId))
    }

    /**
     * A peer is recorded only when the active source is a Bluetooth source on this same device and
     * reports a name; any other update clears the stored peer.
     */
    private fun onBluetoothPeerChanged(deviceId: UUID, status: IPCSourceInfo) {
        val peerDevice = if (status.source.deviceId == deviceId && status.source.type.toGenericSourceType() == Source.Type.Bluetooth && status.peerDeviceName != null) {
            PeerDevice(status.peerDeviceName, null, true, true)
        } else {
            null
        }
        if (peerDevice != null) {
            bluetoothPeerDevices[deviceId] = peerDevice
        } else {
            bluetoothPeerDevices.remove(deviceId)
        }
        // Without a prior Bluetooth status notification there is no configuration to patch, so
        // only the stored peer changes and no event is emitted.
        val newBluetoothConfiguration = bluetoothConfigurations[deviceId]?.copy(peerDevice = peerDevice)
        if (newBluetoothConfiguration != null) {
            bluetoothConfigurations[deviceId] = newBluetoothConfiguration
            observe.onNext(BluetoothConfigurationChanged(deviceId))
        }
    }

    private fun getGroupClient(groupId: UUID): Single<IpControlClient> = Single.fromCallable { deviceManager.requireGroupClient(groupId) }

    /**
     * Groups are checked before systems, so an id present in both maps resolves as a group; the
     * string is the path segment passed to the sound control API.
     */
    private fun getNodeClient(nodeId: UUID): Single<Pair<IpControlClient, String>> = Single.fromCallable {
        when {
            topologyManager.groups.containsKey(nodeId) -> deviceManager.requireGroupClient(nodeId) to "groups"
            topologyManager.systems.containsKey(nodeId) -> deviceManager.requireSystemClient(nodeId) to "systems"
            else -> throw IllegalStateException("Node $nodeId must be a group or a system")
        }
    }
}
