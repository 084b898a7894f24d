/*
 * Keeps a registry of audio settings objects, keyed by system id, that a lower-level audio
 * settings manager reports. It turns each system's state into night mode and equalization states,
 * and it performs writes as lazy Completables. initialize fills the registry from the settings the
 * manager already knows, then registers a listener so that later additions and removals update the
 * registry and the per-system listener map together. Each per-system listener republishes most
 * change callbacks as events on a shared PublishSubject. Each setter checks, in order, that the
 * system is present, supports the feature and is writable before it calls the underlying write.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.blaze.utils.finishWith
import io.zalvaro.settingthesystem.consumer.AudioFeature
import io.zalvaro.settingthesystem.consumer.AudioSettings
import io.zalvaro.settingthesystem.consumer.Band
import io.zalvaro.settingthesystem.consumer.EqualizationParameters
import io.zalvaro.settingthesystem.consumer.EqualizationPreset
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import java.util.UUID

class AudioSettingsManagerImp(
    private val manager : io.zalvaro.settingthesystem.consumer.AudioSettingsManager
) : AudioSettingsManager {

    /**
     * A PublishSubject does not replay past events, so a subscriber only sees changes emitted
     * after it subscribes and must read audioSettings for the current state.
     */
    override val observeAudioSettings: PublishSubject<AudioSettingsEvent> = PublishSubject.create()
    /**
     * Filled by onSettingsAdded and emptied by onSettingsRemoved; every getter and setter looks
     * the system up here first.
     */
    override val audioSettings: MutableMap<UUID, AudioSettings> = mutableMapOf()

    /**
     * Keeps the exact listener instance registered on each settings object, so onSettingsRemoved
     * can unregister that same instance.
     */
    private val audioSettingListeners: MutableMap<UUID, AudioSettingsListener> = mutableMapOf()

    override fun initialize() {
        val listener = AudioSettingsManagerListener()
        // Each setting the manager already has goes through the same path as a later addition. The
        // registry is therefore filled, and an AudioSettingsAdded event is published for each
        // setting, before the listener is registered.
        manager.settings().forEach { listener.onSettingsAdded(it) }
        manager.registerListener(listener)
        DvltLog.i(TAG, "Initialized")
    }

    /**
     * Checks run in a fixed order: a missing system or absent feature gives Unavailable; a
     * read-only system gives NotWritable even if night mode is on; only a writable system reports
     * Enabled or Disabled from nightMode().
     */
    override fun getNightModeState(systemId: UUID): NightModeState {
        val audioSettings = audioSettings[systemId] ?: return NightModeState.Unavailable
        if (!audioSettings.features().contains(AudioFeature.NIGHT_MODE)) {
            return NightModeState.Unavailable
        }
        if (!audioSettings.isWritable) {
            return NightModeState.NotWritable
        }
        return if (audioSettings.nightMode()) {
            NightModeState.Enabled
        } else {
            NightModeState.Disabled
        }
    }

    override fun getEqualizationState(systemId: UUID): EqualizationState {
        val audioSettings = audioSettings[systemId] ?: return EqualizationState.Unavailable
        if (!audioSettings.features().contains(AudioFeature.EQUALIZATION)) {
            return EqualizationState.Unavailable
        }

        val equalizationLimits = audioSettings.equalizationLimits()
        // A null applied equalization becomes an empty map, so every Available state carries a
        // non-null map.
        val appliedEqualization = audioSettings.appliedEqualization() ?: emptyMap()
        val appliedPreset = audioSettings.appliedEqualizationPreset()

        // Writability is checked before the enabled flag, so a read-only system reports
        // NotWritable whether or not equalization is enabled. All three variants carry the same
        // limits, applied equalization and preset.
        return if (!audioSettings.isWritable) {
            EqualizationState.Available.NotWritable(
                equalizationLimits = equalizationLimits,
                appliedEqualization = appliedEqualization,
                appliedPreset = appliedPreset
            )
        } else if (audioSettings.equalizationEnabled()) {
            EqualizationState.Available.Enabled(
                equalizationLimits = equalizationLimits,
                appliedEqualization = appliedEqualization,
                appliedPreset = appliedPreset
            )
        } else {
            EqualizationState.Available.Disabled(
                equalizationLimits = equalizationLimits,
                appliedEqualization = appliedEqualization,
                appliedPreset = appliedPreset
            )
        }
    }

    override fun setNightMode(systemId: UUID, enabled: Boolean): Completable {
        // Completable.create defers the lookup until subscription, so the registry is read at
        // subscribe time and not when the Completable is built. Each new subscription repeats the
        // checks and the write.
        return Completable.create { emitter ->
            val audioSettings = audioSettings[systemId]
            if (audioSettings == null) {
                // tryOnError is used so an error after disposal is dropped instead of going to the
                // global RxJava error handler.
                emitter.tryOnError(AudioSettingsUnavailableException("Could not find audio settings for $systemId"))
                return@create
            }
            if (!audioSettings.features().contains(AudioFeature.NIGHT_MODE)) {
                emitter.tryOnError(AudioSettingsUnavailableException("Audio settings for $systemId does not support Night Mode"))
                return@create
            }
            if (!audioSettings.isWritable) {
                emitter.tryOnError(AudioSettingsNotWritableException("Audio settings for $systemId is not writable"))
                return@create
            }
            // The task's result is read in the callback. check() throws when the task failed, and
            // that exception becomes the Completable's error; otherwise the Completable completes.
            audioSettings.setNightMode(enabled).finishWith { task ->
                try {
                    task.check()
                    emitter.onComplete()
                } catch (ex: Exception) {
                    emitter.tryOnError(ex)
                }
            }
        }
            .doOnSubscribe { DvltLog.i(TAG, "Setting Night Mode on system $systemId to $enabled") }
            .doOnError { DvltLog.e(TAG, "Failed to set Night Mode on system $systemId to $enabled", it) }
            .doOnComplete { DvltLog.i(TAG, "Successfully set Night Mode on system $systemId to $enabled") }
    }

    override fun setEqualization(systemId: UUID, equalization: Map<Band, EqualizationParameters>): Completable {
        return Completable.create { emitter ->
            val audioSettings = audioSettings[systemId]
            if (audioSettings == null) {
                emitter.tryOnError(AudioSettingsUnavailableException("Could not find audio settings for $systemId"))
                return@create
            }
            if (!audioSettings.features().contains(AudioFeature.EQUALIZATION)) {
                emitter.tryOnError(AudioSettingsUnavailableException("Audio settings for $systemId does not support Equalization"))
                return@create
            }
            if (!audioSettings.isWritable) {
                emitter.tryOnError(AudioSettingsNotWritableException("Audio settings for $systemId is not writable"))
                return@create
            }
            // Here the task is passed straight to the emitter overload of finishWith, not handled
            // through an explicit check() callback as in setNightMode.
            audioSettings.applyEqualization(equalization).finishWith(emitter)
        }
            .doOnSubscribe { DvltLog.i(TAG, "Setting Equalization on system $systemId") }
            .doOnError { DvltLog.e(TAG, "Failed to set Equalization on system $systemId", it) }
            .doOnComplete { DvltLog.i(TAG, "Successfully set Equalization on system $systemId") }
    }

    override fun setEqualization(systemId: UUID, preset: EqualizationPreset): Completable {
        return Completable.create { emitter ->
            val audioSettings = audioSettings[systemId]
            if (audioSettings == null) {
                emitter.tryOnError(AudioSettingsUnavailableException("Could not find audio settings for $systemId"))
                return@create
            }
            if (!audioSettings.features().contains(AudioFeature.EQUALIZATION)) {
                emitter.tryOnError(AudioSettingsUnavailableException("Audio settings for $systemId does not support Equalization"))
                return@create
            }
            if (!audioSettings.isWritable) {
                emitter.tryOnError(AudioSettingsNotWritableException("Audio settings for $systemId is not writable"))
                return@create
            }
            // The preset is passed through unchanged, and the same presence, feature and
            // writability checks guard it as for a band map.
            audioSettings.setEqualizationPreset(preset).finishWith(emitter)
        }
            .doOnSubscribe { DvltLog.i(TAG, "Setting Equalization with preset $preset on system $systemId") }
            .doOnError { DvltLog.e(TAG, "Failed to set Equalization with preset $preset on system $systemId", it) }
            .doOnComplete { DvltLog.i(TAG, "Successfully set Equalization with preset $preset on system $systemId") }
    }

    override fun setBandEqualization(systemId: UUID, band: Band, gain: Int): Completable {
        return Completable.create { emitter ->
            val audioSettings = audioSettings[systemId]
            if (audioSettings == null) {
                emitter.tryOnError(AudioSettingsUnavailableException("Could not find audio settings for $systemId"))
                return@create
            }
            if (!audioSettings.features().contains(AudioFeature.EQUALIZATION)) {
                emitter.tryOnError(AudioSettingsUnavailableException("Audio settings for $systemId does not support Equalization"))
                return@create
            }
            if (!audioSettings.isWritable) {
                emitter.tryOnError(AudioSettingsNotWritableException("Audio settings for $systemId is not writable"))
                return@create
            }
            // A single band is only applied when the current equalization has both low and high bands
            val equalization = audioSettings.appliedEqualization() ?: emptyMap()
            if (equalization.contains(Band.LOW) && equalization.contains(Band.HIGH)) {
                audioSettings.applyEqualization(mapOf(band to EqualizationParameters(gain))).finishWith(emitter)
            } else {
                // This error is a plain Exception, not one of the typed settings exceptions. It is
                // also raised when the applied equalization is null, because null becomes an empty
                // map above.
                emitter.tryOnError(Exception("Equalization for $systemId is not valid"))
            }
        }
            .doOnSubscribe { DvltLog.i(TAG, "Setting gain $gain for band $band on system $systemId") }
            .doOnError { DvltLog.e(TAG, "Failed to set gain $gain for band $band on system $systemId", it) }
            .doOnComplete { DvltLog.i(TAG, "Successfully set gain $gain for band $band on system $systemId") }
    }

    /**
     * One instance is created per system. It keeps its systemId because the callbacks carry no
     * arguments, and each published event is tagged with that id.
     */
    private inner class AudioSettingsListener(
        private val systemId: UUID
    ) : AudioSettings.Listener {

        override fun onIsWritableChanged() {
            DvltLog.i(TAG, "Writable state changed for $systemId")
            observeAudioSettings.onNext(IsWritableChanged(systemId))
        }

        override fun onFeaturesChanged() {
            DvltLog.i(TAG, "Features changed for $systemId")
            observeAudioSettings.onNext(FeaturesChanged(systemId))
        }

        override fun onNightModeChanged() {
            DvltLog.i(TAG, "Night Mode changed for $systemId")
            observeAudioSettings.onNext(NightModeChanged(systemId))
        }

        override fun onEqualizationEnabledChanged() {
            DvltLog.i(TAG, "Equalization enabled changed for $systemId")
            observeAudioSettings.onNext(EqualizationEnabledChanged(systemId))
        }

        /**
         * Only logs; subscribers receive no event for this callback.
         */
        override fun onEqualizationChanged() {
            DvltLog.i(TAG, "Equalization changed for $systemId")
        }

        override fun onAppliedEqualizationChanged() {
            DvltLog.i(TAG, "Applied equalization changed for $systemId")
            // Changes to the applied equalization are published as EqualizationChanged, which is
            // the event for the values that getEqualizationState reports.
            observeAudioSettings.onNext(EqualizationChanged(systemId))
        }

        override fun onEqualizationPresetChanged() {
            // Only logs; subscribers receive no event for this callback.
            DvltLog.i(TAG, "Equalization preset changed for $systemId")
        }

        override fun onAppliedEqualizationPresetChanged() {
            DvltLog.i(TAG, "Applied equalization preset changed for $systemId")
            observeAudioSettings.onNext(EqualizationPresetChanged(systemId))
        }

        override fun onCustomEqualizationChanged() {
            DvltLog.i(TAG, "Custom equalization changed for $systemId")
            observeAudioSettings.onNext(CustomEqualizationChanged(systemId))
        }

        /**
         * Balance changes are neither logged nor published.
         */
        override fun onBalanceChanged() {}
    }

    private inner class AudioSettingsManagerListener : io.zalvaro.settingthesystem.consumer.AudioSettingsManager.Listener {

        /**
         * A null setting is ignored. A second add for the same systemId replaces both map entries,
         * and a new AudioSettingsAdded event is published.
         */
        override fun onSettingsAdded(setting: AudioSettings?) {
            if (setting == null) {
                return
            }
            val systemId = setting.systemId()
            DvltLog.i(TAG, "Audio settings service added for $systemId")
            val listener = AudioSettingsListener(systemId)
            // The listener is registered before the setting is stored and announced, so its
            // callbacks can arrive once the setting is registered.
            setting.registerListener(listener)
            audioSettings[systemId] = setting
            audioSettingListeners[systemId] = listener
            observeAudioSettings.onNext(AudioSettingsAdded(systemId))
        }

        override fun onSettingsRemoved(setting: AudioSettings?) {
            if (setting == null) {
                return
            }
            val systemId = setting.systemId()
            DvltLog.i(TAG, "Audio settings service removed for $systemId")
            // If the system is not in the registry, the method returns here, so no listener is
            // unregistered and no AudioSettingsRemoved event is published.
            val audioSetting = audioSettings.remove(systemId) ?: return
            // The listener entry is removed in the same step as the settings entry, which keeps
            // the two maps in step.
            audioSettingListeners.remove(systemId)?.let {
                audioSetting.unregisterListener(it)
            }
            observeAudioSettings.onNext(AudioSettingsRemoved(systemId))
        }
    }

    companion object {
        /**
         * A shared tag for every log line written by this class and its inner listeners.
         */
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Installation.AudioSettingsManagerImp")
    }
}
