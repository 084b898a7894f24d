/*
 * Declares the contract for reading and changing audio settings of nodes identified by UUID.
 * Current settings are exposed as read-only maps keyed by node id, some nested by rendering mode.
 * Changes are requested through setter, toggle, calibrate and reset calls that each return an
 * RxJava Completable, so success or failure reaches a caller only by subscribing. Change
 * notifications arrive through observe as AudioSettingsEvent values. The event classes shown carry
 * only a node id, so a subscriber reads the matching map to get the new value. dumpState is the
 * one method with a body and formats those maps into text for diagnostics.
 */
package io.zalvaro.lightmyfire.core.audio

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
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

interface AudioSettingsManager {

    /**
     * Nested in the interface, so callers name it AudioSettingsManager.NotWritableException; it
     * carries no message or cause of its own.
     */
    class NotWritableException : Exception()

    /**
     * The state maps below are also keyed by UUID, though nothing here requires every managed node
     * to appear in each map.
     */
    val managedNodes: Set<UUID>

    /**
     * Shown events hold only nodeId, so after an event arrives the new value must be read from the
     * matching state map.
     */
    val observe: Observable<AudioSettingsEvent>

    val systemLatencies: Map<UUID, Latency>
    val balanceStates: Map<UUID, BalanceState>
    val equalizerStates: Map<UUID, EqualizerState>
    /**
     * Outer key is the node id and inner key the rendering mode; a node may appear here, in
     * equalizerStates, or in both, which dumpState accounts for.
     */
    val renderingModeEqualizerStates: Map<UUID, Map<RenderingModes.Mode, EqualizerState>>
    val roomAdaptationStates: Map<UUID, RoomAdaptationState>
    val roomCorrectionStates: Map<UUID, RoomCorrectionState>
    val orientationStates: Map<UUID, OrientationState>
    val samStates: Map<UUID, SAMState>
    val adhCalibrationStates: Map<UUID, ADHCalibrationState>
    val renderingModeAdaptiveVolumeLevelStates: Map<UUID, Map<RenderingModes.Mode, AdaptiveVolumeLevelState>>
    /**
     * Typed to AmplifierConfiguration.Active, while setAmplifierConfiguration accepts
     * AmplifierConfiguration.Selectable, so reads and writes use different subtypes.
     */
    val amplifierConfigurations: Map<UUID, AmplifierConfiguration.Active>
    val nightModeStates: Map<UUID, NightModeState>
    val nightModeOverlayStates: Map<UUID, NightModeOverlay>
    val neutralModeStates: Map<UUID, NeutralModeState>
    val renderingModeBassReducerStates: Map<UUID, Map<RenderingModes.Mode, BassReducerState>>
    val renderingModeLoudnessStates: Map<UUID, Map<RenderingModes.Mode, LoudnessState>>

    /**
     * Four overloads: a named preset or per-band values, each either for the whole system or for
     * one rendering mode, matching equalizerStates and renderingModeEqualizerStates.
     */
    fun setEqualizer(systemId: UUID, preset: EqualizerState.Preset): Completable
    fun setEqualizer(systemId: UUID, values: Map<EqualizerState.Band, Double>): Completable
    fun setEqualizer(systemId: UUID, renderingMode: RenderingModes.Mode, preset: EqualizerState.Preset): Completable
    fun setEqualizer(systemId: UUID, renderingMode: RenderingModes.Mode, values: Map<EqualizerState.Band, Double>): Completable

    fun setSystemLatency(systemId: UUID, value: Int): Completable
    fun setBalance(systemId: UUID, value: Int): Completable
    fun setRoomAdaptation(systemId: UUID, mode: RoomAdaptationState.Mode): Completable
    /**
     * The two-argument form plus an explicit autoSwitch flag; toggleRoomAdaptation below takes
     * only an on/off flag.
     */
    fun setRoomAdaptation(systemId: UUID, mode: RoomAdaptationState.Mode, autoSwitch: Boolean): Completable
    fun toggleRoomAdaptation(systemId: UUID, isActive: Boolean): Completable
    /**
     * Takes a deviceId rather than a systemId, like calibrateForRoom and eraseCalibration.
     */
    fun setOrientation(deviceId: UUID, orientation: OrientationState.Orientation): Completable
    fun setSAM(systemId: UUID, enabled: Boolean, quantity: Int): Completable
    fun setNightMode(systemId: UUID, enabled: Boolean): Completable
    fun setNightModeOverlay(systemId: UUID, enabled: Boolean): Completable

    // region Amplifier
    fun setAmplifierConfiguration(systemId: UUID, configuration: AmplifierConfiguration.Selectable): Completable
    // endregion

