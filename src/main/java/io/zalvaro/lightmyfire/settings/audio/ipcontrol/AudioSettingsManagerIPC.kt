/*
 * Mirrors equalizer and room adaptation settings of IP-control systems and forwards setting
 * changes to them. At construction it seeds watchers from the topology's current devices and
 * systems, then follows topology events on the main thread. Each device with a client gets
 * subscriptions to its equalizer and room adaptation notifications, which are converted to generic
 * models, stored under the device's system id and announced on observe. Setters resolve the system
 * client inside Single.fromCallable, so any exception from requireSystemClient arrives as an error
 * of the returned Completable rather than a throw at call time.
 */
package io.zalvaro.lightmyfire.settings.audio.ipcontrol

import io.zalvaro.lightmyfire.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.common.extensions.topology.requireSystemClient
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.SystemsApi
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCEqualizer
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCRoomAdaptation
import io.zalvaro.lightmyfire.settings.audio.AudioSettingsEvent
import io.zalvaro.lightmyfire.settings.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.settings.audio.EqualizerChanged
import io.zalvaro.lightmyfire.settings.audio.RoomAdaptationChanged
import io.zalvaro.lightmyfire.settings.audio.model.BalanceState
import io.zalvaro.lightmyfire.settings.audio.model.EqualizerState
import io.zalvaro.lightmyfire.settings.audio.model.NightModeState
import io.zalvaro.lightmyfire.settings.audio.model.RoomAdaptationState
import io.zalvaro.lightmyfire.topology.DeviceAdded
import io.zalvaro.lightmyfire.topology.DeviceRemoved
import io.zalvaro.lightmyfire.topology.SystemAdded
import io.zalvaro.lightmyfire.topology.SystemRemoved
import io.zalvaro.lightmyfire.topology.TopologyManager
import io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.UUID

