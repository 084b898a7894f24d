/*
 * Renders the settings page for one source: it collects a view model's UI state, applies the dark
 * theme and draws four sections under a navigation bar, turning every user action into an Event
 * passed to the caller's onEvent. State is a flat snapshot of the source's settings. Event lists
 * what the page reports upward, and Command lists follow-up actions such as going back, opening
 * latency settings or showing an error toast. The public composable collects the state with the
 * lifecycle. The private overload is stateless and only maps State fields to sections and section
 * callbacks to Events, which lets the preview drive it from local mutable state.
 */
package io.zalvaro.blaze.home.settings.sources.settings

import io.zalvaro.lightmyfire.core.source.model.AdaptiveVolumeLevelState
import io.zalvaro.lightmyfire.core.source.model.NightModeState
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings
import io.zalvaro.lightmyfire.core.source.model.PreAmplificationOutputState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.wording.stringResource
import io.zalvaro.blaze.home.settings.sources.settings.SourceSettingsScreen.Event
import io.zalvaro.blaze.home.settings.sources.settings.SourceSettingsScreen.State
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings.CartridgeType
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings.LoadCapacitance
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings.LoadResistance
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings.MaxOutputLevel
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings.StartupCurve
import io.zalvaro.lightmyfire.core.source.model.RenderingModes.Mode
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

interface SourceSettingsScreen {

    /**
     * Snapshot consumed by the stateless overload. Each nullable field goes unchanged to its
     * section, so what a null shows is up to that section. sourceType is never null because the
     * header title and two sections read it.
     */
    data class State(
        val sourceType: Source.Type,
        val sourceLatency: Int?,
        val renderingModes: RenderingModes.Configuration?,
        val isAutoSwitchEnabled: Boolean?,
        val adaptiveVolumeLevelState: AdaptiveVolumeLevelState?,
        val nightModeState: NightModeState?,
        val preAmplificationOutputState: PreAmplificationOutputState?,
        val phonoInputSettings: PhonoInputSettings?,
    )

    /**
     * Follow-up actions, from navigation to one-off screens and a toast. As data objects, each has
     * a single instance with value equality and a readable toString.
     */
    sealed interface Command {
        data object GoBack : Command
        data object GoToLatencySettings : Command
        data object ShowErrorToast : Command
        data object ShowParallelLoadingScreen : Command
        data object ShowOutputLevelScreen : Command
        data object ShowCartridgeBalanceScreen : Command
        data object ShowStartupCurveScreen : Command
    }

    /**
     * Toggle events carry the switch's new Boolean, mode selection carries the chosen Mode, and
     * click events carry nothing.
     */
    sealed interface Event {
        data object BackClicked : Event
        data object LatencyClicked : Event
        data class RenderingModeSelected(val renderingMode: RenderingModes.Mode) : Event
        data class NightModeToggled(val enabled: Boolean) : Event
        data class AutoswitchToggled(val enabled: Boolean) : Event
        data class AdaptiveVolumeLevelToggled(val enabled: Boolean) : Event
        data class PreAmplificationOutputToggled(val enabled: Boolean) : Event
        data object OutputLevelClicked : Event
        data object LoadingClicked : Event
        data object CartridgeBalanceClicked : Event
        data object StartupCurveClicked : Event
    }
}

/**
 * The default viewModel() is scoped to the nearest ViewModelStoreOwner, so this composable gets
 * the same instance and state back when it is recomposed or recreated within that owner.
 */
@Composable
fun SourceSettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: SourceSettingsViewModel = viewModel(),
    onEvent: (Event) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED and resumes afterwards, so updates
    // are not drawn while the screen is in the background.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark,
    ) {
        SourceSettingsScreen(modifier, state.value, onEvent)
    }
}

/**
 * Renders only from the given State and reports only through onEvent, so it can run without a view
 * model.
 */
