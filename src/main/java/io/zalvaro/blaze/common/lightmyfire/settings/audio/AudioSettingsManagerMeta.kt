/*
 * Mirrors per-system audio settings from an STS audio settings manager into in-memory state maps
 * keyed by system UUID, and forwards writes back to it. The init block seeds state from the
 * services already present, then registers a manager listener that attaches or detaches one
 * per-system listener as services come and go. Each per-system callback rebuilds the affected
 * night mode, equalizer or balance state and announces it on the observe subject. Setters look up
 * the stored service at subscription time. Every room adaptation call fails with
 * UnsupportedOperationException.
 */
package io.zalvaro.blaze.common.lightmyfire.settings.audio

import io.zalvaro.blaze.common.rx.extension.toCompletable
import io.zalvaro.lightmyfire.settings.audio.AudioSettingsEvent
import io.zalvaro.lightmyfire.settings.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.settings.audio.BalanceChanged
import io.zalvaro.lightmyfire.settings.audio.EqualizerChanged
import io.zalvaro.lightmyfire.settings.audio.NightModeChanged
import io.zalvaro.lightmyfire.settings.audio.model.BalanceState
import io.zalvaro.lightmyfire.settings.audio.model.EqualizerState
import io.zalvaro.lightmyfire.settings.audio.model.EqualizerState.Band
import io.zalvaro.lightmyfire.settings.audio.model.EqualizerState.Preset
import io.zalvaro.lightmyfire.settings.audio.model.NightModeState
import io.zalvaro.lightmyfire.settings.audio.model.RoomAdaptationState
import io.zalvaro.lightmyfire.settings.audio.model.RoomAdaptationState.Mode
import io.zalvaro.settingthesystem.consumer.AudioFeature
import io.zalvaro.settingthesystem.consumer.AudioSettings as STSAudioSettings
import io.zalvaro.settingthesystem.consumer.AudioSettingsManager as STSAudioSettingsManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.UUID