class AudioSettingsManagerIPC(
    private val deviceManager: DeviceManager,
    private val topologyManager: TopologyManager
) : AudioSettingsManager {
    /**
     * Equalizer and room adaptation events are emitted only after the matching state map has been
     * updated, so subscribers can read the new value straight away.
     */
    override val observe: PublishSubject<AudioSettingsEvent> = PublishSubject.create()
    /**
     * Holds system ids, while clientWatchers is keyed by device ids.
     */
    override val managedNodes: MutableSet<UUID> = mutableSetOf()
    override val nightModeStates: MutableMap<UUID, NightModeState> = mutableMapOf()
    override val equalizerStates: MutableMap<UUID, EqualizerState> = mutableMapOf()
    override val balanceStates: MutableMap<UUID, BalanceState> = mutableMapOf()
    override val roomAdaptationStates: MutableMap<UUID, RoomAdaptationState> = mutableMapOf()

    /**
     * One CompositeDisposable per device, bundling its equalizer and room adaptation subscriptions
     * so that both are ended together on removal.
     */
    private val clientWatchers: MutableMap<UUID, Disposable> = mutableMapOf()
    private val topologyWatcher: Disposable

    init {
        Timber.i("Initialized")
        // Walks the current topology first, so devices and systems that existed before
        // construction get the same handling as later events.
        topologyManager.devices.keys.forEach(::onDeviceAdded)
        topologyManager.systems.keys.forEach(::onSystemAdded)
        topologyWatcher = topologyManager.observe
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Any other topology event type falls through and is ignored.
                when (it) {
                    is DeviceAdded -> onDeviceAdded(it.nodeId)
                    is DeviceRemoved -> onDeviceRemoved(it.nodeId)
                    is SystemAdded -> onSystemAdded(it.nodeId)
                    is SystemRemoved -> onSystemRemoved(it.nodeId)
                }
            }
    }

    // ----- Night mode

    override fun setNightMode(systemId: UUID, enabled: Boolean): Completable {
        // Nothing is sent, and every subscriber receives this error.
        return Completable.error(UnsupportedOperationException("Night mode is not yet supported by IP control clients"))
    }

    // ----- Equalizer

    override fun setEqualizer(systemId: UUID, band: EqualizerState.Band, gain: Double) =
        Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable { client ->
                val state = equalizerStates[systemId]
                    ?: throw IllegalArgumentException("Could not find equalizer state of system $systemId")
                // Merges the new gain into the last known band values. Adding the pair replaces
                // only that band's entry. For example, {A=0.0, B=2.0} with band A and gain 3.0
                // becomes {A=3.0, B=2.0}. The state must already have arrived through a
                // notification; otherwise the exception above becomes the Completable's error.
                val eq = IPCEqualizer.SetEqualizer(
                    IPCEqualizer.Preset.Custom,
                    (state.values + (band to gain)).toIPCMap()
                )
                client.postEqualization(request = eq)
            }

    /**
     * Sends only the chosen preset and no per-band values.
     */
    override fun setEqualizer(systemId: UUID, preset: EqualizerState.Preset) =
        Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable { client ->
                val eq = IPCEqualizer.SetEqualizer(preset.toIPCModel())
                client.postEqualization(request = eq)
            }

    // ----- Balance

    override fun setBalance(systemId: UUID, value: Int): Completable {
        return Completable.error(UnsupportedOperationException("Balance is not yet supported by IP control clients"))
    }

    // ----- Room adaptation

    override fun setRoomAdaptation(systemId: UUID, mode: RoomAdaptationState.Mode, autoSwitch: Boolean) =
        Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable { client ->
                val state = IPCRoomAdaptation.SetAdaptation(mode.toIPCModel(), autoSwitch)
                client.postRoomAdaptation(request = state)
            }

    /**
     * Sends only the mode, leaving autoSwitch out of this request.
     */
    override fun setRoomAdaptation(systemId: UUID, mode: RoomAdaptationState.Mode) =
        Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable { client ->
                val state = IPCRoomAdaptation.SetAdaptation(mode.toIPCModel())
                client.postRoomAdaptation(request = state)
            }

    /**
     * Turning adaptation off sends Mode.Omni with autoSwitch false. Turning it on sends no mode
     * with autoSwitch true.
     */
    override fun toggleRoomAdaptation(systemId: UUID, isActive: Boolean): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable { client ->
                val state = IPCRoomAdaptation.SetAdaptation(
                    if (isActive) null else IPCRoomAdaptation.Mode.Omni,
                    isActive
                )
                client.postRoomAdaptation(request = state)
            }
    }

    // ----- Topology

    private fun onDeviceAdded(deviceId: UUID) {
        // A device without a client in deviceManager gets no watcher and no equalizer or room
        // adaptation state.
        val client = deviceManager.deviceClients[deviceId] ?: return
        val equalizerUpdates = client.observeEndpoint(SystemsApi.Notifications.equalizer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state -> onEqualizerChanged(deviceId, state) }
        val roomAdaptationUpdates = client.observeEndpoint(SystemsApi.Notifications.roomAdaptation)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state -> onRoomAdaptationChanged(deviceId, state) }
        clientWatchers[deviceId] = CompositeDisposable(equalizerUpdates, roomAdaptationUpdates)
    }

    /**
     * Ends that device's notification subscriptions. Its system's stored state stays until the
     * system itself is removed.
     */
    private fun onDeviceRemoved(deviceId: UUID) {
        clientWatchers.disposeAndRemove(deviceId)
    }

    private fun onSystemAdded(systemId: UUID) {
        managedNodes.add(systemId)
    }

    /**
     * Clears the stored state and still emits change events, so observers learn that the system's
     * settings are gone.
     */
    private fun onSystemRemoved(systemId: UUID) {
        managedNodes.remove(systemId)
        equalizerStates.remove(systemId)
        observe.onNext(EqualizerChanged(systemId))
        roomAdaptationStates.remove(systemId)
        observe.onNext(RoomAdaptationChanged(systemId))
    }

    // ----- Equalizer

    private fun onEqualizerChanged(deviceId: UUID, ipcState: IPCEqualizer) {
        // Drops notifications from devices no longer in the topology. Devices sharing a system
        // write to the same key, so the latest notification wins.
        val device = topologyManager.devices[deviceId] ?: return
        val state = ipcState.toGenericModel()
        equalizerStates[device.systemId] = state
        observe.onNext(EqualizerChanged(device.systemId))
    }

    // ----- Room adaptation

    private fun onRoomAdaptationChanged(deviceId: UUID, ipcState: IPCRoomAdaptation) {
        // Same as for the equalizer: the state is stored per system, and notifications from
        // unknown devices are dropped.
        val device = topologyManager.devices[deviceId] ?: return
        val state = ipcState.toGenericModel()
        roomAdaptationStates[device.systemId] = state
        observe.onNext(RoomAdaptationChanged(device.systemId))
    }
}
