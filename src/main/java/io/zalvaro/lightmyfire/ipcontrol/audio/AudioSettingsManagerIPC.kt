/*
 * Keeps cached audio settings for every system and device reachable through IP control clients,
 * and turns each setter call into a post on the matching system or device client. Topology events
 * drive the cache. A device arrival subscribes to that device's notification endpoints, pairs most
 * of them with the system id the device reports, and routes each value to an on*Changed handler.
 * Each handler writes the value into a public map and emits an AudioSettingsEvent on `observe`
 * only when the stored value differs. Device and system removals clear their map entries and
 * announce the clearing the same way. All map writes happen on the Android main thread.
 */
package io.zalvaro.lightmyfire.ipcontrol.audio

import io.zalvaro.lightmyfire.core.audio.ADHCalibrationChanged
import io.zalvaro.lightmyfire.core.audio.AmplifierConfigurationChanged
import io.zalvaro.lightmyfire.core.audio.AudioSettingsEvent
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.BalanceChanged
import io.zalvaro.lightmyfire.core.audio.EqualizerChanged
import io.zalvaro.lightmyfire.core.audio.NeutralModeChanged
import io.zalvaro.lightmyfire.core.audio.NightModeChanged
import io.zalvaro.lightmyfire.core.audio.NightModeOverlayChanged
import io.zalvaro.lightmyfire.core.audio.OrientationChanged
import io.zalvaro.lightmyfire.core.audio.RenderingModeAdaptiveVolumeLevelChanged
import io.zalvaro.lightmyfire.core.audio.RenderingModeBassReducerChanged
import io.zalvaro.lightmyfire.core.audio.RenderingModeEqualizerChanged
import io.zalvaro.lightmyfire.core.audio.RenderingModeLoudnessChanged
import io.zalvaro.lightmyfire.core.audio.RoomAdaptationChanged
import io.zalvaro.lightmyfire.core.audio.RoomCorrectionStatusChanged
import io.zalvaro.lightmyfire.core.audio.SamStateChanged
import io.zalvaro.lightmyfire.core.audio.SystemLatencyChanged
import io.zalvaro.lightmyfire.core.audio.model.ADHCalibrationState
import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration
import io.zalvaro.lightmyfire.core.audio.model.BalanceState
import io.zalvaro.lightmyfire.core.audio.model.BassReducerState
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.audio.model.Latency
import io.zalvaro.lightmyfire.core.audio.model.LoudnessState
import io.zalvaro.lightmyfire.core.audio.model.NeutralModeState
import io.zalvaro.lightmyfire.core.audio.model.NightModeOverlay
import io.zalvaro.lightmyfire.core.audio.model.NightModeState
import io.zalvaro.lightmyfire.core.audio.model.OrientationState
import io.zalvaro.lightmyfire.core.audio.model.RoomAdaptationState
import io.zalvaro.lightmyfire.core.audio.model.RoomCorrectionState
import io.zalvaro.lightmyfire.core.audio.model.SAMState
import io.zalvaro.lightmyfire.core.common.args.isNotEmpty
import io.zalvaro.lightmyfire.core.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.core.common.extensions.topology.isSystemFullyAvailable
import io.zalvaro.lightmyfire.core.source.model.AdaptiveVolumeLevelState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.topology.DeviceAdded
import io.zalvaro.lightmyfire.core.topology.DeviceRemoved
import io.zalvaro.lightmyfire.core.topology.SystemAdded
import io.zalvaro.lightmyfire.core.topology.SystemRemoved
import io.zalvaro.lightmyfire.core.topology.TopologyEvent
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.ipcontrol.common.api.DevicesApi
import io.zalvaro.lightmyfire.ipcontrol.common.api.SystemsApi
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClient
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireDeviceClient
import io.zalvaro.lightmyfire.ipcontrol.common.extensions.topology.requireSystemClient
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCADHCalibration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAdaptiveVolumeLevel
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCAmplifierConfiguration
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBalance
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCBassReducer
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDeviceOrientation
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCEqualizer
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCLoudness
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNeutralMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNightModeOverlay
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRenderingMode
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRoomAdaptation
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCRoomCorrection
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSAM
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystemLatency
import io.zalvaro.lightmyfire.ipcontrol.source.toGenericModel
import io.zalvaro.lightmyfire.ipcontrol.source.toIpcModel
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager
import io.zalvaro.lightmyfire.ipcontrol.topology.observeIpControlSystem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import timber.log.Timber

/**
 * Reads device clients from deviceManager and system membership and features from topologyManager.
 * It owns the watcher subscriptions it creates for each device and system.
 */
