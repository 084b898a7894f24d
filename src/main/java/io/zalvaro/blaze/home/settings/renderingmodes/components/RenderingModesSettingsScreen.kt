/*
 * Renders the per-mode audio settings page. A view-model-backed entry point collects state flows
 * and hands them, with the view model's setters as callbacks, to a stateless overload that draws
 * everything. Per-mode settings arrive as a map from mode to Configuration, and the stateless
 * overload picks one body in priority order: a no-sources placeholder, a neutral-override
 * placeholder, or the mode selector with toggles and an optional equalizer row. Night mode keeps
 * the settings visible but disables the toggles, hides reset and shows a toast. A tab tap is
 * stored locally and also reported upward, so the UI switches before the new active mode comes
 * back.
 */
package io.zalvaro.blaze.home.settings.renderingmodes.components

import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.wording.nameResource
import io.zalvaro.blaze.home.settings.renderingmodes.RenderingModesSettingsViewModel
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.materialgirl.R.drawable as Resource
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetRedirectListItem
import io.zalvaro.materialgirl.component.DevialetScaffold
import io.zalvaro.materialgirl.component.DevialetSelector
import io.zalvaro.materialgirl.component.DevialetTitleAndDescription
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Namespace for the screen's model types; it shares its name with the composable overloads below.
 */
object RenderingModesSettingsScreen {

    /**
     * Settings of one rendering mode. Every field is nullable and is passed through unchanged, so
     * a null reaches the toggle and equalizer widgets as is.
     */
    data class Configuration(
        val isAdaptiveVolumeLevelEnabled: Boolean?,
        val isBassReducerEnabled: Boolean?,
        val isLoudnessEnabled: Boolean?,
        val equalizerPreset: EqualizerState.Preset?,
    )
}

/**
 * Stateful sample that keeps the mode map and the active mode in remembered state, so the
 * stateless overload can run without a view model.
 */
@Composable
private fun RenderingModesSettingsScreenPreview() {
    // Three modes with different flags, so switching tabs visibly changes the toggles.
    val modeStates = remember {
        mutableStateOf<Map<RenderingModes.Mode, RenderingModesSettingsScreen.Configuration>>(
            mapOf(
                RenderingModes.Mode.Music to RenderingModesSettingsScreen.Configuration(
                    isAdaptiveVolumeLevelEnabled = true,
                    isLoudnessEnabled = true,
                    isBassReducerEnabled = false,
                    equalizerPreset = EqualizerState.Preset.Flat
                ),
                RenderingModes.Mode.Movie to RenderingModesSettingsScreen.Configuration(
                    isAdaptiveVolumeLevelEnabled = false,
                    isLoudnessEnabled = false,
                    isBassReducerEnabled = true,
                    equalizerPreset = EqualizerState.Preset.Dynamic
                ),
                RenderingModes.Mode.Voice to RenderingModesSettingsScreen.Configuration(
                    isAdaptiveVolumeLevelEnabled = true,
                    isLoudnessEnabled = false,
                    isBassReducerEnabled = true,
                    equalizerPreset = EqualizerState.Preset.Soft
                )
            )
        )
    }
    // Starts on Movie, which is one of the keys, so the remember(activeMode) lookup in the
    // stateless overload selects it directly.
    val activeMode = remember {
        mutableStateOf(RenderingModes.Mode.Movie)
    }

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        // Each toggle copies the mode's Configuration and assigns a new map built with + instead
        // of mutating the old one, so the state holder gets a different value and recomposes. If
        // the mode is missing from the map, the ?. chain skips the update. For example, toggling
        // loudness on Movie replaces only the Movie entry, now with isLoudnessEnabled = true.
        RenderingModesSettingsScreen(
            modifier = Modifier.devialetFullScreenPage(),
            renderingModesStates = modeStates.value,
            activeMode = activeMode.value,
            showEqualizerRedirection = true,
            showNightModeCard = true,
            isNeutralModeOverrideActive = false,
            onEqualizerClicked = {},
            onBackClicked = {},
            onRenderingModeSelected = {
                activeMode.value = it
            },
            onAdaptiveVolumeLevelToggled = { mode, toggle ->
                modeStates.value[mode]?.copy(isAdaptiveVolumeLevelEnabled = toggle)?.let { state ->
                    modeStates.value = modeStates.value + (mode to state)
                }
            },
            onBassReducerToggled = { mode, toggle ->
                modeStates.value[mode]?.copy(isBassReducerEnabled = toggle)?.let { state ->
                    modeStates.value = modeStates.value + (mode to state)
                }
            },
            onLoudnessToggled = { mode, toggle ->
                modeStates.value[mode]?.copy(isLoudnessEnabled = toggle)?.let { state ->
                    modeStates.value = modeStates.value + (mode to state)
                }
            },
            onResetClicked = {}
        )
    }
}

