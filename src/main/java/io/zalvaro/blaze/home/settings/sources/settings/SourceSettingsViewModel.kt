/*
 * Serves the settings screen for one source inside one system. It reads cached values from
 * SourceManager into a single immutable screen state, and rebuilds that state whenever a matching
 * source event arrives. User events go one of two ways: navigation events become one-shot commands
 * on a small channel, and toggles change the state optimistically, then call SourceManager and
 * rebuild from the cache if the call fails. Separately, awaitSystemLoss lets the caller suspend
 * until the system is gone.
 */
package io.zalvaro.blaze.home.settings.sources.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.zalvaro.blaze.common.args.getSourceId
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.source.AdaptiveVolumeLevelStateChanged
import io.zalvaro.lightmyfire.core.source.NighModeStateChanged
import io.zalvaro.lightmyfire.core.source.PhonoInputSettingsChanged
import io.zalvaro.lightmyfire.core.source.PreAmplificationOutputStateChanged
import io.zalvaro.lightmyfire.core.source.RenderingModesChanged
import io.zalvaro.lightmyfire.core.source.SourceAddedToGroup
import io.zalvaro.lightmyfire.core.source.SourceConfigurationChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.SourceRemovedFromGroup
import io.zalvaro.lightmyfire.core.source.model.AdaptiveVolumeLevelState
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.core.source.model.NightModeState
import io.zalvaro.lightmyfire.core.source.model.PreAmplificationOutputState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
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

