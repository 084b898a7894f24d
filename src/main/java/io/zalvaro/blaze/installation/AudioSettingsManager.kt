/*
 * Contract for reading and changing audio settings per system: a map of current settings keyed by
 * system id, an AudioSettingsEvent stream, queries for equalization and night-mode state, and
 * setters that return a Completable so callers learn when a change finishes or fails.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.settingthesystem.consumer.AudioSettings
import io.zalvaro.settingthesystem.consumer.Band
import io.zalvaro.settingthesystem.consumer.EqualizationParameters
import io.zalvaro.settingthesystem.consumer.EqualizationPreset
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

interface AudioSettingsManager {
    val observeAudioSettings: Observable<AudioSettingsEvent>
    val audioSettings: Map<UUID, AudioSettings>

    fun initialize()

    fun getEqualizationState(systemId: UUID): EqualizationState
    fun setEqualization(systemId: UUID, preset: EqualizationPreset): Completable
    fun setEqualization(systemId: UUID, equalization: Map<Band, EqualizationParameters>): Completable
    fun setBandEqualization(systemId: UUID, band: Band, gain: Int): Completable

    fun getNightModeState(systemId: UUID): NightModeState
    fun setNightMode(systemId: UUID, enabled: Boolean): Completable
}
