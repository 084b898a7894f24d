/*
 * Adapts three device-side managers (audio settings, configurations holding orientation and
 * room-correction status, and room-correction setup services) to the app's AudioSettingsManager
 * for meta systems. On construction it loads every service each manager already knows, then
 * listens for services being added and removed. Each added service is stored under its host or
 * system UUID and gets its own listener, and its id joins managedNodes. Listener callbacks rebuild
 * the generic state maps through the update functions, which publish events on observe. Setters
 * only forward requests to the stored service, so the state maps change only when the device
 * reports back.
 */
package io.zalvaro.lightmyfire.meta.audio

import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.imaslave4u.ConfigurationManager as IMASlave4uManager
import io.zalvaro.imaslave4u.RoomCorrectionSetup
import io.zalvaro.imaslave4u.RoomCorrectionSetupManager as ImaslaveRoomCorrectionSetupManager
import io.zalvaro.lightmyfire.core.audio.AudioSettingsEvent
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.BalanceChanged
import io.zalvaro.lightmyfire.core.audio.EqualizerChanged
import io.zalvaro.lightmyfire.core.audio.NightModeChanged
import io.zalvaro.lightmyfire.core.audio.OrientationChanged
import io.zalvaro.lightmyfire.core.audio.RoomCorrectionStatusChanged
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
import io.zalvaro.lightmyfire.core.source.model.AdaptiveVolumeLevelState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.meta.common.extensions.rx.toCompletable
import io.zalvaro.settingthesystem.consumer.AudioFeature
import io.zalvaro.settingthesystem.consumer.AudioSettings
import io.zalvaro.settingthesystem.consumer.AudioSettingsManager as SetAudioSettingsManager
import io.zalvaro.settingthesystem.consumer.Band
import io.zalvaro.settingthesystem.consumer.EqualizationParameters
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

/**
 * The three managers are read once in init and then only through their listener callbacks. Every
 * per-device map below is keyed by the UUID the service reports, either hostId or systemId.
 */