/**
 * Entry point wired to RenderingModesSettingsViewModel. Flows are collected with
 * collectAsStateWithLifecycle, so collection pauses while the lifecycle is below STARTED. Mode and
 * toggle callbacks go straight to the view model's setters, while equalizer, back and reset are
 * left to the caller.
 */
@Composable
fun RenderingModesSettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: RenderingModesSettingsViewModel = viewModel(),
    onEqualizerClicked: (RenderingModes.Mode) -> Unit,
    onBackClicked: () -> Unit,
    onResetClicked: () -> Unit
) {
    val modeStates by viewModel.renderingModesStates.collectAsStateWithLifecycle()
    val activeMode by viewModel.activeMode.collectAsStateWithLifecycle()
    // Night mode becomes showNightModeCard below, which both shows the toast and disables editing.
    val isNightModeActive by viewModel.isNightModeActive.collectAsStateWithLifecycle()
    val isNeutralModeOverrideActive by viewModel.isNeutralModeOverrideActive.collectAsStateWithLifecycle()
    // Read as a plain property rather than collected from a flow.
    val showEqualizerRedirection = viewModel.supportsEqualizerPerMode

    RenderingModesSettingsScreen(
        modifier = modifier,
        renderingModesStates = modeStates,
        activeMode = activeMode,
        showEqualizerRedirection = showEqualizerRedirection,
        showNightModeCard = isNightModeActive,
        isNeutralModeOverrideActive = isNeutralModeOverrideActive,
        onEqualizerClicked = onEqualizerClicked,
        onBackClicked = onBackClicked,
        onRenderingModeSelected = viewModel::setRenderingMode,
        onAdaptiveVolumeLevelToggled = viewModel::setAdaptiveVolumeLevel,
        onBassReducerToggled = viewModel::setBassReducer,
        onLoudnessToggled = viewModel::setLoudness,
        onResetClicked = onResetClicked
    )
}

/**
 * Draws only from its parameters and reports every user action through the callbacks. The only
 * state it keeps is the toast and the locally selected tab.
 */