class AudioSettingsManagerIPC(
    private val deviceManager: DeviceManager,
    private val topologyManager: TopologyManager
) :
    AudioSettingsManager {

    companion object {
        private const val TAG = "Io.Dvlt.LightMyFire.Audio.AudioSettingsManagerIPC"
        /**
         * Caps the wait, in milliseconds, for a room correction calibration and for each
         * per-device ADH calibration. 60000 ms is 60 seconds.
         */
        private const val calibrationTimeoutMs = 60000L
    }

    /**
     * This is a PublishSubject, so a subscriber only sees events emitted after it subscribes. Each
     * event carries only a node id; readers then look the current value up in the maps below,
     * which already hold the new value when the event fires.
     */
    override val observe = PublishSubject.create<AudioSettingsEvent>()
    /**
     * Keyed by system id. It is filled from the nightMode notification once the reporting device
     * has a system id.
     */
    override val nightModeStates = mutableMapOf<UUID, NightModeState>()
    /**
     * The inner per-mode maps are never mutated. Each update stores a new map built with `plus`,
     * so a map a reader already holds does not change under it.
     */
    override val renderingModeBassReducerStates =
        mutableMapOf<UUID, Map<RenderingModes.Mode, BassReducerState>>()
    override val renderingModeAdaptiveVolumeLevelStates =
        mutableMapOf<UUID, Map<RenderingModes.Mode, AdaptiveVolumeLevelState>>()
    override val renderingModeLoudnessStates =
        mutableMapOf<UUID, Map<RenderingModes.Mode, LoudnessState>>()
    override val renderingModeEqualizerStates =
        mutableMapOf<UUID, Map<RenderingModes.Mode, EqualizerState>>()
    /**
     * Filled only by the equalizer flow started in onSystemAdded. setEqualizer with band values
     * also reads it as the base for the merged values.
     */
    override val equalizerStates = mutableMapOf<UUID, EqualizerState>()
    override val neutralModeStates = mutableMapOf<UUID, NeutralModeState>()
    override val nightModeOverlayStates = mutableMapOf<UUID, NightModeOverlay>()
    /**
     * Keyed by device id, not system id. It is cleared in onDeviceRemoved rather than
     * onSystemRemoved. roomCorrectionStates below works the same way.
     */
    override val orientationStates = mutableMapOf<UUID, OrientationState>()
    override val balanceStates = mutableMapOf<UUID, BalanceState>()
    override val roomCorrectionStates = mutableMapOf<UUID, RoomCorrectionState>()
    override val roomAdaptationStates = mutableMapOf<UUID, RoomAdaptationState>()

    /**
     * Raw per-device ADH states keyed by device id. onRefreshSystemADHCalibrationState folds them
     * into the per-system adhCalibrationStates.
     */
    private val adhDeviceCalibrationStates = mutableMapOf<UUID, ADHCalibrationState>()

    override val samStates = mutableMapOf<UUID, SAMState>()
    /**
     * Holds an entry only for systems whose features include ADHCalibration. calibrateADH reads it
     * to refuse a second calibration while one is in progress.
     */
    override val adhCalibrationStates = mutableMapOf<UUID, ADHCalibrationState>()
    override val amplifierConfigurations = mutableMapOf<UUID, AmplifierConfiguration.Active>()
    override val systemLatencies = mutableMapOf<UUID, Latency>()
    /**
     * One CompositeDisposable per device id, holding every subscription made in onDeviceAdded.
     * disposeAndRemove in onDeviceRemoved stops all of them together.
     */
    private val clientWatchers = mutableMapOf<UUID, Disposable>()
    /**
     * Coroutine Jobs from observeIpControlSystem, one per system id. onSystemRemoved cancels and
     * drops each one.
     */
    private val watchJobs = mutableMapOf<UUID, Job>()

    /**
     * Subscription to topology events, assigned once in init.
     */
    private val topologyWatcher: Disposable

    /**
     * Recomputed on every read from the devices the DeviceManager knows. Each device contributes
     * its own id, its system id and its group id, and the set drops repeats. For example, two
     * devices in one system and one group give four ids.
     */
    override val managedNodes: Set<UUID>
        get() {
            return buildSet {
                deviceManager.devices.values.forEach {
                    add(it.id)
                    add(it.systemId)
                    add(it.groupId)
                }
            }
        }

    init {
        Timber.i("Initialized")

        // Replays the nodes that already exist before subscribing to live events, so nodes present
        // at construction still get watchers. Devices are handled before systems.
        topologyManager.devices.keys.forEach(this::onDeviceAdded)
        topologyManager.systems.keys.forEach(this::onSystemAdded)

        // Handlers run on the main thread, the same thread the notification subscribers deliver
        // on, so the maps are only touched from there.
        topologyWatcher =
            topologyManager
                .observe
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only the four add and remove events matter here. Any other TopologyEvent is
                    // ignored.
                    when (it) {
                        is DeviceAdded -> onDeviceAdded(it.nodeId)
                        is DeviceRemoved -> onDeviceRemoved(it.nodeId)
                        is SystemAdded -> onSystemAdded(it.nodeId)
                        is SystemRemoved -> onSystemRemoved(it.nodeId)
                        else -> {}
                    }
                }
    }

    /**
     * Each setter follows this pattern. Single.fromCallable delays the client lookup until
     * subscription, so a missing system client shows up as an error of the returned Completable
     * rather than an exception from this call. Nothing is posted until someone subscribes.
     */
    override fun setNightMode(systemId: UUID, enabled: Boolean): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val state = if (enabled) IPCNightMode.Mode.On else IPCNightMode.Mode.Off
                val setModel = IPCNightMode.SetMode(state)
                it.postNightMode(request = setModel)
            }
    }

    /**
     * Merges the requested bands over the cached ones and sends them as the Custom preset. Map
     * `plus` lets the new values win. For example, cached {b1: 2.0, b2: 1.0} and values {b2: -3.0}
     * send {b1: 2.0, b2: -3.0}. Without a cached equalizer state, the Completable fails with
     * IllegalArgumentException before anything is posted.
     */
    override fun setEqualizer(systemId: UUID, values: Map<EqualizerState.Band, Double>): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val currentState = equalizerStates[systemId]
                    ?: throw IllegalArgumentException("Could not find equalizer state of system $systemId")
                val setModel = IPCEqualizer.SetEqualizer(
                    IPCEqualizer.Preset.Custom, (currentState.values + values).toIPCMap()
                )
                it.postEqualization(request = setModel)
            }
    }

    /**
     * Sends only the preset, with no band values. Any band values come back through the equalizer
     * flow.
     */
    override fun setEqualizer(systemId: UUID, preset: EqualizerState.Preset): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val setModel = IPCEqualizer.SetEqualizer(preset.toIPCModel())
                it.postEqualization(request = setModel)
            }
    }

    /**
     * Same merge as the system-wide overload, but its base is the cached equalizer of this
     * rendering mode. The result is posted to that mode's endpoint, named by the serialName of the
     * IPC form of the mode. It fails if that mode has not reported an equalizer yet.
     */
    override fun setEqualizer(
        systemId: UUID,
        renderingMode: RenderingModes.Mode,
        values: Map<EqualizerState.Band, Double>
    ): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val modeEqualizer = renderingModeEqualizerStates[systemId]?.get(renderingMode)
                    ?: throw IllegalArgumentException("Could not find the $renderingMode's equalizer state on system $systemId")
                val setModel = IPCEqualizer.SetEqualizer(
                    IPCEqualizer.Preset.Custom, (modeEqualizer.values + values).toIPCMap()
                )
                it.postRenderingModeEqualization(renderingMode = renderingMode.toIpcModel().serialName, request = setModel)
            }
    }

    override fun setEqualizer(
        systemId: UUID,
        renderingMode: RenderingModes.Mode,
        preset: EqualizerState.Preset
    ): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val setModel = IPCEqualizer.SetEqualizer(preset.toIPCModel())
                it.postRenderingModeEqualization(renderingMode = renderingMode.toIpcModel().serialName, request = setModel)
            }
    }

    /**
     * The overlay-off request runs through andThen, so it is only sent after the neutral mode post
     * completes. If the neutral post fails, the overlay is left untouched. The overlay Completable
     * is built here, but its client lookup still waits for subscription.
     */
    override fun setNeutralMode(systemId: UUID, enable: Boolean): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val mode = if (enable) IPCNeutralMode.NeutralMode.On else IPCNeutralMode.NeutralMode.Off
                val setModel = IPCNeutralMode.SetNeutralMode(mode)
                it.postNeutralMode(request = setModel)
            }.andThen(
                if (enable) {
                    // Neutral mode also stops the overlay
                    setNightModeOverlay(systemId, false)
                } else {
                    // Turning neutral mode off leaves the overlay as it is.
                    Completable.complete()
                }
            )
    }

    override fun setNightModeOverlay(systemId: UUID, enabled: Boolean): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val state = if (enabled) IPCNightModeOverlay.Overlay.On else IPCNightModeOverlay.Overlay.Off
                val model = IPCNightModeOverlay.SetNightModeOverlay(state)
                it.postNightModeOverlay(request = model)
            }
    }

    /**
     * The value is passed to the device unchanged; no range is checked here.
     */
    override fun setBalance(systemId: UUID, value: Int): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val model = IPCBalance.SetBalance(value)
                it.postBalance(request = model)
            }
    }

    /**
     * Sends both the mode and the autoSwitch flag. The overload below sends the mode alone.
     */
    override fun setRoomAdaptation(systemId: UUID, mode: RoomAdaptationState.Mode, autoSwitch: Boolean): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val model = IPCRoomAdaptation.SetAdaptation(mode.toIPCModel(), autoSwitch)
                it.postRoomAdaptation(request = model)
            }
    }

    override fun setRoomAdaptation(systemId: UUID, mode: RoomAdaptationState.Mode): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val model = IPCRoomAdaptation.SetAdaptation(mode.toIPCModel())
                it.postRoomAdaptation(request = model)
            }
    }

    /**
     * When isActive is false, this sends mode Omni with autoSwitch false. When isActive is true,
     * it sends no mode (null) with autoSwitch true.
     */
    override fun toggleRoomAdaptation(systemId: UUID, isActive: Boolean): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val model = IPCRoomAdaptation.SetAdaptation(
                    if (!isActive) {
                        IPCRoomAdaptation.Mode.Omni
                    } else {
                        null
                    },
                    isActive
                )
                it.postRoomAdaptation(request = model)
            }
    }

    /**
     * Rendering-mode settings post to a per-mode endpoint named by the serialName of the mode's
     * IPC form. The bass reducer, loudness and reset calls below use the same naming.
     */
    override fun setAdaptiveVolumeLevel(
        systemId: UUID,
        renderingMode: RenderingModes.Mode,
        enable: Boolean
    ): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val mode = if (enable) {
                    IPCAdaptiveVolumeLevel.AdaptiveVolumeLevel.On
                } else {
                    IPCAdaptiveVolumeLevel.AdaptiveVolumeLevel.Off
                }
                val model = IPCAdaptiveVolumeLevel.SetVolumeLevel(mode)
                it.postRenderingModeAdaptiveVolumeLevel(renderingMode = renderingMode.toIpcModel().serialName, request = model)
            }
    }

    override fun setBassReducer(
        systemId: UUID,
        renderingMode: RenderingModes.Mode,
        enable: Boolean
    ): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val mode = if (enable) {
                    IPCBassReducer.BassReducer.On
                } else {
                    IPCBassReducer.BassReducer.Off
                }
                val model = IPCBassReducer.SetBassReducer(mode)
                it.postRenderingModeBassReducer(renderingMode = renderingMode.toIpcModel().serialName, request = model)
            }
    }

    override fun setLoudness(
        systemId: UUID,
        renderingMode: RenderingModes.Mode,
        enable: Boolean
    ): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val mode = if (enable) IPCLoudness.Loudness.On else IPCLoudness.Loudness.Off
                val model = IPCLoudness.SetLoudness(mode)
                it.postLoudness(renderingMode = renderingMode.toIpcModel().serialName, request = model)
            }
    }

    /**
     * Posts a reset for one rendering mode. The resulting values reach the cache through the
     * per-mode notification watchers, not from this call.
     */
    override fun resetRenderingMode(
        systemId: UUID,
        renderingMode: RenderingModes.Mode
    ): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                it.postRenderingModeReset(renderingMode = renderingMode.toIpcModel().serialName)
            }
    }

    /**
     * This is a device-level setting, so it needs the device client, and the result arrives per
     * device in orientationStates.
     */
    override fun setOrientation(
        deviceId: UUID,
        orientation: OrientationState.Orientation
    ): Completable {
        return Single.fromCallable { deviceManager.requireDeviceClient(deviceId) }
            .flatMapCompletable {
                val model = IPCDeviceOrientation.SetOrientation(orientation.toIpcModel())
                it.postDeviceOrientation(request = model)
            }
    }

    /**
     * Completable.defer builds a new chain on each subscription, so the client lookup and the
     * timeout clock belong to that run. The trigger posts Calibrating. Only after that completes
     * does andThen subscribe to the room correction notifications. The timeout wraps only the
     * waiting part, so it counts from the end of the trigger.
     */
    override fun calibrateForRoom(deviceId: UUID): Completable {
        return Completable.defer {
            val client = deviceManager.requireDeviceClient(deviceId)
            val timeoutTime = calibrationTimeoutMs

            val trigger = Completable.defer {
                client.postRoomCorrection(request = IPCRoomCorrection.SetStatus(IPCRoomCorrection.CalibrationStatus.Calibrating))
            }

            // The 1 s debounce lets a status through only after it has been stable for a second.
            // takeUntil passes through the first stable non-Calibrating status and then completes,
            // and lastOrError picks it. For example, Calibrating at 0 s and Idle at 20 s yields
            // Idle at about 21 s. If the stream ends before any status passes, lastOrError fails.
            val watcher = client.observeEndpoint(DevicesApi.Notifications.roomCorrection, true)
                .debounce(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil {
                    // Wait until it's no longer `Calibrating`
                    it.status != IPCRoomCorrection.CalibrationStatus.Calibrating
                }
                // Take the last (the one that stopped calibrating)
                .lastOrError()

            // A finished calibration still fails unless mostRecentResult is Success. In that case
            // the error names the device and the result it reported.
            trigger.andThen(watcher
                .doOnSuccess {
                    // Then make sure it's a success
                    if (it.mostRecentResult != IPCRoomCorrection.CalibrationResult.Success) {
                        throw IllegalArgumentException("Failed to calibrate $deviceId: ${it.mostRecentResult}")
                    }
                }
                .timeout(timeoutTime, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .ignoreElement()
            ).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Erases the stored calibration by posting the CalibrationDataAbsent status. The new status
     * then arrives through the room correction watcher.
     */
    override fun eraseCalibration(deviceId: UUID): Completable {
        return Single.fromCallable { deviceManager.requireDeviceClient(deviceId) }
            .flatMapCompletable {
                it.postRoomCorrection(request = IPCRoomCorrection.SetStatus(IPCRoomCorrection.CalibrationStatus.CalibrationDataAbsent))
            }
    }

    /**
     * Sends the enabled flag and quantity as given. The cached samStates only change when the
     * device reports back.
     */
    override fun setSAM(systemId: UUID, enabled: Boolean, quantity: Int): Completable {
        return Single.fromCallable { deviceManager.requireSystemClient(systemId) }
            .flatMapCompletable {
                val args = IPCSAM.Set(enabled, quantity, )
                it.postSAM(request = args)
            }
    }

    /**
     * Runs inside defer, so the in-progress guard and the system lookup use the cache at
     * subscription time. All device clients are resolved before any request is built, so one
     * missing client fails the whole call with nothing posted. mergeDelayError calibrates all
     * devices in parallel and reports failures only after every device has finished. A system with
     * no devices completes at once.
     */
    override fun calibrateADH(systemId: UUID): Completable {
        return Completable.defer {
            if (adhCalibrationStates[systemId] == ADHCalibrationState.Calibrating) {
                throw IllegalArgumentException("ADH calibration is already ongoing on system $systemId")
            }

            val system = topologyManager.systems[systemId]
                ?: throw IllegalArgumentException("Could not find system $systemId")

            system.devices
                .map { deviceManager.requireDeviceClient(it.key) }
                .map { calibrateADH(it) }
                .let { Completable.mergeDelayError(it) }
        }
            .doOnSubscribe { Timber.i("Requested calibration on system $systemId") }
            .doOnComplete { Timber.i("Calibrated ADH on system $systemId") }
            .doOnError { Timber.e(it, "Failed to calibrate ADH on system $systemId") }
    }

    /**
     * Same fan-out as calibrateADH, with no in-progress guard. Every device receives the Disabled
     * status and failures are reported after all posts finish.
     */
    override fun disableADHCalibration(systemId: UUID): Completable {
        return Completable.defer {
            val system = topologyManager.systems[systemId]
                ?: throw IllegalArgumentException("Could not find system $systemId")

            system.devices
                .map { deviceManager.requireDeviceClient(it.key) }
                .map { disableADHCalibration(it) }
                .let { Completable.mergeDelayError(it) }
        }
            .doOnSubscribe { Timber.i("Disabling ADH calibration on system $systemId") }
            .doOnComplete { Timber.i("Disabled ADH calibration on system $systemId") }
            .doOnError { Timber.e(it, "Failed to disable ADH calibration on system $systemId") }
    }

    /**
     * The observer is built first but stays cold until andThen subscribes to it after the post
     * completes. The filter skips Calibrating statuses, so the first other status ends the wait.
     * The timeout has no scheduler argument, so RxJava times it on its computation scheduler.
     */
    private fun calibrateADH(client: IpControlClient): Completable {
        val calibrateCommand = IPCADHCalibration.SetStatus(IPCADHCalibration.Status.Calibrating)

        val calibrationObserver = client.observeEndpoint(DevicesApi.Notifications.adhCalibration, true)
            .filter { it.status != IPCADHCalibration.Status.Calibrating }
            .firstOrError()
            .timeout(calibrationTimeoutMs, TimeUnit.MILLISECONDS)

        return client.postADHCalibrationState(request = calibrateCommand)
            .andThen(
                calibrationObserver.flatMapCompletable {
                    // Only Success completes. Each other listed result, including None, turns into
                    // an error that includes the whole notification.
                    when (it.mostRecentResult) {
                        // Any result other than a success fails the calibration
                        IPCADHCalibration.Result.None,
                        IPCADHCalibration.Result.Fault,
                        IPCADHCalibration.Result.ShortCircuit,
                        IPCADHCalibration.Result.OpenCircuit -> {
                            Completable.error(Exception("Calibration failed: $it"))
                        }
                        IPCADHCalibration.Result.Success -> {
                            Completable.complete()
                        }
                    }
                }
            )
            .doOnSubscribe { Timber.i("Requested ADH calibration on ${client.serial}") }
            .doOnComplete { Timber.i("Calibrated ADH on ${client.serial}") }
            .doOnError { Timber.e(it, "Failed to calibrate ADH on ${client.serial}") }
    }

    /**
     * Posts the Disabled status with logging only. The new state reaches the cache through the
     * adhCalibration watcher.
     */
    private fun disableADHCalibration(client: IpControlClient): Completable {
        val command = IPCADHCalibration.SetStatus(IPCADHCalibration.Status.Disabled)

        return client.postADHCalibrationState(request = command)
            .doOnSubscribe { Timber.i("Disabling ADH calibration on ${client.serial}") }
            .doOnComplete { Timber.i("Disabled ADH calibration on ${client.serial}") }
            .doOnError { Timber.e(it, "Failed to disable ADH calibration on ${client.serial}") }
    }

    /**
     * The selectable configuration's JSON is forwarded unchanged. defer keeps the client lookup
     * until subscription.
     */
    override fun setAmplifierConfiguration(
        systemId: UUID,
        configuration: AmplifierConfiguration.Selectable
    ): Completable {
        return Completable.defer {
            val command = IPCAmplifierConfiguration.SetConfiguration(configuration.configurationJson)

            deviceManager
                .requireSystemClient(systemId)
                .postAmplifierConfiguration(request = command)
        }
    }

    /**
     * The latency value is forwarded unchanged. Any lookup failure becomes an error of the
     * returned Completable.
     */
    override fun setSystemLatency(systemId: UUID, value: Int): Completable {
        return Completable.defer {
            deviceManager
                .requireSystemClient(systemId)
                .postSystemLatency(request = IPCSystemLatency.SetLatency(value))
        }
    }

    /**
     * A device with no client yet gets no watchers, and it is not retried here. systemWatcher
     * emits the system id the device reports, only when it changes. replay(1).refCount() shares
     * one upstream subscription among all watchers and gives a late subscriber the latest id. The
     * upstream is dropped when the last watcher is disposed.
     */
    private fun onDeviceAdded(deviceId: UUID) {
        val client = deviceManager.deviceClients[deviceId] ?: return
        val systemWatcher = client
            .observeEndpoint(SystemsApi.Notifications.systemInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.systemId }
            .distinctUntilChanged()
            .replay(1)
            .refCount()

        // Watch for room adaptation state and update the model
        val roomAdaptationWatcher = Observable.combineLatest(
            systemWatcher,
            client.observeEndpoint(SystemsApi.Notifications.roomAdaptation)
        ) { systemId, state -> Pair(systemId, state) }
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { it.first.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onRoomAdaptationChanged(it.first, it.second) }

        // Watch for balance state and update the model
        val balanceWatcher = Observable.combineLatest(
            systemWatcher,
            client.observeEndpoint(SystemsApi.Notifications.balance)
        ) { systemId, state -> Pair(systemId, state) }
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { it.first.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onBalanceChanged(it.first, it.second) }

        // Watch for night mode state and update the model
        val nightModeWatcher = Observable.combineLatest(
            systemWatcher,
            client.observeEndpoint(SystemsApi.Notifications.nightMode)
        ) { systemId, state -> Pair(systemId, state) }
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { it.first.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onNightModeStateChanged(it.first, it.second) }

        // Orientation is stored per device, so it needs no system id and skips the pairing and
        // debounce.
        val orientationWatcher = client
            .observeEndpoint(DevicesApi.Notifications.orientation)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onOrientationModeChanged(deviceId, it) }

        // Room correction is also stored per device and applied as each notification arrives, with
        // no debounce.
        val roomCorrectionWatcher = client
            .observeEndpoint(DevicesApi.Notifications.roomCorrection)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onRoomCorrectionChanged(deviceId, it) }

        val samWatcher = Observable.combineLatest(
            systemWatcher,
            client.observeEndpoint(SystemsApi.Notifications.sam)
        ) { systemId, state -> Pair(systemId, state) }
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { it.first.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onSAMStateChanged(it.first, it.second) }

        // Passes the device id as well, because ADH state is stored per device before being folded
        // into the system state.
        val adhCalibrationWatcher = Observable.combineLatest(
            systemWatcher,
            client.observeEndpoint(DevicesApi.Notifications.adhCalibration)
        ) { systemId, state -> Pair(systemId, state) }
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { it.first.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onADHCalibrationChanged(deviceId, it.first, it.second) }

        val amplifierConfigurationWatcher = Observable.combineLatest(
            systemWatcher,
            client.observeEndpoint(DevicesApi.Notifications.amplifierConfiguration)
        ) { systemId, state -> Pair(systemId, state) }
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { it.first.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onAmplifierConfigurationChanged(it.first, it.second) }

        val neutralModeWatcher = Observable.combineLatest(
            systemWatcher,
            client.observeEndpoint(SystemsApi.Notifications.neutralMode)
        ) { systemId, state ->
            Pair(systemId, state)
        }
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { it.first.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onNeutralModeStateChanged(it.first, it.second) }

        val nightModeOverlayWatcher = Observable.combineLatest(
            systemWatcher,
            client.observeEndpoint(SystemsApi.Notifications.nightModeOverlay)
        ) { systemId, state ->
            Pair(systemId, state)
        }
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { it.first.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onNightModeOverlayChanged(it.first, it.second) }

        // Watch for available rendering modes
        val renderingModesWatcher = client.observeEndpoint(SystemsApi.Notifications.renderingMode)
            .map { it.availableRenderingModes.toSet() }

        // Shared by the four per-mode watchers through replay(1).refCount(). distinctUntilChanged
        // stops a repeated pair of system id and mode set from resubscribing every per-mode
        // endpoint.
        val renderingModeStatesWatcher = Observable.combineLatest(
            systemWatcher,
            renderingModesWatcher
        ) { systemId, state -> Pair(systemId, state) }
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { it.first.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .replay(1)
            .refCount()

        // switchMap drops the previous per-mode subscriptions whenever the system id or mode set
        // changes, then subscribes one endpoint per available mode. For example, two modes give
        // two subscriptions merged into one stream. Each value is tagged with its system id and
        // mode. An empty mode set produces no updates until a new pair arrives.
        val adaptiveVolumePerModeWatcher = renderingModeStatesWatcher.switchMap {
            val systemId = it.first
            val availableModes = it.second

            Observable.merge(
                availableModes.map { mode ->
                    client.observeEndpoint(SystemsApi.Notifications.adaptiveVolumeLevel(mode.serialName))
                        .map { adaptiveVolumeLevel ->
                            Triple(systemId, mode, adaptiveVolumeLevel)
                        }
                }
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe { onRenderingModeAdaptiveVolumeLevelChanged(it.first, it.second, it.third) }

        // Same per-mode switchMap as above, for the bass reducer endpoint of each mode.
        val bassReducerPerModeWatcher = renderingModeStatesWatcher.switchMap {
            val systemId = it.first
            val availableModes = it.second

            Observable.merge(
                availableModes.map { mode ->
                    client.observeEndpoint(SystemsApi.Notifications.bassReducer(mode.serialName))
                        .map { bassReducer ->
                            Triple(systemId, mode, bassReducer)
                        }
                }
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onRenderingModeBassReducerChanged(it.first, it.second, it.third) }

        // Same per-mode switchMap, for loudness.
        val loudnessPerModeWatcher = renderingModeStatesWatcher.switchMap {
            val systemId = it.first
            val availableModes = it.second

            Observable.merge(
                availableModes.map { mode ->
                    client.observeEndpoint(SystemsApi.Notifications.loudness(mode.serialName))
                        .map { loudness ->
                            Triple(systemId, mode, loudness)
                        }
                }
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onRenderingModeLoudnessChanged(it.first, it.second, it.third) }

        // Same per-mode switchMap, for the per-mode equalizer.
        val equalizerPerModeWatcher = renderingModeStatesWatcher.switchMap {
            val systemId = it.first
            val availableModes = it.second

            Observable.merge(
                availableModes.map { mode ->
                    client.observeEndpoint(SystemsApi.Notifications.renderingModeEqualizer(mode.serialName))
                        .map { equalizer ->
                            Triple(systemId, mode, equalizer)
                        }
                }
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onRenderingModeEqualizerChanged(it.first, it.second, it.third) }

        // Latency is paired with the system id and debounced like the other system-level settings.
        val systemLatencyWatcher = Observable.combineLatest(
            systemWatcher,
            client.observeEndpoint(SystemsApi.Notifications.systemLatency)
        ) { systemId, state ->
            Pair(systemId, state)
        }
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { it.first.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onSystemLatencyChanged(it.first, it.second) }

        // Gathers all fifteen subscriptions under the device id, so one dispose in onDeviceRemoved
        // stops every watcher for that device.
        clientWatchers[deviceId] = CompositeDisposable(
            balanceWatcher,
            equalizerPerModeWatcher,
            roomAdaptationWatcher,
            nightModeWatcher,
            bassReducerPerModeWatcher,
            orientationWatcher,
            roomCorrectionWatcher,
            adaptiveVolumePerModeWatcher,
            loudnessPerModeWatcher,
            neutralModeWatcher,
            nightModeOverlayWatcher,
            samWatcher,
            adhCalibrationWatcher,
            amplifierConfigurationWatcher,
            systemLatencyWatcher
        )
    }

    /**
     * Only device-keyed state is cleared here, and an event fires only for entries that existed.
     * System-keyed state waits for onSystemRemoved. The ADH step refreshes whichever system still
     * lists this device, so its folded state is recomputed without this device's entry. The
     * watchers are disposed last.
     */
    private fun onDeviceRemoved(deviceId: UUID) {
        if (orientationStates.remove(deviceId) != null) {
            Timber.tag(TAG).i("Cleared orientation state of $deviceId")
            observe.onNext(OrientationChanged(deviceId))
        }

        if (roomCorrectionStates.remove(deviceId) != null) {
            Timber.tag(TAG).i("Cleared room correction state of $deviceId")
            observe.onNext(RoomCorrectionStatusChanged(deviceId))
        }

        if (adhDeviceCalibrationStates.remove(deviceId) != null) {
            // Refresh the system that still lists this device
            topologyManager.systems.values
                .find { it.devices.contains(deviceId) }
                ?.let { onRefreshSystemADHCalibrationState(it.id) }
        }

        clientWatchers.disposeAndRemove(deviceId)
    }

    /**
     * Refreshes ADH first, so a system with the ADHCalibration feature gets an entry and one
     * without has any stale entry cleared. It then starts the system's equalizer flow, whose Job
     * is kept for cancellation. Null equalizer values are ignored, not stored.
     */
    private fun onSystemAdded(systemId: UUID) {
        onRefreshSystemADHCalibrationState(systemId)

        watchJobs[systemId] = observeIpControlSystem(
            TAG,
            systemId,
            deviceManager,
            topologyManager
        ) {
            observeEqualizer { state -> state?.let { onEqualizerChanged(systemId, it) } }
        }
    }

    /**
     * Cancels the equalizer flow before clearing. Each map then loses its entry for this system,
     * and an event fires only where an entry existed. Device-keyed maps are left to
     * onDeviceRemoved.
     */
    private fun onSystemRemoved(systemId: UUID) {
        watchJobs.remove(systemId)?.cancel()

        if (equalizerStates.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared equalizer of $systemId")
            observe.onNext(EqualizerChanged(systemId))
        }

        if (renderingModeEqualizerStates.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared rendering modes equalizer states of $systemId")
            observe.onNext(RenderingModeEqualizerChanged(systemId))
        }

        if (balanceStates.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared balance of $systemId")
            observe.onNext(BalanceChanged(systemId))
        }

        if (nightModeStates.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared night mode of $systemId")
            observe.onNext(NightModeChanged(systemId))
        }

        if (neutralModeStates.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared neutral mode of $systemId")
            observe.onNext(NeutralModeChanged(systemId))
        }

        if (nightModeOverlayStates.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared night mode overlay of $systemId")
            observe.onNext(NightModeOverlayChanged(systemId))
        }

        if (samStates.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared SAM configuration of $systemId")
            observe.onNext(SamStateChanged(systemId))
        }

        if (roomAdaptationStates.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared room adaptation of $systemId")
            observe.onNext(RoomAdaptationChanged(systemId))
        }

        if (renderingModeAdaptiveVolumeLevelStates.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared rendering mode AVL states of $systemId")
            observe.onNext(RenderingModeAdaptiveVolumeLevelChanged(systemId))
        }

        if (renderingModeBassReducerStates.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared rendering mode bass reducer states of $systemId")
            observe.onNext(RenderingModeBassReducerChanged(systemId))
        }

        if (renderingModeLoudnessStates.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared rendering mode loudness states of $systemId")
            observe.onNext(RenderingModeLoudnessChanged(systemId))
        }

        if (adhCalibrationStates.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared ADH calibration of $systemId")
            observe.onNext(ADHCalibrationChanged(systemId))
        }

        if (amplifierConfigurations.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared amplifier configuration of $systemId")
            observe.onNext(AmplifierConfigurationChanged(systemId))
        }

        if (systemLatencies.remove(systemId) != null) {
            Timber.tag(TAG).i("Cleared system latency of $systemId")
            observe.onNext(SystemLatencyChanged(systemId))
        }
    }

    /**
     * The generic balance depends on whether the topology reports the system as fully available.
     * That flag is only read when a balance notification arrives. Events fire on a change by
     * equals.
     */
    private fun onBalanceChanged(systemId: UUID, ipcState: IPCBalance) {
        val newState = ipcState.toGenericModel(topologyManager.isSystemFullyAvailable(systemId))
        val oldState = balanceStates.put(systemId, newState)

        if (newState != oldState) {
            Timber.tag(TAG).i("Balance of $systemId changed to $newState")
            observe.onNext(BalanceChanged(systemId))
        }
    }

    /**
     * Compares by identity (!==), so an event fires whenever toGenericModel returns an instance
     * other than the stored one. The first value for a system always fires, because the old value
     * is null.
     */
    private fun onNightModeStateChanged(systemId: UUID, ipcState: IPCNightMode) {
        val newState = ipcState.nightMode.toGenericModel()
        val oldState = nightModeStates.put(systemId, newState)

        if (newState !== oldState) {
            Timber.tag(TAG).i("Night mode of $systemId changed to $newState")
            observe.onNext(NightModeChanged(systemId))
        }
    }

    /**
     * Same identity comparison as the night mode handler, for neutral mode.
     */
    private fun onNeutralModeStateChanged(systemId: UUID, ipcState: IPCNeutralMode) {
        val newState = ipcState.neutralMode.toGenericModel()
        val oldState = neutralModeStates.put(systemId, newState)

        if (newState !== oldState) {
            Timber.tag(TAG).i("Neutral mode of $systemId changed to $newState")
            observe.onNext(NeutralModeChanged(systemId))
        }
    }

    /**
     * Same identity comparison, for the night mode overlay.
     */
    private fun onNightModeOverlayChanged(systemId: UUID, ipcState: IPCNightModeOverlay) {
        val newState = ipcState.nightModeOverlay.toGenericModel()
        val oldState = nightModeOverlayStates.put(systemId, newState)

        if (newState !== oldState) {
            Timber.tag(TAG).i("Night mode overlay of $systemId changed to $newState")
            observe.onNext(NightModeOverlayChanged(systemId))
        }
    }

    /**
     * Receives an already generic EqualizerState from the system flow and compares it by equals.
     */
    private fun onEqualizerChanged(systemId: UUID, newState: EqualizerState) {
        val oldState = equalizerStates.put(systemId, newState)

        if (newState != oldState) {
            Timber.tag(TAG).i("Equalizer state of $systemId changed to $newState")
            observe.onNext(EqualizerChanged(systemId))
        }
    }

    private fun onRoomAdaptationChanged(systemId: UUID, ipcState: IPCRoomAdaptation) {
        val newState = ipcState.toGenericModel()
        val oldState = roomAdaptationStates.put(systemId, newState)

        if (newState != oldState) {
            Timber.tag(TAG).i("Room adaptation state of $systemId changed to $newState")
            observe.onNext(RoomAdaptationChanged(systemId))
        }
    }

    /**
     * Combines the selected and the detected orientation into one state. A change to either one
     * fires the event.
     */
    private fun onOrientationModeChanged(deviceId: UUID, status: IPCDeviceOrientation) {
        val newState = OrientationState(
            selected = status.orientation.toGenericModel(),
            detected = status.detectedOrientation.toGenericModel()
        )
        val oldState = orientationStates.put(deviceId, newState)

        if (newState != oldState) {
            Timber.tag(TAG).i("Orientation state of $deviceId changed to $newState")
            observe.onNext(OrientationChanged(deviceId))
        }
    }

    /**
     * Keyed by device. The identity comparison means each distinct instance counts as a change.
     */
    private fun onRoomCorrectionChanged(deviceId: UUID, ipcState: IPCRoomCorrection) {
        val newState = ipcState.toGenericModel()
        val oldState = roomCorrectionStates.put(deviceId, newState)

        if (newState !== oldState) {
            Timber.tag(TAG).i("Room correction state of $deviceId changed to $newState")
            observe.onNext(RoomCorrectionStatusChanged(deviceId))
        }
    }

    /**
     * Stored per system from whichever device reports it. Events fire on a change by equals.
     */
    private fun onSAMStateChanged(systemId: UUID, ipcState: IPCSAM) {
        val newState = ipcState.toGenericModel()
        val oldState = samStates.put(systemId, newState)

        if (newState != oldState) {
            Timber.tag(TAG).i("SAM configuration of $systemId changed to $newState")
            observe.onNext(SamStateChanged(systemId))
        }
    }

    /**
     * Records the device's own state first, so the system refresh below folds in the newest value.
     */
    private fun onADHCalibrationChanged(deviceId: UUID, systemId: UUID, ipcState: IPCADHCalibration) {
        adhDeviceCalibrationStates[deviceId] = ipcState.toGenericModel()
        onRefreshSystemADHCalibrationState(systemId)
    }

    /**
     * The fully qualified System name avoids the clash with java.lang.System, which Kotlin imports
     * by default. Each device the system lists maps to its cached state, or to null if it has not
     * reported yet. The reduce() extension folds that list into one system state.
     */
    private fun onRefreshSystemADHCalibrationState(systemId: UUID) {
        val system = topologyManager.systems[systemId]

        if (system != null && system.availableFeatures.contains(io.zalvaro.lightmyfire.core.topology.model.System.Feature.ADHCalibration)) {
            val newState = system.devices.map { adhDeviceCalibrationStates[it.key] }.reduce()
            val oldState = adhCalibrationStates.put(systemId, newState)

            if (newState !== oldState) {
                Timber.tag(TAG).i("ADH calibration of $systemId changed to $newState")
                observe.onNext(ADHCalibrationChanged(systemId))
            }
        } else {
            // Systems without ADH support keep no ADH state
            if (adhCalibrationStates.remove(systemId) != null) {
                Timber.tag(TAG).i("Cleared ADH calibration of $systemId")
                observe.onNext(ADHCalibrationChanged(systemId))
            }
        }
    }

    /**
     * Stores the device-reported active configuration per system. Events fire on a change by
     * equals.
     */
    private fun onAmplifierConfigurationChanged(systemId: UUID, ipcConfig: IPCAmplifierConfiguration) {
        val newState = ipcConfig.toGenericModel()
        val oldState = amplifierConfigurations.put(systemId, newState)

        if (newState != oldState) {
            Timber.tag(TAG).i("Amplifier configuration of $systemId changed to $newState")
            observe.onNext(AmplifierConfigurationChanged(systemId))
        }
    }

    /**
     * Builds a new inner map with this mode's entry replaced and stores it for the system. It then
     * compares the new state by identity with this mode's previous entry, which is null the first
     * time, so a mode's first report always fires. For example, stored {A: on} plus a report B:
     * off gives {A: on, B: off} and an event.
     */
    private fun onRenderingModeAdaptiveVolumeLevelChanged(
        systemId: UUID,
        renderingMode: IPCRenderingMode.Mode,
        adaptiveVolumeLevel: IPCAdaptiveVolumeLevel
    ) {
        val modeStates = renderingModeAdaptiveVolumeLevelStates[systemId] ?: emptyMap()
        val mode = renderingMode.toGenericModel()
        val state = adaptiveVolumeLevel.toGenericModel()
        val updatedStates = modeStates.plus(Pair(mode, state))

        renderingModeAdaptiveVolumeLevelStates[systemId] = updatedStates

        if (state !== modeStates[mode]) {
            Timber.tag(TAG).i("AVL for $mode @ $systemId changed to $state")
            observe.onNext(RenderingModeAdaptiveVolumeLevelChanged(systemId))
        }
    }

    /**
     * Same per-mode update as the adaptive volume handler, for the bass reducer.
     */
    private fun onRenderingModeBassReducerChanged(
        systemId: UUID,
        renderingMode: IPCRenderingMode.Mode,
        bassReducer: IPCBassReducer
    ) {
        val modeStates = renderingModeBassReducerStates[systemId] ?: emptyMap()
        val mode = renderingMode.toGenericModel()
        val state = bassReducer.toGenericModel()
        val updatedStates = modeStates.plus(Pair(mode, state))

        renderingModeBassReducerStates[systemId] = updatedStates

        if (state !== modeStates[mode]) {
            Timber.tag(TAG).i("Bass reducer of $mode @ $systemId changed to $state")
            observe.onNext(RenderingModeBassReducerChanged(systemId))
        }
    }

    /**
     * Same per-mode update, for loudness.
     */
    private fun onRenderingModeLoudnessChanged(
        systemId: UUID,
        renderingMode: IPCRenderingMode.Mode,
        loudness: IPCLoudness
    ) {
        val modeStates = renderingModeLoudnessStates[systemId] ?: emptyMap()
        val mode = renderingMode.toGenericModel()
        val state = loudness.toGenericModel()
        val updatedStates = modeStates.plus(Pair(mode, state))

        renderingModeLoudnessStates[systemId] = updatedStates

        if (state !== modeStates[mode]) {
            Timber.tag(TAG).i("Loudness of $mode @ $systemId changed to $state")
            observe.onNext(RenderingModeLoudnessChanged(systemId))
        }
    }

    /**
     * Same per-mode update, but the equalizer state is compared with != (equals) rather than
     * identity.
     */
    private fun onRenderingModeEqualizerChanged(
        systemId: UUID,
        renderingMode: IPCRenderingMode.Mode,
        equalizer: IPCEqualizer
    ) {
        val modeStates = renderingModeEqualizerStates[systemId] ?: emptyMap()
        val mode = renderingMode.toGenericModel()
        val state = equalizer.toGenericModel()
        val updatedStates = modeStates.plus(Pair(mode, state))

        renderingModeEqualizerStates[systemId] = updatedStates

        if (state != modeStates[mode]) {
            Timber.tag(TAG).i("Equalizer for $mode @ $systemId changed to $state")
            observe.onNext(RenderingModeEqualizerChanged(systemId))
        }
    }

    /**
     * The generic latency is compared by equals, and the event fires only on a change.
     */
    private fun onSystemLatencyChanged(systemId: UUID, ipcState: IPCSystemLatency) {
        val newState = ipcState.toGenericModel()
        val oldState = systemLatencies.put(systemId, newState)

        if (newState != oldState) {
            Timber.tag(TAG).i("System latency of $systemId changed to $newState")
            observe.onNext(SystemLatencyChanged(systemId))
        }
    }
}