class AudioSettingsManagerMeta(
    private val stsManager: SetAudioSettingsManager,
    private val imas4uManager: IMASlave4uManager,
    private val roomCorrectionSetupManager: ImaslaveRoomCorrectionSetupManager
) : AudioSettingsManager {

    companion object {
        private val TAG = LogTag.newTag(AudioSettingsManagerMeta::class.java.name)

        /**
         * Reported as the available presets in every equalizer state this class builds, whatever
         * the device itself supports.
         */
        private val availablePresets = setOf(
            EqualizerState.Preset.Flat,
            EqualizerState.Preset.Voice,
            EqualizerState.Preset.Custom
        )
    }

    /**
     * Every change event is published from one of the update functions or from the configuration
     * removal handler, always carrying the affected UUID. Subscribers re-read the matching state
     * map after an event.
     */
    override val observe = PublishSubject.create<AudioSettingsEvent>()
    /**
     * Holds a UUID while at least one of stsSettings, imaslave4uConfigurations or
     * roomCorrectionServices has an entry for it. Each add handler inserts the id, and
     * releaseManagedNode drops it.
     */
    override val managedNodes: MutableSet<UUID> = mutableSetOf()

    override val nightModeStates = mutableMapOf<UUID, NightModeState>()
    override val equalizerStates = mutableMapOf<UUID, EqualizerState>()
    override val neutralModeStates = mutableMapOf<UUID, NeutralModeState>()
    /**
     * This map and the other read-only maps declared with mapOf stay empty, because nothing in
     * this class fills them.
     */
    override val nightModeOverlayStates = mapOf<UUID, NightModeOverlay>()
    override val balanceStates = mutableMapOf<UUID, BalanceState>()

    override val roomAdaptationStates = mutableMapOf<UUID, RoomAdaptationState>()
    override val roomCorrectionStates = mutableMapOf<UUID, RoomCorrectionState>()
    override val samStates = mutableMapOf<UUID, SAMState>()
    override val orientationStates = mutableMapOf<UUID, OrientationState>()
    override val adhCalibrationStates = mapOf<UUID, ADHCalibrationState>()
    override val amplifierConfigurations = mapOf<UUID, AmplifierConfiguration.Active>()

    override val renderingModeBassReducerStates = mapOf<UUID, Map<RenderingModes.Mode, BassReducerState>>()
    override val renderingModeAdaptiveVolumeLevelStates = mapOf<UUID, Map<RenderingModes.Mode, AdaptiveVolumeLevelState>>()
    override val renderingModeLoudnessStates = mapOf<UUID, Map<RenderingModes.Mode, LoudnessState>>()
    override val renderingModeEqualizerStates = mapOf<UUID, Map<RenderingModes.Mode, EqualizerState>>()
    override val systemLatencies = mapOf<UUID, Latency>()

    /**
     * These three map pairs keep each service together with the listener registered on it. Removal
     * can then unregister that exact listener instance from that exact service.
     */
    private val stsSettings = mutableMapOf<UUID, AudioSettings>()
    private val stsManagerListener = STSManagerListener()
    private val stsSettingsListeners = mutableMapOf<UUID, STSSettingListener>()

    private val imaslave4uListeners = IMASlave4UListener()
    private val imaslave4uConfigurations = mutableMapOf<UUID, Configuration>()
    private val imaslave4uConfigurationListeners = mutableMapOf<UUID, Configuration.Listener>()

    private val roomCorrectionListener = RoomCorrectionServiceListener()
    private val roomCorrectionServices = mutableMapOf<UUID, RoomCorrectionSetup>()
    private val roomCorrectionSetupListeners = mutableMapOf<UUID, RoomCorrectionSetup.Listener>()

    /**
     * Existing services go through the same add handlers as later ones, so their state is built
     * and their events are published before any listener is registered. Because both handlers call
     * updateRoomCorrectionState, the room-correction state appears as soon as the second of the
     * two services it needs has been added, whichever comes first.
     */
    init {
        DvltLog.i(TAG, "Initializing")
        stsManager.settings().forEach { stsManagerListener.onSettingsAdded(it) }
        stsManager.registerListener(stsManagerListener)
        roomCorrectionSetupManager.services().forEach { roomCorrectionListener.onServiceAdded(it) }
        roomCorrectionSetupManager.registerListener(roomCorrectionListener)
        imas4uManager.services().forEach { imaslave4uListeners.onServiceAdded(it) }
        imas4uManager.registerListener(imaslave4uListeners)
    }

    /**
     * Night mode is the only setter here that checks isWritable first. For a read-only system it
     * fails with NotWritableException, and a missing system fails with the
     * IllegalArgumentException raised by getClient.
     */
    override fun setNightMode(systemId: UUID, enabled: Boolean): Completable =
        getClient(systemId).flatMapCompletable { client ->
            if (client.isWritable()) {
                client.setNightMode(enabled).toCompletable()
            } else {
                Completable.error(AudioSettingsManager.NotWritableException())
            }
        }

    /**
     * This unsupported setter and the ones like it build an already-failed Completable. The error
     * reaches the caller on subscription, and no service is touched.
     */
    override fun setBassReducer(systemId: UUID, renderingMode: RenderingModes.Mode, enable: Boolean): Completable =
        Completable.error(UnsupportedOperationException("rendering modes bass reducer is not supported by meta"))

    override fun setNeutralMode(systemId: UUID, enabled: Boolean): Completable =
        Completable.error(UnsupportedOperationException("Neutral mode is unsupported on meta"))

    override fun setNightModeOverlay(systemId: UUID, enabled: Boolean): Completable =
        Completable.error(UnsupportedOperationException("Night mode overlay is unsupported on meta"))


    /**
     * Sends a full band map rather than only the changed bands. It starts from the currently
     * applied equalization and overwrites the requested bands. For example, with applied bands {A,
     * B} and values {B}, the request holds A unchanged and the new B. With nothing applied, the
     * request contains only the requested bands.
     */
    override fun setEqualizer(systemId: UUID, values: Map<EqualizerState.Band, Double>): Completable {
        return getClient(systemId).flatMapCompletable { client ->
            val currentValues = client.appliedEqualization() ?: emptyMap()
            val request: MutableMap<Band, EqualizationParameters> = currentValues.toMutableMap()
            // Each conversion yields a pair whose first element is the device band key and whose
            // second is its parameters, so a repeated band key keeps the last value.
            values.forEach { (band, value) ->
                val param = band.toMetaModel(value)
                request.put(param.first, param.second)
            }

            client.applyEqualization(request).toCompletable()
        }
    }

    /**
     * Applies a preset rather than band values. The resulting state arrives later through
     * onAppliedEqualizationPresetChanged.
     */
    override fun setEqualizer(systemId: UUID, preset: EqualizerState.Preset): Completable =
        getClient(systemId).flatMapCompletable { client ->
            client.setEqualizationPreset(preset.toMetaModel()).toCompletable()
        }

    override fun setEqualizer(systemId: UUID, renderingMode: RenderingModes.Mode, values: Map<EqualizerState.Band, Double>): Completable =
        Completable.error(UnsupportedOperationException("Equalizer per rendering mode is unsupported on meta"))

    override fun setEqualizer(systemId: UUID, renderingMode: RenderingModes.Mode, preset: EqualizerState.Preset): Completable =
        Completable.error(UnsupportedOperationException("Equalizer per rendering mode is unsupported on meta"))

    /**
     * The value is clamped to the range -100..100 before sending. For example, 150 becomes 100,
     * -250 becomes -100, and 40 passes through unchanged.
     */
    override fun setBalance(systemId: UUID, value: Int): Completable =
        getClient(systemId).flatMapCompletable { client ->
            val safeValue = value.coerceIn(-100..100)
            client.setBalance(safeValue).toCompletable()
        }

    // room correction
    override fun setRoomAdaptation(systemId: UUID, mode: RoomAdaptationState.Mode, autoSwitch: Boolean) =
        Completable.error(UnsupportedOperationException("Room adaptation is currently unsupported on meta"))

    override fun setRoomAdaptation(systemId: UUID, mode: RoomAdaptationState.Mode) =
        Completable.error(UnsupportedOperationException("Room adaptation is currently unsupported on meta"))

    override fun toggleRoomAdaptation(systemId: UUID, isActive: Boolean) =
        Completable.error(UnsupportedOperationException("Room adaptation is currently unsupported on meta"))

    /**
     * Orientation is stored on the configuration service keyed by device id, not on the audio
     * settings. The lookup runs inside fromCallable, so a missing device becomes an error signal
     * on subscription rather than a throw at call time.
     */
    override fun setOrientation(deviceId: UUID, orientation: OrientationState.Orientation) =
        Single.fromCallable {
            imaslave4uConfigurations[deviceId] ?: throw IllegalArgumentException("Could not find imaslave4u configuration for device $deviceId")
        }
            .flatMapCompletable { client ->
                client.setOrientationMode(orientation.toMetaModel()).toCompletable()
            }

    /**
     * Completable.defer moves all lookups and checks to subscription time. Both the setup service
     * and a stored room-correction state must exist, and a state exists only while the
     * configuration and the setup service for the device are both present.
     */
    override fun calibrateForRoom(deviceId: UUID): Completable = Completable.defer {
        val service = roomCorrectionServices[deviceId] ?: throw IllegalArgumentException("Could not find calibration service for $deviceId")
        // A state of Calibrating means the setup service reported isRunning, so a second run is
        // refused while one is active.
        val state = roomCorrectionStates[deviceId] ?: throw  IllegalArgumentException("Could not find room correction for $deviceId")

        // Throw exception if calibration is already running
        if (state == RoomCorrectionState.Calibrating) throw IllegalArgumentException("Calibration already in progress with $deviceId")

        // Start calibration
        val startCalibration = Completable.defer { service.start().toCompletable() }

        // Method for noise analysis
        val noiseAnalysis = Completable.defer { service.noiseAnalysis().toCompletable() }

        // Each step is wrapped in defer, so its service call is issued only when concatArray
        // reaches it, strictly after the previous step completes. start, noiseAnalysis, calibrate
        // and stop run in that order.
        val calibrate = Completable.defer { service.calibrate().toCompletable() }

        // Used twice: as the last step of the normal chain, and again as cleanup when any earlier
        // step fails.
        val stopCalibration = Completable.defer {
            Timber.i("The calibration was successfully stopped for $deviceId.")
            service.stop().toCompletable()
        }
        // Groups up all methods and outputs an observable. The calibration is stopped when an error occurs
        return@defer Completable.concatArray(startCalibration, noiseAnalysis, calibrate, stopCalibration)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext {
                // After an error, stop runs and the original error is then re-emitted to the
                // caller. If stop itself fails, its error is delivered instead.
                Timber.e(it, "An error occurred during calibration for deviceId = $deviceId")
                stopCalibration.andThen(Completable.error(it))
            }
    }
    /**
     * Erasing calls resetRoomCorrection on the configuration service, not on the setup service.
     * The Calibrated state clears once the configuration reports onIsRoomCorrectionActiveChanged.
     */
    override fun eraseCalibration(deviceId: UUID): Completable = Single.fromCallable {
        imaslave4uConfigurations[deviceId] ?: throw IllegalArgumentException("Could not find calibration service for $deviceId")
    }.flatMapCompletable {
        it.resetRoomCorrection().toCompletable()
    }
    override fun setSAM(systemId: UUID, enabled: Boolean, quantity: Int): Completable =
        Completable.error(UnsupportedOperationException("SAM setting is not supported on meta"))

    override fun calibrateADH(systemId: UUID): Completable =
        Completable.error(UnsupportedOperationException("ADH calibration is not supported by meta"))

    override fun disableADHCalibration(systemId: UUID): Completable =
        Completable.error(UnsupportedOperationException("ADH calibration is not supported by meta"))

    override fun setAmplifierConfiguration(systemId: UUID, configuration: AmplifierConfiguration.Selectable): Completable =
        Completable.error(UnsupportedOperationException("Amplifier configuration is not supported by meta"))

    override fun setAdaptiveVolumeLevel(systemId: UUID, renderingMode: RenderingModes.Mode, enable: Boolean): Completable =
        Completable.error(UnsupportedOperationException("Adaptive volume level per rendering mode is not supported by meta"))

    override fun setLoudness(systemId: UUID, renderingMode: RenderingModes.Mode, enable: Boolean): Completable =
        Completable.error(UnsupportedOperationException("Loudness per rendering mode is not supported by meta"))

    override fun resetRenderingMode(systemId: UUID, renderingMode: RenderingModes.Mode): Completable =
        Completable.error(UnsupportedOperationException("Rendering mode reset is not supported by meta"))

    override fun setSystemLatency(systemId: UUID, value: Int): Completable =
        Completable.error(UnsupportedOperationException("System latency is not supported by meta"))

    /**
     * Deferred lookup shared by the audio setters. An unknown systemId becomes an
     * IllegalArgumentException emitted as an error.
     */
    private fun getClient(systemId: UUID): Single<AudioSettings> =
        Single.fromCallable {
            stsSettings[systemId] ?: throw IllegalArgumentException("Could not find meta client for audio settings of system $systemId")
        }

    /**
     * The state is kept only while the settings exist and list NIGHT_MODE. Otherwise the entry is
     * dropped, and an event is sent only if an entry was actually removed, so unrelated systems
     * get no spurious events.
     */
    private fun updateNightModeState(systemId: UUID) {
        val settings = stsSettings[systemId]

        if (settings != null && settings.features().contains(AudioFeature.NIGHT_MODE)) {
            nightModeStates[systemId] = settings.getGenericNightModeState()
            observe.onNext(NightModeChanged(systemId))
        } else if (nightModeStates.remove(systemId) != null) {
            observe.onNext(NightModeChanged(systemId))
        }
    }

    /**
     * Follows the same keep-or-drop rule as night mode, keyed on the EQUALIZATION feature. The
     * state is rebuilt from the current limits, the applied parameters (empty when none are
     * applied) and the applied preset.
     */
    private fun updateEqualizerState(systemId: UUID) {
        val settings = stsSettings[systemId]

        if (settings != null && settings.features().contains(AudioFeature.EQUALIZATION)) {
            val limits = settings.equalizationLimits()
            val parameters = settings.appliedEqualization() ?: emptyMap()
            val preset = settings.appliedEqualizationPreset()

            // Positional arguments: the generic state, the applied parameters mapped to generic
            // bands, the generic preset, the maximum and minimum gain converted to Double, a
            // constant 1.0, and availablePresets.
            equalizerStates[systemId] = EqualizerState(
                settings.getGenericEqualizerState(),
                parameters.toGenericMap(),
                preset.toGenericModel(),
                limits.maximumGain.toDouble(),
                limits.minimumGain.toDouble(),
                1.0,
                availablePresets
            )
            observe.onNext(EqualizerChanged(systemId))
        } else if (equalizerStates.remove(systemId) != null) {
            observe.onNext(EqualizerChanged(systemId))
        }
    }

    /**
     * Follows the same keep-or-drop rule, keyed on the BALANCE feature.
     */
    private fun updateBalanceState(systemId: UUID) {
        val settings = stsSettings[systemId]

        if (settings != null && settings.features().contains(AudioFeature.BALANCE)) {
            balanceStates[systemId] = settings.getGenericBalanceState()
            observe.onNext(BalanceChanged(systemId))
        } else if (balanceStates.remove(systemId) != null) {
            observe.onNext(BalanceChanged(systemId))
        }
    }

    /**
     * Needs only the configuration service. Both the selected orientation mode and the detected
     * device orientation are converted to the generic model.
     */
    private fun updateOrientationState(hostId: UUID) {
        val imas4uConfig = imaslave4uConfigurations[hostId]

        if (imas4uConfig == null) {
            orientationStates.remove(hostId)
        } else {
            orientationStates[hostId] = OrientationState(
                selected = imas4uConfig.orientationMode().toGenericModel(),
                detected = imas4uConfig.deviceOrientation().toGenericModel()
            )
        }
        // Unlike the other update functions, this one sends OrientationChanged even when there was
        // no entry to remove.
        observe.onNext(OrientationChanged(hostId))
    }

    /**
     * The state requires both the configuration and the setup service. A running setup takes
     * precedence, so Calibrating is reported during a run even if room correction is already
     * active. Otherwise the configuration flag selects Calibrated or Uncalibrated.
     */
    private fun updateRoomCorrectionState(hostId: UUID) {
        val imas4uConfig = imaslave4uConfigurations[hostId]
        val imas4uService = roomCorrectionServices[hostId]

        if (imas4uConfig != null && imas4uService != null) {
            val state = when {
                imas4uService.isRunning() -> RoomCorrectionState.Calibrating
                imas4uConfig.isRoomCorrectionActive() -> RoomCorrectionState.Calibrated
                else -> RoomCorrectionState.Uncalibrated
            }

            roomCorrectionStates[hostId] = state
            observe.onNext(RoomCorrectionStatusChanged(hostId))
        } else if (roomCorrectionStates.remove(hostId) != null) {
            observe.onNext(RoomCorrectionStatusChanged(hostId))
        }
    }

    /**
     * Maps configuration callbacks for one host to the state they affect: the room-correction flag
     * refreshes the room-correction state, and either orientation callback refreshes the
     * orientation state.
     */
    private inner class IMASlave4UConfigListener(
        val hostId: UUID
    ) : Configuration.Listener {
        override fun onIsRoomCorrectionActiveChanged() {
            updateRoomCorrectionState(hostId)
        }

        override fun onDeviceOrientationChanged() {
            updateOrientationState(hostId)
        }

        override fun onOrientationModeChanged() {
            updateOrientationState(hostId)
        }

        /**
         * Role and volume offset are not tracked by any state map here, so these callbacks do
         * nothing.
         */
        override fun onRoleChanged() { }

        override fun onVolumeOffsetChanged() { }
    }

    private inner class IMASlave4UListener: IMASlave4uManager.Listener {
        /**
         * Null services from the manager are ignored. The configuration is stored before either
         * state is computed, because both update functions read it from imaslave4uConfigurations.
         * Its listener is registered last.
         */
        override fun onServiceAdded(service: Configuration?) {
            if (service == null) return

            val clientId = service.hostId()
            val listener = IMASlave4UConfigListener(clientId)

            // A second add for the same host replaces the stored configuration and listener
            // entries.
            managedNodes.add(clientId)
            imaslave4uConfigurationListeners[clientId] = listener
            imaslave4uConfigurations[clientId] = service
            Timber.i("imslave4u service added for ${clientId}")
            updateOrientationState(clientId)
            updateRoomCorrectionState(clientId)
            service.registerListener(listener)
        }

        /**
         * The orientation entry is dropped directly, and the OrientationChanged event is sent
         * below. updateRoomCorrectionState then finds no configuration and clears that state.
         */
        override fun onServiceRemoved(service: Configuration?) {
            if (service == null) return

            val clientId = service.hostId()

            orientationStates.remove(clientId)

            val configuration = imaslave4uConfigurations.remove(clientId)
            // Must follow the map removal, otherwise the host would still count as present and
            // would stay in managedNodes.
            releaseManagedNode(clientId)
            val listener = imaslave4uConfigurationListeners.remove(clientId)
            Timber.i("imslave4u service removed for ${clientId}")
            if (configuration != null && listener != null) {
                configuration.unregisterListener(listener)
            }
            observe.onNext(OrientationChanged(clientId))
            updateRoomCorrectionState(clientId)
        }
    }

    /** Called once a service of the host is gone: the host stays managed while another of its services remains. */
    private fun releaseManagedNode(hostId: UUID) {
        if (hostId !in imaslave4uConfigurations && hostId !in roomCorrectionServices && hostId !in stsSettings) managedNodes.remove(hostId)
    }

    private inner class RoomCorrectionServiceListener: ImaslaveRoomCorrectionSetupManager.Listener {
        /**
         * Stores the setup service and registers its listener before computing the state. When the
         * configuration for the host is not stored yet, no room-correction state is produced until
         * it arrives.
         */
        override fun onServiceAdded(service: RoomCorrectionSetup?) {
            if (service == null) return

            val serviceId = service.hostId()

            managedNodes.add(serviceId)
            roomCorrectionServices[serviceId] = service
            val listener = RoomCorrectionSetupListener(serviceId)
            roomCorrectionSetupListeners[serviceId] = listener
            service.registerListener(listener)
            updateRoomCorrectionState(serviceId)
        }

        override fun onServiceRemoved(service: RoomCorrectionSetup?) {
            if (service == null) return
            val serviceId = service.hostId()

            // Removing the setup service first means the update call below drops the
            // room-correction state, even while the configuration remains.
            val setup = roomCorrectionServices.remove(serviceId)
            releaseManagedNode(serviceId)
            val listener = roomCorrectionSetupListeners.remove(serviceId)
            if (setup != null && listener != null) {
                setup.unregisterListener(listener)
            }
            updateRoomCorrectionState(serviceId)
        }
    }

    /**
     * The only setup callback tracked is the running flag, which moves the state into or out of
     * Calibrating.
     */
    private inner class RoomCorrectionSetupListener(
        val hostId: UUID
    ) : RoomCorrectionSetup.Listener {
        override fun onIsRunningChanged() {
            updateRoomCorrectionState(hostId)
        }
    }

    private inner class STSManagerListener: SetAudioSettingsManager.Listener {
        /**
         * Registers the per-system listener, then stores the settings and their listener, then
         * builds the equalizer, balance and night mode states, each of which publishes its own
         * event.
         */
        override fun onSettingsAdded(setting: AudioSettings?) {
            if (setting == null) return

            val systemId = setting.systemId()
            managedNodes.add(systemId)
            DvltLog.i(TAG, "Audio settings service added for $systemId")
            val listener = STSSettingListener(systemId)
            setting.registerListener(listener)

            stsSettings[systemId] = setting
            stsSettingsListeners[systemId] = listener

            updateEqualizerState(systemId)
            updateBalanceState(systemId)
            updateNightModeState(systemId)
        }

        /**
         * Once the settings are gone from stsSettings, each update call drops its state and sends
         * an event only for the states that existed.
         */
        override fun onSettingsRemoved(setting: AudioSettings?) {
            if (setting == null) return

            val systemId = setting.systemId()
            DvltLog.i(TAG, "Audio settings service removed for $systemId")

            val settings = stsSettings.remove(systemId)
            releaseManagedNode(systemId)
            val listener = stsSettingsListeners.remove(systemId)
            if (listener != null && settings != null) {
                settings.unregisterListener(listener)
            }

            updateEqualizerState(systemId)
            updateBalanceState(systemId)
            updateNightModeState(systemId)
        }
    }

    /**
     * Every callback logs and re-runs the update for the state it can affect. Update functions
     * always rebuild from the current settings, so repeated or overlapping callbacks are harmless.
     */
    private inner class STSSettingListener(private val systemId: UUID) : AudioSettings.Listener {
        /**
         * Writability does not decide whether an entry is kept, but all three states are rebuilt
         * from the current settings after the change.
         */
        override fun onIsWritableChanged() {
            DvltLog.i(TAG, "Writable state changed for $systemId")

            updateNightModeState(systemId)
            updateEqualizerState(systemId)
            updateBalanceState(systemId)
        }

        /**
         * Updates all features.
         */
        override fun onFeaturesChanged() {
            // A feature being added or withdrawn is exactly what decides whether each state entry
            // exists, so all three are re-evaluated.
            DvltLog.i(TAG, "Features changed for $systemId")

            // Update all supported features
            updateNightModeState(systemId)
            updateEqualizerState(systemId)
            updateBalanceState(systemId)
        }

        override fun onNightModeChanged() {
            DvltLog.i(TAG, "Night Mode changed for $systemId")
            updateNightModeState(systemId)
        }

        override fun onEqualizationEnabledChanged() {
            DvltLog.i(TAG, "Equalization enabled changed for $systemId")
            updateEqualizerState(systemId)
        }

        /**
         * All the equalization callbacks lead to the same full rebuild of the equalizer state.
         */
        override fun onEqualizationChanged() {
            DvltLog.i(TAG, "Equalization changed for $systemId")
            updateEqualizerState(systemId)
        }

        override fun onAppliedEqualizationChanged() {
            DvltLog.i(TAG, "Applied equalization changed for $systemId")
            updateEqualizerState(systemId)
        }

        override fun onEqualizationPresetChanged() {
            DvltLog.i(TAG, "Equalization preset changed for $systemId")
            updateEqualizerState(systemId)
        }

        override fun onAppliedEqualizationPresetChanged() {
            DvltLog.i(TAG, "Applied equalization preset changed for $systemId")
            updateEqualizerState(systemId)
        }

        override fun onCustomEqualizationChanged() {
            DvltLog.i(TAG, "Custom equalization changed for $systemId")
            updateEqualizerState(systemId)
        }

        /**
         * Rebuilds only the balance state and publishes BalanceChanged.
         */
        override fun onBalanceChanged() {
            DvltLog.i(TAG, "Balance changed for $systemId")
            updateBalanceState(systemId)
        }
    }
}