@Composable
private fun RenderingModesSettingsScreen(
    modifier: Modifier = Modifier,
    renderingModesStates: Map<RenderingModes.Mode, RenderingModesSettingsScreen.Configuration>,
    activeMode: RenderingModes.Mode,
    showEqualizerRedirection: Boolean,
    showNightModeCard: Boolean,
    isNeutralModeOverrideActive: Boolean,
    onEqualizerClicked: (RenderingModes.Mode) -> Unit,
    onBackClicked: () -> Unit,
    onRenderingModeSelected: (RenderingModes.Mode) -> Unit,
    onAdaptiveVolumeLevelToggled: (RenderingModes.Mode, Boolean) -> Unit,
    onBassReducerToggled: (RenderingModes.Mode, Boolean) -> Unit,
    onLoudnessToggled: (RenderingModes.Mode, Boolean) -> Unit,
    onResetClicked: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on context and showNightModeCard, so the strings are resolved again when either
    // changes. When night mode is off, an empty ToastState() is used.
    val toastState = remember(context, showNightModeCard) {
        if (showNightModeCard) {
            DevialetScaffold.ToastState(
                context.getString(R.string.audioModes_nightModePlaceholder_title),
                context.getString(R.string.audioModes_nightModePlaceholder_description),
                Resource.ico_night
            )
        } else DevialetScaffold.ToastState()
    }

    DevialetColumnScaffold(
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
        navigation = {
            DevialetNavigationBar(
                title = stringResource(R.string.systemSettings_audioModesSections),
                onClickBack = onBackClicked,
                endContent = {
                    if (renderingModesStates.isNotEmpty() &&
                        !isNeutralModeOverrideActive &&
                        !showNightModeCard
                    ) {
                        // Reset appears only with the settings body, that is with at least one
                        // mode, no neutral override and no night mode. It never shows over a
                        // placeholder or while the toggles are disabled.
                        DevialetNavigationBar.IconButton(
                            painter = painterResource(id = Resource.ico_reset),
                            onClick = onResetClicked
                        )
                    }
                },
            )
        },
        toastState = toastState
    ) {
        // Order matters. The empty check comes first, which guarantees the else branch has at
        // least one key, so modes.first() cannot throw. The neutral override also wins over the
        // settings even when modes exist.
        when {
            renderingModesStates.isEmpty() -> {
                // Display audio src placeholder
                DevialetTitleAndDescription(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .weight(1f),
                    title = stringResource(R.string.audioModes_noSourcesPlaceholder_title),
                    description = stringResource(R.string.audioModes_noSourcesPlaceholder_description),
                    topIcon = painterResource(id = Resource.ico_audio_source)
                )
            }
            // Reached only with a non-empty map; it replaces all per-mode controls while the
            // override is on.
            isNeutralModeOverrideActive -> {
                // Display neutral mode overriden placeholder
                DevialetTitleAndDescription(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .weight(1f),
                    title = stringResource(R.string.audioModes_neutralModePlaceholder_title),
                    description = stringResource(R.string.audioModes_neutralModePlaceholder_description),
                    topIcon = painterResource(id = Resource.ico_neutral_mode)
                )
            }
            else -> {
                // Create the settings screen
                val modes = renderingModesStates.keys.sorted()
                // Local selection, reset whenever activeMode changes upstream. A tap updates it at
                // once, so the tab and toggles switch before the view model reports the new mode.
                // If activeMode is not a key, for example Movie when only Music and Voice are
                // present, firstOrNull gives null and the first sorted mode is used.
                var mode by remember(activeMode) {
                    mutableStateOf(modes.firstOrNull { it == activeMode } ?: modes.first())
                }
                // Lookups use ?., so a mode absent from the map gives null values instead of
                // failing.
                val isAdaptiveVolumeLevelEnabled =
                    renderingModesStates[mode]?.isAdaptiveVolumeLevelEnabled
                val isBassReducerEnabled = renderingModesStates[mode]?.isBassReducerEnabled
                val isLoudnessEnabled = renderingModesStates[mode]?.isLoudnessEnabled
                // The selector callback and each tab's onClick do the same two steps: set the
                // local mode, then report it. A tab label falls back to the mode's name when
                // nameResource() returns null.
                DevialetSelector(
                    modifier = Modifier.padding(bottom = 12.dp),
                    items = modes,
                    selected = mode,
                    onItemSelected = {
                        mode = it
                        onRenderingModeSelected.invoke(it)
                    },
                    tabs = {
                        DevialetSelector.TextTab(
                            text = it.nameResource() ?: it.name,
                            selected = it == mode,
                            onClick = {
                                mode = it
                                onRenderingModeSelected.invoke(it)
                            }
                        )
                    }
                )
                // The controls stay visible in night mode, but enabled is false, matching the
                // night-mode toast. The locally selected mode is passed along with its current
                // flag values.
                RenderingModeSettings(
                    modifier = Modifier.padding(bottom = 12.dp),
                    isAvlEnabled = isAdaptiveVolumeLevelEnabled,
                    isBassReducerEnabled = isBassReducerEnabled,
                    isLoudnessEnabled = isLoudnessEnabled,
                    enabled = !showNightModeCard,
                    onAdaptiveVolumeLevelToggled = onAdaptiveVolumeLevelToggled,
                    onBassReducerToggled = onBassReducerToggled,
                    onLoudnessToggled = onLoudnessToggled,
                    currentSelectedMode = mode
                )
                // The equalizer row appears only when per-mode equalizer is supported. A null
                // preset leaves the description null, and a click reports the locally selected
                // mode.
                if (showEqualizerRedirection) {
                    val preset = renderingModesStates[mode]?.equalizerPreset?.nameResource()
                    DevialetRedirectListItem(
                        modifier = Modifier
                            .devialetSection()
                            .clickable { onEqualizerClicked.invoke(mode) },
                        title = stringResource(R.string.equalizer_header),
                        description = preset
                    )
                }
            }
        }
    }
}