@Composable
private fun SourceSettingsScreen(
    modifier: Modifier = Modifier,
    state: State,
    onEvent: (Event) -> Unit,
) {
    // Resolved through the Source.Type overload of stringResource and then passed as the format
    // argument of the header string.
    val sourceTypeName = stringResource(state.sourceType)

    DevialetColumnScaffold(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        navigation = {
            DevialetNavigationBar(
                title = stringResource(R.string.systemSettings_header, sourceTypeName),
                onClickBack = remember(onEvent) {
                    {
                        // Every callback on this page is remembered with onEvent as its key. Each
                        // section therefore gets the same lambda instance across recompositions,
                        // and only a new onEvent creates fresh ones.
                        onEvent(Event.BackClicked)
                    }
                },
            )
        },
        content = {
            RenderingModes(
                state.renderingModes,
                state.sourceType,
                onSelectedMode = remember(onEvent) {
                    {
                            // Wraps whichever mode the section reports, with no check against the
                            // available modes.
                            mode: RenderingModes.Mode ->
                        onEvent(Event.RenderingModeSelected(mode))
                    }
                },
            )
            SourceSettings(
                state.sourceLatency,
                state.isAutoSwitchEnabled,
                state.sourceType,
                onLatencyClicked = remember(onEvent) {
                    {
                        onEvent(Event.LatencyClicked)
                    }
                },
                onAutoSwitchToggled = remember(onEvent) {
                    {
                            // Toggle callbacks forward the switch's requested value unchanged, not
                            // the value currently in State.
                            enabled: Boolean ->
                        onEvent(Event.AutoswitchToggled(enabled))
                    }
                },
            )
            AudioSettings(
                adaptiveVolumeLevelState = state.adaptiveVolumeLevelState,
                nightModeState = state.nightModeState,
                preAmplificationOutputState = state.preAmplificationOutputState,
                onAdaptiveVolumeLevelToggled = remember(onEvent) {
                    {
                            newState: Boolean ->
                        onEvent(Event.AdaptiveVolumeLevelToggled(newState))
                    }
                },
                onNightModeToggled = remember(onEvent) {
                    {
                            newState: Boolean ->
                        onEvent(Event.NightModeToggled(newState))
                    }
                },
                onPreAmplificationOutputToggled = remember(onEvent) {
                    {
                            newState: Boolean ->
                        onEvent(Event.PreAmplificationOutputToggled(newState))
                    }
                },
            )
            PhonoSettings(
                state.phonoInputSettings,
                onStartupCurveClicked = remember(onEvent) {
                    {
                        // Phono rows report bare clicks with no value, so no phono setting is
                        // edited inside this composable.
                        onEvent(Event.StartupCurveClicked)
                    }
                },
                onOutputLevelClicked = remember(onEvent) {
                    {
                        onEvent(Event.OutputLevelClicked)
                    }
                },
                onLoadingClicked = remember(onEvent) {
                    {
                        onEvent(Event.LoadingClicked)
                    }
                },
                onCartridgeBalanceClicked = remember(onEvent) {
                    {
                        onEvent(Event.CartridgeBalanceClicked)
                    }
                },
            )
        },
    )
}

/**
 * Replaces the view model with local state so the toggles and the rendering-mode selection react
 * when tapped.
 */
@Composable
private fun SourceSettingsScreenPreview() {
    // The toggle states live in their own holders. uiState below keeps only their first values, so
    // the current values are copied over it at every render.
    val adaptiveScreenOnState = remember { mutableStateOf(AdaptiveVolumeLevelState.On) }
    val nightModeState = remember { mutableStateOf(NightModeState.On) }
    val preAmplificationOutputState = remember { mutableStateOf(PreAmplificationOutputState.On) }

    // Sample phono settings. MaxOutputLevel receives the progression 100, 200, …, 1000 and the
    // value 500, which lies inside it.
    val phonoInputSettings = PhonoInputSettings(
        70,
        CartridgeType.Mm,
        LoadCapacitance.Capacitance50,
        LoadResistance.Resistance15,
        MaxOutputLevel((100..1000).step(100), 500),
        StartupCurve.RIAA_1976,
    )

    // Built only once, so its toggle fields stay frozen at their starting values. Later toggle
    // changes reach the screen only through the copy passed as state.
    val uiState = remember {
        mutableStateOf(
            State(
                Source.Type.HDMI,
                160,
                RenderingModes.Configuration(
                    setOf(Mode.Movie, Mode.Spatial),
                    Mode.Movie,
                ),
                true,
                adaptiveScreenOnState.value,
                nightModeState.value,
                preAmplificationOutputState.value,
                phonoInputSettings,
            ),
        )
    }
    // Read during composition and used as the remember key below. A mode change therefore rebuilds
    // the lambda, so it copies the latest configuration rather than one captured earlier.
    val renderingModes = uiState.value.renderingModes
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark,
    ) {
        SourceSettingsScreen(
            modifier = Modifier.devialetFullScreenPage(),
            state = uiState.value.copy(
                adaptiveVolumeLevelState = adaptiveScreenOnState.value,
                nightModeState = nightModeState.value,
                preAmplificationOutputState = preAmplificationOutputState.value,
            ),
            onEvent = remember(renderingModes) {
                { event: Event ->
                    when (event) {
                        is Event.AdaptiveVolumeLevelToggled -> adaptiveScreenOnState.value =
                            if (event.enabled) AdaptiveVolumeLevelState.On else AdaptiveVolumeLevelState.Off

                        is Event.AutoswitchToggled -> uiState.value = uiState.value.copy(isAutoSwitchEnabled = event.enabled)
                        // Navigation and click events have nothing to open in a preview, so their
                        // branches do nothing. The when still has a branch for each of the eleven
                        // Event subtypes.
                        Event.BackClicked -> {}
                        Event.LatencyClicked -> {}
                        is Event.NightModeToggled -> nightModeState.value = if (event.enabled) NightModeState.On else NightModeState.Off
                        is Event.PreAmplificationOutputToggled -> preAmplificationOutputState.value =
                            if (event.enabled) PreAmplificationOutputState.On else PreAmplificationOutputState.Off

                        is Event.RenderingModeSelected -> {
                            // Only configuredMode changes and the available set is kept. For
                            // example, with {Movie, Spatial} and Movie configured, selecting
                            // Spatial gives the same set with Spatial configured. A null
                            // configuration stays null.
                            val newConfiguration = renderingModes?.copy(configuredMode = event.renderingMode)
                            uiState.value =
                                uiState.value.copy(renderingModes = newConfiguration)
                        }

                        Event.StartupCurveClicked -> {}
                        Event.OutputLevelClicked -> {}
                        Event.LoadingClicked -> {}
                        Event.CartridgeBalanceClicked -> {}
                    }
                }
            },
        )
    }
}
