/*
 * Exposes the rendering-mode settings state of one system as StateFlows: the applied mode, the
 * per-mode toggles and equalizer preset, and the night and neutral flags. Each flow is seeded by a
 * build function that reads the current caches of the source and audio settings managers. The init
 * block rebuilds a flow whenever a matching change event for this system arrives. Setters change
 * the flow first, await the Rx call, and on failure rebuild it from the caches so the UI falls
 * back to the cached value.
 */
package io.zalvaro.blaze.home.settings.renderingmodes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.renderingmodes.components.RenderingModesSettingsScreen
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.NeutralModeChanged
import io.zalvaro.lightmyfire.core.audio.NightModeOverlayChanged
import io.zalvaro.lightmyfire.core.audio.RenderingModeAdaptiveVolumeLevelChanged
import io.zalvaro.lightmyfire.core.audio.RenderingModeBassReducerChanged
import io.zalvaro.lightmyfire.core.audio.RenderingModeEqualizerChanged
import io.zalvaro.lightmyfire.core.audio.RenderingModeLoudnessChanged
import io.zalvaro.lightmyfire.core.audio.model.BassReducerState
import io.zalvaro.lightmyfire.core.audio.model.LoudnessState
import io.zalvaro.lightmyfire.core.audio.model.NeutralModeState
import io.zalvaro.lightmyfire.core.audio.model.NightModeOverlay
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.source.RenderingModesChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.AdaptiveVolumeLevelState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.System
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class RenderingModesSettingsViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val audioSettingsManager: AudioSettingsManager,
    private val sourceManager: SourceManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Every cache lookup and event filter below keys on this id.
     */
    private val systemId: UUID = savedStateHandle.getSystemId().orEmpty()

    /**
     * Property initializers run in declaration order, so systemId must stay above these flows; the
     * build functions called here read it during construction.
     */
    private val _renderingModesStates =
        MutableStateFlow(buildRenderingModesSettingsStates())
    val renderingModesStates: StateFlow<Map<RenderingModes.Mode, RenderingModesSettingsScreen.Configuration>> =
        _renderingModesStates

    private val _activeMode = MutableStateFlow(buildActiveMode())
    val activeMode: StateFlow<RenderingModes.Mode> = _activeMode

    private val _isNightModeActive = MutableStateFlow(buildNightModeOverlayState())
    val isNightModeActive: StateFlow<Boolean> = _isNightModeActive

    private val _isNeutralModeOverrideActive = MutableStateFlow(buildNeutralModeOverrideState())
    val isNeutralModeOverrideActive: StateFlow<Boolean> = _isNeutralModeOverrideActive

    /**
     * Computed once at construction and never refreshed. It is false when the system is absent
     * from the topology or reports no feature set.
     */
    val supportsEqualizerPerMode: Boolean =
        topologyManager.systems[systemId]?.availableFeatures?.contains(
            System.Feature.EqualizerPerMode
        ) ?: false

    init {
        // Only events whose systemId matches are kept. An unlimited buffer queues events that
        // arrive while the collector is still busy instead of suspending the upstream.
        sourceManager.observe
            .ofType(RenderingModesChanged::class.java)
            .asFlow()
            .buffer(Int.MAX_VALUE)
            .filter { it.systemId == systemId }
            .onEach {
                // The event payload is ignored; the applied mode is re-read from the source
                // manager's cache.
                _activeMode.update { buildActiveMode() }
            }
            .launchIn(viewModelScope)

        // Unlike the other collectors, this one filters on the base event type by nodeId and then
        // keeps only the four per-mode setting kinds.
        audioSettingsManager.observe
            .asFlow()
            .buffer(Integer.MAX_VALUE)
            .filter { it.nodeId == systemId }
            .filter {
                it is RenderingModeAdaptiveVolumeLevelChanged
                        || it is RenderingModeBassReducerChanged
                        || it is RenderingModeLoudnessChanged
                        || it is RenderingModeEqualizerChanged
            }
            .onEach {
                // Any one of those events rebuilds the whole map. This also replaces optimistic
                // values set by the setters that the cache has not yet caught up with.
                _renderingModesStates.update { buildRenderingModesSettingsStates() }
            }
            .launchIn(viewModelScope)

        audioSettingsManager.observe
            .ofType(NightModeOverlayChanged::class.java)
            .asFlow()
            .buffer(Integer.MAX_VALUE)
            .filter { it.nodeId == systemId }
            .onEach {
                _isNightModeActive.update { buildNightModeOverlayState() }
            }
            .launchIn(viewModelScope)

        audioSettingsManager.observe
            .ofType(NeutralModeChanged::class.java)
            .asFlow()
            .buffer(Integer.MAX_VALUE)
            .filter { it.nodeId == systemId }
            .onEach {
                _isNeutralModeOverrideActive.update { buildNeutralModeOverrideState() }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Falls back to Unknown when the system has no rendering-modes entry or no applied mode.
     */
    private fun buildActiveMode(): RenderingModes.Mode =
        sourceManager.renderingModes[systemId]?.applied
            ?: RenderingModes.Mode.Unknown

    /**
     * A missing entry and any state other than On both give false.
     */
    private fun buildNeutralModeOverrideState(): Boolean =
        when (audioSettingsManager.neutralModeStates[systemId]) {
            NeutralModeState.On -> true
            else -> false
        }

    private fun buildNightModeOverlayState(): Boolean =
        when (audioSettingsManager.nightModeOverlayStates[systemId]) {
            NightModeOverlay.Enabled -> true
            else -> false
        }

    /**
     * Builds one entry for each available mode that is shown in settings, in availableModes order,
     * because associateWith keeps insertion order. Each field stays null when its cache has no
     * entry for that mode, which is distinct from false. Example: availableModes [Neutral, Music,
     * Movie] with loudness {Music: On} yields keys Music and Movie. Music has isLoudnessEnabled
     * true and Movie has null. The result is an empty map when the system has no rendering-modes
     * entry.
     */
    private fun buildRenderingModesSettingsStates():
            Map<RenderingModes.Mode, RenderingModesSettingsScreen.Configuration> {
        val adaptiveVolumeLevelStates =
            audioSettingsManager.renderingModeAdaptiveVolumeLevelStates[systemId] ?: emptyMap()

        val bassReducerStates =
            audioSettingsManager.renderingModeBassReducerStates[systemId] ?: emptyMap()

        val loudnessStates =
            audioSettingsManager.renderingModeLoudnessStates[systemId] ?: emptyMap()

        val equalizerStates =
            audioSettingsManager.renderingModeEqualizerStates[systemId] ?: emptyMap()

        return sourceManager.renderingModes[systemId]
            ?.availableModes
            ?.filter { it.isDisplayedInSettings() }
            ?.associateWith { mode ->
                RenderingModesSettingsScreen.Configuration(
                    isAdaptiveVolumeLevelEnabled = adaptiveVolumeLevelStates[mode]?.let {
                        it == AdaptiveVolumeLevelState.On
                    },
                    isBassReducerEnabled = bassReducerStates[mode]?.let {
                        it == BassReducerState.On
                    },
                    isLoudnessEnabled = loudnessStates[mode]?.let {
                        it == LoudnessState.On
                    },
                    equalizerPreset = equalizerStates[mode]?.let {
                        it.preset
                    },
                )
            } ?: emptyMap()
    }

    /**
     * The mode is applied to the system's group, not to the system id itself.
     */
    fun setRenderingMode(mode: RenderingModes.Mode) {
        viewModelScope.launch {
            // Optimistic update, so the selection shows at once while the request is in flight.
            _activeMode.value = mode

            try {
                // A system missing from the topology, or one with no group, throws here. The catch
                // below handles it like a failed request.
                val groupId = requireNotNull(
                    topologyManager.systems[systemId]?.groupId
                ) { "Could not find the group of the system $systemId" }

                Timber.i(
                    "setRenderingMode: " +
                            "Applying the mode $mode @ system $systemId @ group $groupId"
                )

                // Suspends until the Rx call completes; an error signal is rethrown as an
                // exception.
                sourceManager.setRenderingMode(groupId, mode).await()

                Timber.i(
                    "The mode $mode is successfully applied @ system $systemId @ group $groupId"
                )
            } catch (e: Exception) {
                Timber.e(e, "setRenderingMode: ${e.message}")

                // Reverts to whatever mode the source manager currently reports as applied.
                _activeMode.value = buildActiveMode()
            }
        }
    }

    fun setAdaptiveVolumeLevel(mode: RenderingModes.Mode, isEnabled: Boolean) {
        viewModelScope.launch {
            // Only the entry for the given mode is replaced. If that mode is not in the map, the
            // state stays the same, but the request below is still sent.
            _renderingModesStates.update {
                it.mapValues { (renderingMode, configuration) ->
                    if (renderingMode == mode) {
                        configuration.copy(isAdaptiveVolumeLevelEnabled = isEnabled)
                    } else {
                        configuration
                    }
                }
            }

            Timber.i(
                "setAdaptiveVolumeLevel: " +
                        "systemId = $systemId, " +
                        "renderingMode = $mode, " +
                        "isEnabled = $isEnabled"
            )

            try {
                audioSettingsManager
                    .setAdaptiveVolumeLevel(systemId, mode, isEnabled)
                    .await()

                Timber.i(
                    "Adaptive volume level toggled successfully. " +
                            "systemId = $systemId, " +
                            "rendering mode = $mode, " +
                            "isEnabled = $isEnabled"
                )
            } catch (e: Exception) {
                Timber.e(e, "setAdaptiveVolumeLevel: ${e.message}")

                // Rebuilding from the caches drops this toggle's optimistic value. It also drops
                // any other optimistic toggle whose request is still pending.
                _renderingModesStates.value = buildRenderingModesSettingsStates()
            }
        }
    }

    fun setBassReducer(mode: RenderingModes.Mode, isEnabled: Boolean) {
        viewModelScope.launch {
            // Same optimistic pattern as setAdaptiveVolumeLevel, applied to isBassReducerEnabled.
            _renderingModesStates.update {
                it.mapValues { (renderingMode, configuration) ->
                    if (renderingMode == mode) {
                        configuration.copy(isBassReducerEnabled = isEnabled)
                    } else {
                        configuration
                    }
                }
            }

            Timber.i(
                "setBassReducer: " +
                        "systemId = $systemId, " +
                        "renderingMode = $mode, " +
                        "isEnabled = $isEnabled"
            )

            try {
                audioSettingsManager
                    .setBassReducer(systemId, mode, isEnabled)
                    .await()

                Timber.i(
                    "Bass reducer toggled successfully. " +
                            "systemId = $systemId, " +
                            "renderingMode = $mode, " +
                            "isEnabled = $isEnabled"
                )
            } catch (e: Exception) {
                Timber.e(e, "setBassReducer: ${e.message}")

                // Reverts by rebuilding every mode from the caches, not just the one that was
                // toggled.
                _renderingModesStates.value = buildRenderingModesSettingsStates()
            }
        }
    }

    fun setLoudness(mode: RenderingModes.Mode, isEnabled: Boolean) {
        viewModelScope.launch {
            // Same optimistic pattern, applied to isLoudnessEnabled.
            _renderingModesStates.update {
                it.mapValues { (renderingMode, configuration) ->
                    if (renderingMode == mode) {
                        configuration.copy(isLoudnessEnabled = isEnabled)
                    } else {
                        configuration
                    }
                }
            }

            Timber.i(
                "setLoudness: " +
                        "systemId = $systemId, " +
                        "renderingMode = $mode, " +
                        "isEnabled = $isEnabled"
            )

            try {
                audioSettingsManager
                    .setLoudness(systemId, mode, isEnabled)
                    .await()

                Timber.i(
                    "Loudness toggled successfully. " +
                            "systemId = $systemId, " +
                            "renderingMode = $mode, " +
                            "isEnabled = $isEnabled"
                )
            } catch (e: Exception) {
                Timber.e(e, "setLoudness: ${e.message}")

                // On failure the loudness switch returns to the cached state. Null means the cache
                // has no entry for that mode.
                _renderingModesStates.value = buildRenderingModesSettingsStates()
            }
        }
    }

    /**
     * There is no else branch, so any new Mode value has to be classified here before this
     * compiles.
     */
    private fun RenderingModes.Mode.isDisplayedInSettings(): Boolean = when (this) {
        RenderingModes.Mode.Neutral,
        RenderingModes.Mode.Unknown -> false
        RenderingModes.Mode.Movie,
        RenderingModes.Mode.Music,
        RenderingModes.Mode.Podcast,
        RenderingModes.Mode.Spatial,
        RenderingModes.Mode.Voice -> true
    }

    /**
     * Suspends while the system is reported available. It returns at the first false, or when the
     * availability flow completes, so callers can run navigation or cleanup right after it.
     */
    suspend fun awaitSystemLoss() {
        topologyManager
            .observeSystemAvailability(systemId)
            .takeWhile { it }
            .collect()
    }
}