    // region Bass reducer
    fun setBassReducer(systemId: UUID, renderingMode: RenderingModes.Mode, enable: Boolean): Completable
    // endregion

    // region Neutral mode
    fun setNeutralMode(systemId: UUID, enable: Boolean): Completable
    // endregion

    // region Calibrations
    fun calibrateForRoom(deviceId: UUID): Completable
    fun eraseCalibration(deviceId: UUID): Completable
    fun calibrateADH(systemId: UUID): Completable
    fun disableADHCalibration(systemId: UUID): Completable
    // endregion

    // region Adaptive volume level
    fun setAdaptiveVolumeLevel(systemId: UUID, renderingMode: RenderingModes.Mode, enable: Boolean): Completable
    // endregion

    // region Loudness
    fun setLoudness(systemId: UUID, renderingMode: RenderingModes.Mode, enable: Boolean): Completable
    // endregion

    // region Reset
    fun resetRenderingMode(systemId: UUID, renderingMode: RenderingModes.Mode): Completable
    // endregion

    fun dumpState(stringBuilder: StringBuilder = StringBuilder()): StringBuilder {
        with(stringBuilder) {
            // The this@ label selects the interface receiver instead of the StringBuilder receiver
            // of with, giving the runtime class's simple name.
            append("🟢 Dumping state of ${this@AudioSettingsManager::class.java.simpleName}")
            appendLine()

            appendLine("\tEqualizer states")
            // Nodes may have a global equalizer state, per-rendering-mode states, or both
            (equalizerStates.keys + renderingModeEqualizerStates.keys).forEach { nodeId ->
                val state = equalizerStates[nodeId]
                val rmStates = renderingModeEqualizerStates[nodeId]
                appendLine("\t\t$nodeId = $state")
                // Each rendering-mode entry goes on its own deeper-indented line, using the
                // entry's toString.
                rmStates?.forEach { rm ->
                    appendLine("\t\t\t$rm")
                }
            }

            appendLine("\tBalance states")
            balanceStates.forEach { (nodeId, state) ->
                appendLine("\t\t$nodeId = $state")
            }

            appendLine("\tRoom adaptation states")
            roomAdaptationStates.forEach { (nodeId, state) ->
                appendLine("\t\t$nodeId = $state")
            }

            appendLine("\tRoom correction states")
            roomCorrectionStates.forEach { (nodeId, state) ->
                appendLine("\t\t$nodeId = $state")
            }

            appendLine("\tOrientation states")
            orientationStates.forEach { (nodeId, state) ->
                appendLine("\t\t$nodeId = $state")
            }

            appendLine("\tSAM states")
            samStates.forEach { (nodeId, state) ->
                appendLine("\t\t$nodeId = $state")
            }

            appendLine("\tADH Calibration states")
            adhCalibrationStates.forEach { (nodeId, state) ->
                appendLine("\t\t$nodeId = $state")
            }

            appendLine("\tAmplifier configurations")
            amplifierConfigurations.forEach { (nodeId, state) ->
                appendLine("\t\t$nodeId = $state")
            }

            appendLine("\tAdaptive volume level states")
            // Each per-mode map gets a header line with the node id, then one indented line per
            // mode entry.
            renderingModeAdaptiveVolumeLevelStates.forEach { (nodeId, rmStates) ->
                appendLine("\t\t$nodeId")
                rmStates.forEach { rm ->
                    appendLine("\t\t\t$rm")
                }
            }

            appendLine("\tNeutral mode states")
            neutralModeStates.forEach { (nodeId, state) ->
                appendLine("\t\t$nodeId = $state")
            }

            appendLine("\tNight mode states")
            nightModeStates.forEach { (nodeId, state) ->
                appendLine("\t\t$nodeId = $state")
            }

            appendLine("\tBass reducer states")
            renderingModeBassReducerStates.forEach { (nodeId, rmStates) ->
                appendLine("\t\t$nodeId")
                rmStates.forEach { rm ->
                    appendLine("\t\t\t$rm")
                }
            }

            appendLine("\tLoudness states")
            renderingModeLoudnessStates.forEach { (nodeId, rmStates) ->
                appendLine("\t\t$nodeId")
                rmStates.forEach { rm ->
                    appendLine("\t\t\t$rm")
                }
            }

            appendLine("\tSystem latencies")
            systemLatencies.forEach { (nodeId, state) ->
                appendLine("\t\t$nodeId = $state")
            }

            // Trailing blank line separates this dump from whatever is appended to the builder
            // next.
            appendLine()
            // Because with is inline, this return exits dumpState itself.
            return stringBuilder
        }
    }
}