class AudioSettingsManagerMeta(
    private val stsManager: STSAudioSettingsManager
) : AudioSettingsManager {

    /**
     * A PublishSubject replays nothing, so a new subscriber only sees later changes and must read
     * the state maps for current values.
     */
    override val observe = PublishSubject.create<AudioSettingsEvent>()

    /**
     * Holds every system added and not yet removed, including ones with no supported feature and
     * so no entries in the state maps.
     */
    override val managedNodes = mutableSetOf<UUID>()
    override val nightModeStates = mutableMapOf<UUID, NightModeState>()
    override val equalizerStates = mutableMapOf<UUID, EqualizerState>()
    override val balanceStates = mutableMapOf<UUID, BalanceState>()
    override val roomAdaptationStates = mutableMapOf<UUID, RoomAdaptationState>()

    /**
     * Keyed the same as stsSettingsListeners; the update methods and getClient read this map, so
     * it decides whether a system exists here.
     */
    private val stsSettings = mutableMapOf<UUID, STSAudioSettings>()
    private val stsManagerListener = STSManagerListener()
    private val stsSettingsListeners = mutableMapOf<UUID, STSSettingListener>()

    init {
        DvltLog.i(TAG, "Initializing")

        // Feeds each existing service through the same add path, so their states and change events
        // exist before any listener callback arrives.
        stsManager.settings().forEach { stsManagerListener.onSettingsAdded(it) }
        stsManager.registerListener(stsManagerListener)
    }

    override fun setNightMode(systemId: UUID, enabled: Boolean): Completable =
        getClient(systemId).flatMapCompletable { serviceCompat ->
            return@flatMapCompletable if (serviceCompat.isWritable()) {
                // Only this setter checks isWritable; the equalizer and balance setters forward
                // the write without that check.
                serviceCompat.setNightMode(enabled).toCompletable()
            } else {
                Completable.error(AudioSettingsManager.NotWritableException())
            }
        }

    override fun setEqualizer(systemId: UUID, band: Band, gain: Double): Completable =
        getClient(systemId).flatMapCompletable { serviceCompat ->
            val gains = serviceCompat.appliedEqualization() ?: emptyMap()
            // The entry from band.toMetaModel(gain) overrides that band's key and keeps the rest:
            // with gains {low=2.0, high=-1.0}, setting low to 4.0 sends {low=4.0, high=-1.0}. With
            // nothing applied, only the one band is sent.
            serviceCompat.applyEqualization(gains + band.toMetaModel(gain)).toCompletable()
        }

    override fun setEqualizer(systemId: UUID, preset: Preset): Completable =
        getClient(systemId).flatMapCompletable { serviceCompat ->
            serviceCompat.setEqualizationPreset(preset.toMetaModel()).toCompletable()
        }

    /**
     * Clamps to the range -100..100: 150 becomes 100, -250 becomes -100, 30 is unchanged.
     */
    override fun setBalance(systemId: UUID, value: Int): Completable =
        getClient(systemId).flatMapCompletable { serviceCompat ->
            serviceCompat.setBalance(value.coerceIn(-100..100)).toCompletable()
        }

    /**
     * Nothing in this class writes roomAdaptationStates, so it stays empty.
     */
    override fun setRoomAdaptation(
        systemId: UUID,
        mode: Mode,
        autoSwitch: Boolean
    ) = Completable.error(
        UnsupportedOperationException("Room adaptation is currently unsupported on meta")
    )

    override fun setRoomAdaptation(
        systemId: UUID,
        mode: Mode
    ) = Completable.error(
        UnsupportedOperationException("Room adaptation is currently unsupported on meta")
    )

    override fun toggleRoomAdaptation(systemId: UUID, isActive: Boolean) =
        Completable.error(
            UnsupportedOperationException("Room adaptation is currently unsupported on meta")
        )

    //region Private

    private fun getClient(systemId: UUID): Single<STSAudioSettings> {
        // fromCallable defers the lookup to subscription time, so an unknown systemId surfaces as
        // an error in the stream instead of a throw from the setter.
        return Single.fromCallable {
            stsSettings[systemId]
                ?: throw IllegalArgumentException(
                    "Could not find meta client for audio settings of system $systemId"
                )
        }
    }

    /**
     * Drops the state when the service is gone or lacks the feature, and signals only if an entry
     * was actually removed. Otherwise it overwrites the entry and signals even when the value did
     * not change.
     */
    private fun updateNightModeState(systemId: UUID) {
        val settings = stsSettings[systemId]
        if (settings == null || AudioFeature.NIGHT_MODE !in settings.features()) {
            if (nightModeStates.remove(systemId) != null) {
                observe.onNext(NightModeChanged(systemId))
            }
        } else {
            nightModeStates[systemId] = settings.getGenericNightModeState()
            observe.onNext(NightModeChanged(systemId))
        }
    }

    /**
     * Rebuilds the whole EqualizerState from the service on every equalizer callback. Missing
     * applied gains become an empty map, gain limits come from equalizationLimits and the step is
     * fixed at 1.0.
     */
    private fun updateEqualizerState(systemId: UUID) {
        val settings = stsSettings[systemId]
        if (settings == null || AudioFeature.EQUALIZATION !in settings.features()) {
            if (equalizerStates.remove(systemId) != null) {
                observe.onNext(EqualizerChanged(systemId))
            }
        } else {
            equalizerStates[systemId] = EqualizerState(
                enabled = settings.getGenericEqualizerState(),
                gains = (settings.appliedEqualization() ?: emptyMap()).toGenericMap(),
                preset = settings.appliedEqualizationPreset().toGenericModel(),
                maximumGain = settings.equalizationLimits().maximumGain,
                minimumGain = settings.equalizationLimits().minimumGain,
                step = 1.0
            )
            observe.onNext(EqualizerChanged(systemId))
        }
    }

    /**
     * Follows the same remove-or-overwrite rule as the night mode update, gated on the BALANCE
     * feature.
     */
    private fun updateBalanceState(systemId: UUID) {
        val settings = stsSettings[systemId]
        if (settings == null || AudioFeature.BALANCE !in settings.features()) {
            if (balanceStates.remove(systemId) != null) {
                observe.onNext(BalanceChanged(systemId))
            }
        } else {
            balanceStates[systemId] = settings.getGenericBalanceState()
            observe.onNext(BalanceChanged(systemId))
        }
    }

    //endregion

    // region STS Listener

    private inner class STSManagerListener : STSAudioSettingsManager.Listener {

        /**
         * A null service is ignored.
         */
        override fun onSettingsAdded(audioSettings: STSAudioSettings?) {
            val settings = audioSettings ?: return
            val systemId = settings.systemId()

            managedNodes.add(systemId)
            DvltLog.i(TAG, "Audio settings service added for $systemId")

            val listener = STSSettingListener(systemId)
            settings.registerListener(listener)

            // Must happen before the update calls below, since they read stsSettings; otherwise
            // they would see no service and store no state.
            stsSettings[systemId] = settings
            stsSettingsListeners[systemId] = listener

            // Events for a new system go out in this order: equalizer, balance, night mode.
            updateEqualizerState(systemId)
            updateBalanceState(systemId)
            updateNightModeState(systemId)
        }

        override fun onSettingsRemoved(audioSettings: STSAudioSettings?) {
            val settings = audioSettings ?: return
            val systemId = settings.systemId()

            managedNodes.remove(systemId)
            DvltLog.i(TAG, "Audio settings service removed for $systemId")

            // Clearing both maps first makes the update calls below find no service and remove
            // each state, emitting events only for features that had one. The listener is
            // unregistered only when both a service and a listener were stored.
            val removedSettings = stsSettings.remove(systemId)
            val listener = stsSettingsListeners.remove(systemId)
            if (listener != null && removedSettings != null) {
                removedSettings.unregisterListener(listener)
            }

            updateEqualizerState(systemId)
            updateBalanceState(systemId)
            updateNightModeState(systemId)
        }
    }

    /**
     * One instance per system; the captured systemId tells each callback which map entries to
     * refresh.
     */
    private inner class STSSettingListener(
        private val systemId: UUID
    ) : STSAudioSettings.Listener {

        /**
         * Writability and feature changes can affect any feature, so all three states are rebuilt.
         */
        override fun onIsWritableChanged() {
            DvltLog.i(TAG, "Writable state changed for $systemId")
            updateNightModeState(systemId)
            updateEqualizerState(systemId)
            updateBalanceState(systemId)
        }

        override fun onFeaturesChanged() {
            DvltLog.i(TAG, "Features changed for $systemId")
            updateNightModeState(systemId)
            updateEqualizerState(systemId)
            updateBalanceState(systemId)
        }

        /**
         * Single-feature callbacks refresh only their own state; each equalizer-related callback
         * below rebuilds the full EqualizerState.
         */
        override fun onNightModeChanged() {
            DvltLog.i(TAG, "Night Mode changed for $systemId")
            updateNightModeState(systemId)
        }

        override fun onEqualizationEnabledChanged() {
            DvltLog.i(TAG, "Equalization enabled changed for $systemId")
            updateEqualizerState(systemId)
        }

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

        override fun onBalanceChanged() {
            DvltLog.i(TAG, "Balance changed for $systemId")
            updateBalanceState(systemId)
        }
    }

    // endregion

    companion object {
        /**
         * Tag shared by all log lines of this class, including the inner listeners.
         */
        private val TAG = LogTag.newTag(AudioSettingsManagerMeta::class.java.name)
    }
}