@HiltViewModel
class SourceSettingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sourceManager: SourceManager,
    private val topologyManager: TopologyManager,
    private val updateManager: UpdateManager
) : ViewModel() {

    companion object {
        /**
         * Tags only the rendering-mode and auto-switch logs; the other setters log without a tag.
         */
        private val TAG = SourceSettingsViewModel::class.java.name
    }

    private val systemId: UUID = savedStateHandle.getSystemId().orEmpty()
    private val sourceId: UUID = savedStateHandle.getSourceId().orEmpty()

    /**
     * With capacity 1 and DROP_OLDEST, send never suspends. If nobody is collecting, a newer
     * command replaces the pending one, and the replaced command is passed to onUndeliveredElement
     * and logged.
     */
    private val _commands = Channel<SourceSettingsScreen.Command>(
        1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        onUndeliveredElement = { Timber.i("Dropped command: $it") }
    )

    /**
     * receiveAsFlow hands each command to exactly one collector, so several collectors would split
     * the commands between them instead of each seeing all of them.
     */
    val commands: Flow<SourceSettingsScreen.Command> = _commands.receiveAsFlow()

    /**
     * Computed again on every access by scanning every group. It is null when the source is in no
     * group, for example after it has been removed.
     */
    private val source: Source?
        get() = sourceManager.sourcesByGroup.values.flatten().firstOrNull { it.id == sourceId }

    private fun getSourceConfiguration(): SourceConfiguration? {
        return sourceManager.sourceConfigurations[sourceId]
    }

    private fun getSourceRenderingModes(): RenderingModes.Configuration? {
        // Rendering modes are stored per system, then looked up by the type of this source.
        return sourceManager.renderingModes[systemId]?.configurations?.get(source?.type)
    }

    private fun getAuxConfiguration(): AuxConfiguration.Generic? {
        // The safe cast turns any non-Generic aux configuration into null, which buildState then
        // maps to a null auto-switch value.
        return sourceManager.auxConfigurations[sourceId] as? AuxConfiguration.Generic
    }

    private val _uiState: MutableStateFlow<SourceSettingsScreen.State>
    val uiState: StateFlow<SourceSettingsScreen.State>

    /**
     * Property initializers and init blocks run top to bottom, so this block must stay below
     * systemId, sourceId and the accessors that buildState reads.
     */
    init {
        _uiState = MutableStateFlow(buildState())
        uiState = _uiState
    }

    /**
     * The unbounded buffer keeps the Rx observer from waiting on slow rebuilds. Only configuration
     * and rendering-mode events are checked against this source or system; group membership events
     * and the four state events trigger a rebuild for any source.
     */
    init {
        // Rebuild the screen state whenever an event relevant to this source or system arrives
        sourceManager.observe.asFlow()
            .buffer(Int.MAX_VALUE)
            .filter { it is SourceConfigurationChanged && it.sourceId == sourceId ||
                it is RenderingModesChanged && it.systemId == systemId ||
                    it is SourceAddedToGroup || it is SourceRemovedFromGroup ||
                    it is PhonoInputSettingsChanged || it is AdaptiveVolumeLevelStateChanged ||
                    it is NighModeStateChanged || it is PreAmplificationOutputStateChanged }
            .onEach {
                // The previous state is ignored here, so any optimistic value still in flight is
                // replaced by whatever the cache holds at that moment.
                _uiState.update { buildState() }
            }
            .launchIn(viewModelScope)
    }


    private fun buildState(): SourceSettingsScreen.State {
        // Only Enabled and Disabled become a Boolean. Unavailable, AlwaysEnabled and a missing or
        // non-Generic configuration all become null.
        val autoswitch = when (getAuxConfiguration()?.autoswitch) {
            AuxConfiguration.AutoSwitch.Enabled -> true
            AuxConfiguration.AutoSwitch.Disabled -> false
            AuxConfiguration.AutoSwitch.Unavailable -> null
            AuxConfiguration.AutoSwitch.AlwaysEnabled -> null
            null -> null
        }
        // Latency is reported only when it carries write parameters; otherwise sourceLatency is
        // null.
        val latency = getSourceConfiguration()?.latency?.takeIf { it.writeParameters != null }

        val adaptiveVolumeLevelState = sourceManager.adaptiveVolumeLevelStates[sourceId]
        val nightModeState = sourceManager.nightModeStates[sourceId]
        val preAmplificationOutputState = sourceManager.preAmplificationOutputStates[sourceId]
        val phonoInputSettings = sourceManager.phonoInputSettings[sourceId]

        // A source missing from every group is shown as Unknown rather than null.
        val sourceType = source?.type ?: Source.Type.Unknown
        val latencyValue = latency?.latency
        val renderingModes = getSourceRenderingModes()

        return SourceSettingsScreen.State(
            sourceType = sourceType,
            sourceLatency = latencyValue,
            renderingModes = renderingModes,
            isAutoSwitchEnabled = autoswitch,
            adaptiveVolumeLevelState = adaptiveVolumeLevelState,
            nightModeState = nightModeState,
            preAmplificationOutputState = preAmplificationOutputState,
            phonoInputSettings = phonoInputSettings
        )
    }

    /**
     * Each navigation event launches its own coroutine just to call send, which never suspends on
     * this channel.
     */
    fun handleEvent(event: SourceSettingsScreen.Event) {
        when (event) {
            is SourceSettingsScreen.Event.RenderingModeSelected -> selectRenderingMode(event.renderingMode)
            // Send order between launched coroutines is not guaranteed; under DROP_OLDEST, two
            // rapid clicks leave only one pending command.
            SourceSettingsScreen.Event.LatencyClicked -> viewModelScope.launch { _commands.send(SourceSettingsScreen.Command.GoToLatencySettings) }
            SourceSettingsScreen.Event.CartridgeBalanceClicked -> viewModelScope.launch { _commands.send(SourceSettingsScreen.Command.ShowCartridgeBalanceScreen) }
            SourceSettingsScreen.Event.OutputLevelClicked -> viewModelScope.launch { _commands.send(SourceSettingsScreen.Command.ShowOutputLevelScreen) }
            SourceSettingsScreen.Event.StartupCurveClicked -> viewModelScope.launch { _commands.send(SourceSettingsScreen.Command.ShowStartupCurveScreen) }
            SourceSettingsScreen.Event.LoadingClicked -> viewModelScope.launch { _commands.send(SourceSettingsScreen.Command.ShowParallelLoadingScreen) }
            SourceSettingsScreen.Event.BackClicked -> viewModelScope.launch { _commands.send(SourceSettingsScreen.Command.GoBack) }
            is SourceSettingsScreen.Event.AdaptiveVolumeLevelToggled -> setAdaptiveVolumeLevel(event.enabled)
            is SourceSettingsScreen.Event.NightModeToggled -> setNightMode(event.enabled)
            is SourceSettingsScreen.Event.PreAmplificationOutputToggled -> setPreAmplificationOutput(event.enabled)
            is SourceSettingsScreen.Event.AutoswitchToggled -> setAutoswitch(event.enabled)
        }
    }

    private fun selectRenderingMode(renderingMode: RenderingModes.Mode) {
        viewModelScope.launch {
            // This is an optimistic update. When renderingModes is null, the copy leaves it null
            // and only the remote call takes effect.
            _uiState.update {
                it.copy(
                    renderingModes = it.renderingModes?.copy(
                        configuredMode = renderingMode
                    )
                )
            }
            try {
                // When the source cannot be found, the throw happens while the arguments are being
                // evaluated. It lands in the catch below, so the user sees the toast and the state
                // is rolled back.
                sourceManager.setConfiguredRenderingMode(
                    systemId = systemId,
                    sourceType = source?.type
                        ?: throw IllegalArgumentException("Could not find the source type"),
                    mode = renderingMode
                ).await()
                Timber.tag(TAG)
                    .i("Audio mode changed successfully. source = $sourceId, renderingMode = $renderingMode.")
            } catch (e: Exception) {
                Timber.tag(TAG)
                    .e(e, "Unable to change rendering mode. source = $sourceId, renderingMode = $renderingMode")
                // Only a rendering-mode failure shows a toast; the toggle setters roll back
                // without one.
                _commands.send(SourceSettingsScreen.Command.ShowErrorToast)
                // Rolls back by rereading the cache, which also picks up any change another event
                // made in the meantime.
                _uiState.value = buildState()
            }
        }
    }

    private fun setAutoswitch(enabled: Boolean) {
        // Unlike the other setters, this one updates the state synchronously, before launching, so
        // the UI shows the new value within the same call.
        _uiState.update { it.copy(isAutoSwitchEnabled = enabled) }
        viewModelScope.launch {
            try {
                sourceManager.setAutoSwitch(
                    sourceId = sourceId,
                    enabled = enabled
                ).await()
                Timber.tag(TAG)
                    .i("Auto-switch toggled successfully. sourceId = $sourceId, enabled = $enabled")
            } catch (e: Exception) {
                Timber.tag(TAG)
                    .e("Unable to update auto-switch. source = $sourceId. tried value = $enabled")
                // Reverts to the cached auto-switch value, for example null when the configuration
                // is not Generic.
                _uiState.value = buildState()
            }
        }
    }

    private fun setAdaptiveVolumeLevel(isEnabled: Boolean){
        viewModelScope.launch {
            // Any value other than true maps to Off; the same mapping is used in the night-mode
            // and pre-amplification setters.
            val adaptiveValues = when (isEnabled){
                true -> AdaptiveVolumeLevelState.On
                else -> AdaptiveVolumeLevelState.Off
            }
            // This optimistic value can be overwritten early by an event-driven rebuild that
            // arrives before the remote call finishes.
            _uiState.update { it.copy(adaptiveVolumeLevelState = adaptiveValues) }
            Timber.i("setAdaptiveVolumeLevel: sourceId = $sourceId, isEnabled = $isEnabled")
            try {
                // await suspends until the Rx call completes, and turns its error into the
                // exception caught below.
                sourceManager.setAdaptiveVolumeLevel(sourceId, adaptiveValues).await()
            } catch (e: java.lang.Exception) {
                Timber.e(e, "setAdaptiveVolumeLevel: ${e.message}")
                _uiState.value = buildState()
            }
        }
    }

    private fun setNightMode(isEnabled: Boolean){
        viewModelScope.launch {
            // The state is built inside the coroutine, so it appears one dispatch later than with
            // setAutoswitch.
            val nightModeValues = when (isEnabled){
                true -> NightModeState.On
                else -> NightModeState.Off
            }
            _uiState.update { it.copy(nightModeState = nightModeValues) }
            Timber.i("setNightMode: sourceId = $sourceId, isEnabled = $isEnabled")
            try {
                sourceManager.setNightMode(sourceId, nightModeValues).await()
            } catch (e: java.lang.Exception) {
                Timber.e(e, "setNightMode: ${e.message}")
                // The rollback shows whatever night-mode state the cache holds, or null if it
                // holds none.
                _uiState.value = buildState()
            }
        }
    }

    private fun setPreAmplificationOutput(isEnabled: Boolean){
        viewModelScope.launch {
            val preAmOutputValues = when (isEnabled){
                true -> PreAmplificationOutputState.On
                else -> PreAmplificationOutputState.Off
            }
            // The same optimistic pattern as the other toggles: update the state, then call, then
            // rebuild on failure.
            _uiState.update { it.copy(preAmplificationOutputState = preAmOutputValues) }
            Timber.i("setPreAmplificationOutput: sourceId = $sourceId, isEnabled = $isEnabled")
            try {
                sourceManager.setPreAmplificationOutput(sourceId, preAmOutputValues).await()
            } catch (e: java.lang.Exception) {
                Timber.e(e, "setPreAmplificationOutput: ${e.message}")
                // On failure the pre-amplification value returns to the cached entry for this
                // source.
                _uiState.value = buildState()
            }
        }
    }

    /**
     * combine starts emitting once both flows have emitted a value, then emits again on every
     * change. takeWhile ends the flow at the first pair where the system is unavailable and no
     * update flow is being presented, so losing the system during an update is ignored. collect
     * returns at that point; otherwise it suspends until the caller is cancelled.
     */
    suspend fun awaitSystemLoss() {
        topologyManager.observeSystemAvailability(systemId)
            .combine(updateManager.observeState()) { systemAvailability, updatableState ->
                systemAvailability to updatableState
            }
            .takeWhile { (systemAvailability, updatableState) ->
                systemAvailability || updatableState is UpdateManager.State.PresentingUpdateFlow
            }
            .collect()
    }
}
