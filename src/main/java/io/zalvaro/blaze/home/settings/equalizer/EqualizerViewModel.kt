/*
 * Drives an equalizer settings screen for one system, whose id and optional target rendering mode
 * come from the saved state. Neutral mode override, rendering modes and equalizer values each pair
 * an observed flow, re-read from a manager after change events, with a pending flow holding an
 * optimistic value; combining them lets the pending value win while it is non-null. Each setter
 * writes the pending value, sends the request, waits briefly, then clears it, so the screen shows
 * the requested value until the observed state catches up. Equalizer and preset writes share one
 * job slot, and failures reach the screen through a shared command flow.
 */
package io.zalvaro.blaze.home.settings.equalizer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getRenderingMode
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.blaze.common.product.orUnknown
import io.zalvaro.blaze.home.settings.equalizer.components.EqualizerScreen
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.EqualizerChanged
import io.zalvaro.lightmyfire.core.audio.NeutralModeChanged
import io.zalvaro.lightmyfire.core.audio.RenderingModeEqualizerChanged
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.audio.model.NeutralModeState
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.source.RenderingModesChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.product.ProductType
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class EqualizerViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val audioSettingsManager: AudioSettingsManager,
    private val sourceManager: SourceManager,
    private val updateManager: UpdateManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Every manager map lookup in this class uses this value as its key.
     */
    internal val systemId = savedStateHandle.getSystemId().orEmpty()
    /**
     * When set, the screen edits the equalizer of this one mode: neutral mode and rendering modes
     * are not observed, and equalizer reads and writes target this mode's entry.
     */
    private val targetRenderingMode = savedStateHandle.getRenderingMode()

    /**
     * Only equalizer and preset jobs go through this slot; rendering mode and neutral mode jobs
     * are never cancelled by a newer call.
     */
    private var latestEqualizerJob: Job? = null

    /**
     * Read from the current topology on every access; a system missing from the map goes through
     * orUnknown.
     */
    val systemProductType: ProductType
        get() {
            return topologyManager.systems[systemId]
                ?.getProductType().orUnknown()
        }

    /**
     * True only when the stored state for this system is On; a missing entry or any other state
     * reads as false. It is read fresh on each access, which is what lets the flow below pick up
     * changes by simply re-reading it.
     */
    @Suppress("DEPRECATION")
    internal val neutralModeOverride: Boolean
        get() = audioSettingsManager.neutralModeStates[systemId] == NeutralModeState.On

    // region Neutral mode override

    private val pendingNeutralModesState = MutableStateFlow<Boolean?>(null)

    /**
     * A null-valued flow when a target mode is set, the system is absent, or it lacks
     * NeutralModeOverride; this check runs once at construction. Otherwise NeutralModeChanged
     * events for this system are buffered without limit, debounced by 200 ms so a burst causes one
     * re-read, and mapped to a fresh read of neutralModeOverride, starting with the current value.
     */
    private val actualNeutralModesState = if (targetRenderingMode != null) {
        MutableStateFlow(null)
    } else {
        topologyManager.systems[systemId]
            ?.takeIf { system ->
                system.availableFeatures.contains(System.Feature.NeutralModeOverride)
            }
            ?.let {
                audioSettingsManager.observe.asFlow()
                    .buffer(Channel.UNLIMITED)
                    .filter { settings ->
                        settings is NeutralModeChanged && settings.nodeId == systemId
                    }
                    .debounce(200.milliseconds)
                    .map { neutralModeOverride }
                    .onStart { emit(neutralModeOverride) }
                    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), neutralModeOverride)
            }
            ?: MutableStateFlow(null)
    }

    /**
     * The current neutral mode override state of the system, with [pendingNeutralModesState]
     * taking precedence while a request is in progress. Set to **null** if the feature is not
     * available for the system.
     */
    val isNeutralModeOverrideActive = combine(
        actualNeutralModesState,
        pendingNeutralModesState
    ) { actual, pending ->
        pending ?: actual
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), actualNeutralModesState.value)

    // endregion

    // region Rendering modes

    private val pendingRenderingModesState = MutableStateFlow<EqualizerScreen.RenderingModesState?>(null)

    /**
     * Same pattern as the neutral mode flow, gated on EqualizerPerMode and driven by
     * RenderingModesChanged events from the source manager.
     */
    private val actualRenderingModesState = if (targetRenderingMode != null) {
        MutableStateFlow(null)
    } else {
        topologyManager.systems[systemId]
            ?.takeIf { system ->
                system.availableFeatures.contains(System.Feature.EqualizerPerMode)
            }
            ?.let {
                sourceManager.observe.asFlow()
                    .buffer(Channel.UNLIMITED)
                    .filter { source ->
                        source is RenderingModesChanged && source.systemId == systemId
                    }
                    .debounce(200.milliseconds)
                    .map { renderingModeState }
                    .onStart { emit(renderingModeState) }
                    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), renderingModeState)
            }
            ?: MutableStateFlow(null)
    }

    /**
     * The current per rendering mode state of the system. Set to **null** if the system doesn't
     * support the feature or the value is not yet known.
     *
     * The same stateful management as [isNeutralModeOverrideActive] is implemented here.
     */
    val renderingModesState = combine(
        actualRenderingModesState,
        pendingRenderingModesState
    ) { actual, pending ->
        pending ?: actual
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), renderingModeState)

    /**
     * Null when the source manager has no entry for this system; otherwise the applied mode
     * becomes activeMode and the available modes are sorted.
     */
    internal val renderingModeState: EqualizerScreen.RenderingModesState?
        get() = sourceManager.renderingModes[systemId]?.let { renderingModes ->
            EqualizerScreen.RenderingModesState(
                activeMode = renderingModes.applied,
                renderingModes = renderingModes.availableModes.sorted()
            )
        }

    // endregion

    // region Equalizer

    private val pendingEqualizerState = MutableStateFlow<EqualizerState?>(null)

    /**
     * Always observed, with no feature check; both plain and per-mode equalizer change events for
     * this system trigger a re-read through getEqualizerState.
     */
    private val actualEqualizerState = audioSettingsManager.observe
        .asFlow()
        .filter { settings ->
            (settings is EqualizerChanged || settings is RenderingModeEqualizerChanged) && settings.nodeId == systemId
        }
        .buffer(Channel.UNLIMITED)
        .debounce(200.milliseconds)
        .map { getEqualizerState(audioSettingsManager) }
        .onStart { emit(getEqualizerState(audioSettingsManager)) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            getEqualizerState(audioSettingsManager)
        )

    /**
     * Null when the map has no entry for the system, or, with a target mode, when that mode has no
     * entry.
     */
    private fun getEqualizerState(audioSettingsManager: AudioSettingsManager): EqualizerState? {
        return if (targetRenderingMode == null) {
            audioSettingsManager.equalizerStates[systemId]
        } else {
            audioSettingsManager.renderingModeEqualizerStates[systemId]?.get(targetRenderingMode)
        }
    }

    /**
     * The equalizer state of the system (same handling of optimistic UI as [renderingModesState]).
     */
    val equalizerState: StateFlow<EqualizerState?> = combine(
        actualEqualizerState,
        pendingEqualizerState
    ) { actual, pending ->
        pending ?: actual
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        actualEqualizerState.value
    )

    /**
     * Cancelling the old job does not abort its request, which runs under NonCancellable, but the
     * old job ends at the next cancellation check after it, so it neither clears the pending value
     * nor reports an error, leaving the newer job's pending value shown.
     */
    private fun setLatestEqualizerJob(newJob: Job) {
        latestEqualizerJob?.cancel()
        latestEqualizerJob = newJob
    }

    /**
     * Does nothing if no state is known yet. Only bands already in the state are kept, each taking
     * the new value if given: current {Bass: 2, Treble: -1} with values {Bass: 5} gives {Bass: 5,
     * Treble: -1} and preset Custom. Without a target mode, the applied mode from the observed
     * (not pending) rendering modes is used; if that is null too, the plain per-system call is
     * made.
     */
    fun setEqualizer(values: Map<EqualizerState.Band, Double>) {
        setLatestEqualizerJob(
            viewModelScope.launch {
                val state = equalizerState.value ?: return@launch
                val renderingMode = targetRenderingMode ?: actualRenderingModesState.value?.activeMode
                val currentValues = state.values.mapValues { (band, value) ->
                    values[band] ?: value
                }
                pendingEqualizerState.value = state.copy(
                    values = currentValues,
                    preset = EqualizerState.Preset.Custom,
                )

                // Keeps the request running even if a newer setter cancels this job.
                val result = withContext(NonCancellable) {
                    if (renderingMode == null) {
                        audioSettingsManager.setEqualizer(systemId, currentValues).awaitResult()
                    } else {
                        audioSettingsManager.setEqualizer(systemId, renderingMode, currentValues)
                            .awaitResult()
                    }
                }

                // Holds the optimistic value for one second so the 200 ms debounced observed state
                // can arrive before the pending value is cleared.
                delay(1000.milliseconds)
                pendingEqualizerState.value = null

                if (result.isSuccess) {
                    Timber.i("Successfully set $values on $systemId")
                } else {
                    val e = result.exceptionOrNull()
                    // commandPublisher has no replay or buffer, so this suspends until current
                    // subscribers take the command and drops it when there are none.
                    commandPublisher.emit(EqualizerScreen.Command.ShowRequestError)
                    Timber.e("Failed to set $values on $systemId: ${e?.message}")
                }
            }
        )
    }

    /**
     * The preset must be in availablePresets; a null list counts as not containing it, and the
     * call is only logged.
     */
    fun setPreset(preset: EqualizerState.Preset) {
        setLatestEqualizerJob(
            viewModelScope.launch {
                val state = equalizerState.value
                val renderingMode = targetRenderingMode ?: actualRenderingModesState.value?.activeMode
                if (state == null || state.availablePresets?.contains(preset) != true) {
                    return@launch Timber.e("Preset $preset is invalid for $systemId with state $state")
                }
                // Only the preset changes optimistically; band values stay as they were until the
                // observed state delivers the preset's values.
                pendingEqualizerState.value = state.copy(
                    preset = preset,
                )

                val result = withContext(NonCancellable) {
                    if (renderingMode == null) {
                        audioSettingsManager.setEqualizer(systemId, preset).awaitResult()
                    } else {
                        audioSettingsManager.setEqualizer(systemId, renderingMode, preset)
                            .awaitResult()
                    }
                }

                // Plain number, so 500 milliseconds, half the hold used by setEqualizer.
                delay(500)
                pendingEqualizerState.value = null

                if (result.isSuccess) {
                    Timber.i("Successfully set $preset on $systemId")
                } else {
                    val e = result.exceptionOrNull()
                    commandPublisher.emit(EqualizerScreen.Command.ShowRequestError)
                    Timber.e("Failed to set preset $preset on $systemId: ${e?.message}")
                }
            }
        )
    }

    /**
     * Acts only while the shown preset is Custom, setting every band to 0.0, e.g. {Bass: 3,
     * Treble: -2} becomes {Bass: 0.0, Treble: 0.0}, through setEqualizer's pending and cancel
     * path.
     */
    fun resetCustomPreset() {
        val state = equalizerState.value
        if (state?.preset != EqualizerState.Preset.Custom) return
        return setEqualizer(state.values.mapValues { 0.0 })
    }

    // endregion

    // region Rendering mode selection

    fun setRenderingMode(mode: RenderingModes.Mode) {
        // The mode is applied to the system's group, not the system. Any failure, including a
        // missing group, clears the pending value at once and is only logged; no command reaches
        // the screen.
        viewModelScope.launch {
            try {
                val groupId = topologyManager.systems[systemId]?.groupId
                    ?: throw IllegalArgumentException("Could not find the group of the system $systemId")

                Timber.i("Applying the $mode mode @ system $systemId @ group $groupId")

                // Built on the combined state, so an earlier pending selection is the base; if no
                // rendering modes are known, this stays null and no optimistic value is shown.
                pendingRenderingModesState.value = renderingModesState.value?.copy(activeMode = mode)

                sourceManager.setRenderingMode(groupId, mode).await()

                Timber.i("The $mode mode is successfully set on system $systemId @ group $groupId")

                delay(500)
                pendingRenderingModesState.value = null
            } catch (e: Exception) {
                pendingRenderingModesState.value = null
                Timber.i("Failed to set the $mode mode on system $systemId: ${e.message}")
            }
        }
    }

    // endregion

    // region Commands

    fun disableNeutralMode() {
        // No feature check and no error command: a failure is only logged, after the optimistic
        // false has been shown for the request plus 500 ms.
        viewModelScope.launch {
            pendingNeutralModesState.value = false
            val result = audioSettingsManager.setNeutralMode(systemId, enable = false).awaitResult()

            delay(500)
            pendingNeutralModesState.value = null

            if (result.isFailure) {
                val e = result.exceptionOrNull()
                Timber.i("Failed to disable neutral mode @ $systemId: ${e?.message}")
            } else {
                Timber.i("Successfully disabled neutral mode @ $systemId")
            }
        }
    }

    /**
     * Emitters are setEqualizer and setPreset; subscribers collect commands to show request
     * errors.
     */
    private val commandPublisher = MutableSharedFlow<EqualizerScreen.Command>()
    val commands = commandPublisher.asSharedFlow()

    // endregion

    suspend fun awaitSystemLoss() = topologyManager.observeSystemAvailability(systemId)
        .combine(updateManager.observeState()) { isSystemAvailable, updateState ->
            Pair(isSystemAvailable, updateState)
        }
        .takeWhile { (isSystemAvailable, updateState) ->
            isSystemAvailable || updateState is UpdateManager.State.PresentingUpdateFlow
        }.collect()

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Home.Settings.EqualizerScreen"
    }
}
