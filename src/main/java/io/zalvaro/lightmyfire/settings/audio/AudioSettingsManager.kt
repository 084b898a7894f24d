/*
 * Contract for reading and changing per-system audio settings. Current states are exposed as maps
 * keyed by system UUID, changes are requested through methods returning Completable, and updates
 * are announced on observe.
 */
package io.zalvaro.lightmyfire.settings.audio

import io.zalvaro.lightmyfire.settings.audio.model.BalanceState
import io.zalvaro.lightmyfire.settings.audio.model.EqualizerState
import io.zalvaro.lightmyfire.settings.audio.model.NightModeState
import io.zalvaro.lightmyfire.settings.audio.model.RoomAdaptationState
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

interface AudioSettingsManager {
    /**
     * Declared for signalling that a setting cannot be written.
     */
    class NotWritableException : Exception()

    val observe: Observable<AudioSettingsEvent>

    val managedNodes: Set<UUID>

    val equalizerStates: Map<UUID, EqualizerState>
    val roomAdaptationStates: Map<UUID, RoomAdaptationState>
    val balanceStates: Map<UUID, BalanceState>
    val nightModeStates: Map<UUID, NightModeState>

    fun setEqualizer(systemId: UUID, preset: EqualizerState.Preset): Completable
    /**
     * Changes the gain of a single band, unlike the preset overload above.
     */
    fun setEqualizer(systemId: UUID, band: EqualizerState.Band, gain: Double): Completable
    fun setRoomAdaptation(systemId: UUID, mode: RoomAdaptationState.Mode): Completable
    /**
     * Also sets whether room adaptation switches automatically.
     */
    fun setRoomAdaptation(systemId: UUID, mode: RoomAdaptationState.Mode, autoSwitch: Boolean): Completable
    fun setBalance(systemId: UUID, value: Int): Completable
    fun setNightMode(systemId: UUID, enabled: Boolean): Completable
    /**
     * Turns room adaptation on or off without choosing a mode.
     */
    fun toggleRoomAdaptation(systemId: UUID, isActive: Boolean): Completable
}
