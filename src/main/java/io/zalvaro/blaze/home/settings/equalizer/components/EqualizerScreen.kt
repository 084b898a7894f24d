/*
 * Renders the equalizer settings page. A stateful entry point reads equalizer, rendering-mode and
 * neutral-mode flows from EqualizerViewModel and passes them, with callbacks, into a stateless
 * overload; the preview drives that overload with local state instead. Once the equalizer state is
 * known, the stateless screen draws either a neutral-mode pill or a rendering-mode selector, then
 * a status banner, the band sliders and a preset list. User edits travel up only through the
 * callbacks, so the shown values change only when a new state is published. Request failures reach
 * the caller through the view model's command stream.
 */
package io.zalvaro.blaze.home.settings.equalizer.components

import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.wording.descriptionResource
import io.zalvaro.blaze.common.resources.wording.nameResource
import io.zalvaro.blaze.home.settings.equalizer.EqualizerViewModel
import io.zalvaro.blaze.home.settings.equalizer.components.EqualizerScreen.RenderingModesState
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState.Status
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetListItemHorizontalDivider
import io.zalvaro.materialgirl.component.DevialetEqualizer
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetPill
import io.zalvaro.materialgirl.component.DevialetSelector
import io.zalvaro.materialgirl.component.DevialetSection
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import kotlin.math.roundToInt

/**
 * Groups the screen's one-shot command type and the rendering-mode input under the screen's name,
 * so callers refer to them as EqualizerScreen.Command and EqualizerScreen.RenderingModesState.
 */
object EqualizerScreen {
    /**
     * Events emitted on the view model's commands flow; both collectors in this package react only
     * to ShowRequestError.
     */
    sealed interface Command {
        data object ShowRequestError : Command
    }

    /**
     * Carries the mode shown as selected together with the modes offered as tabs; the screen draws
     * no selector when the list is empty.
     */
    data class RenderingModesState(
        val activeMode: RenderingModes.Mode,
        val renderingModes: List<RenderingModes.Mode>
    )
}

/**
 * Stateful overload that turns view model flows into plain values and view model methods into
 * callbacks for the stateless overload below.
 */
@Composable
fun EqualizerScreen(
    modifier: Modifier = Modifier,
    viewModel: EqualizerViewModel = viewModel(),
    onClickBack: (() -> Unit)? = null,
    onShowRequestError: () -> Unit,
    onResetCustomPreset: () -> Unit,
    onClickClose: (() -> Unit)? = null,
) {
    // Each of these values is null-capable and stays at the flow's current value; collection
    // pauses while the lifecycle is below STARTED.
    val values by viewModel.equalizerState.collectAsStateWithLifecycle()
    val renderingModesState by viewModel.renderingModesState.collectAsStateWithLifecycle()
    val neutralModeActive by viewModel.isNeutralModeOverrideActive.collectAsStateWithLifecycle()

    EqualizerScreen(
        modifier = modifier,
        state = values,
        isNeutralModeOverrideActive = neutralModeActive,
        renderingModesState = renderingModesState,
        systemProductType = viewModel.systemProductType,
        onEqualizerChanged = { band, value -> viewModel.setEqualizer(mapOf(band to value.toDouble())) },
        onEqualizerPresetSelected = { preset -> viewModel.setPreset(preset) },
        onResetCustomPreset = onResetCustomPreset,
        onRenderingModeSelected = viewModel::setRenderingMode,
        onClickDisableNeutralMode = { viewModel.disableNeutralMode() },
        onClickBack = onClickBack,
        onClickClose = onClickClose,
    )

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner and view model, so the collector is restarted if either one
    // changes.
    LaunchedEffect(lifecycleOwner, viewModel) {
        // Collection is cancelled when the screen drops below STARTED and begins again when it
        // returns.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Surfaces failed equalizer requests to the caller while the screen is visible
            viewModel.commands.collect { event ->
                when (event) {
                    // Only failed requests are reported. Every other event is ignored here.
                    EqualizerScreen.Command.ShowRequestError -> onShowRequestError()
                    else -> { }
                }
            }
        }
    }
}

/**
 * Stateless overload that draws purely from its arguments and reports every user action through
 * its callbacks.
 */
@Composable
fun EqualizerScreen(
    modifier: Modifier = Modifier,
    state: EqualizerState?,
    isNeutralModeOverrideActive: Boolean?,
    renderingModesState: RenderingModesState?,
    systemProductType: ProductType,
    onEqualizerChanged: (EqualizerState.Band, Float) -> Unit,
    onEqualizerPresetSelected: (EqualizerState.Preset) -> Unit,
    onResetCustomPreset: () -> Unit,
    onRenderingModeSelected: (RenderingModes.Mode) -> Unit,
    onClickDisableNeutralMode: () -> Unit,
    onClickBack: (() -> Unit)? = null,
    onClickClose: (() -> Unit)? = null,
) {
    // Phoenix products title the page with the tone header; every other product type uses the
    // equalizer header.
    val headerText = if (systemProductType is ProductType.Phoenix) {
        stringResource(R.string.tone_header)
    } else {
        stringResource(R.string.equalizer_header)
    }

    DevialetColumnScaffold(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = 40.dp),
        navigation = { DevialetNavigationBar(title = headerText, onClickBack = onClickBack, onClickClose = onClickClose) },
    ) {
        // Until a state arrives only the navigation bar is shown; the rest of the page is skipped.
        if (state == null) return@DevialetColumnScaffold

        // Comparing with true treats a null flag as false, so an unknown override state falls
        // through to the selector branch, and the pill and the selector never appear together.
        if (isNeutralModeOverrideActive == true) {
            DevialetPill(
                modifier = Modifier.padding(vertical = 4.dp),
                text = stringResource(R.string.systemSettings_neutralModeItem),
                action = painterResource(io.zalvaro.materialgirl.R.drawable.ico_close_tiny),
                onClick = onClickDisableNeutralMode,
            )
        } else if (renderingModesState != null && renderingModesState.renderingModes.isNotEmpty()) {

            // Selecting a mode through the selector or tapping its tab both call the same
            // onRenderingModeSelected callback.
            DevialetSelector(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp, bottom = 8.dp),
                items = renderingModesState.renderingModes,
                selected = renderingModesState.activeMode,
                onItemSelected = onRenderingModeSelected,
            ) { mode ->
                DevialetSelector.TextTab(
                    text = mode.nameResource() ?: mode.name,
                    selected = mode == renderingModesState.activeMode,
                    onClick = { onRenderingModeSelected(mode) },
                )
            }
        }

        // The banner draws nothing unless the status is NotWritable or Disabled.
        WarningBanner(
            modifier = Modifier.fillMaxWidth(),
            equalizerStatus = state.status,
            systemProductType = systemProductType,
        )
        Equalizer(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 40.dp)
                .fillMaxWidth()
                .height(300.dp),
            state = state,
            systemProductType = systemProductType,
            onEqualizerChanged = onEqualizerChanged,
        )
        // The whole preset section, dividers included, is left out when the state offers no
        // presets.
        if (state.availablePresets.isNotEmpty()) {
            DevialetSection(
                modifier = Modifier.padding(horizontal = 16.dp),
            ) {
                Presets(
                    modifier = Modifier.fillMaxWidth(),
                    currentPreset = state.preset,
                    isDefaultGain = state.values.values.all { it == 0.0 },
                    availablePresets = state.availablePresets.sorted(),
                    enabled = state.status == Status.Enabled,
                    onResetCustomPreset = onResetCustomPreset,
                    onEqualizerPresetSelected = onEqualizerPresetSelected,
                )
            }
        }
    }
}

/**
 * Draws the band sliders, with their names, range, step count and labels taken from the equalizer
 * state.
 */
@Composable
private fun Equalizer(
    modifier: Modifier = Modifier,
    state: EqualizerState,
    systemProductType: ProductType,
    onEqualizerChanged: (EqualizerState.Band, Float) -> Unit,
) {
    // Phoenix products always get two names, bass and treble. Other products get low and high,
    // with medium between them when the state holds more than two bands.
    val bandNames = buildList {
        if (systemProductType is ProductType.Phoenix) {
            add(stringResource(R.string.tone_bass))
            add(stringResource(R.string.tone_treble))
        } else {
            add(stringResource(R.string.equalizer_lowBandItem))
            if (state.values.size > 2) {
                add(stringResource(R.string.equalizer_mediumBandItem))
            }
            add(stringResource(R.string.equalizer_highBandItem))
        }
    }

    // The sort puts the sliders in band order whatever the map's order; bandNames is paired with
    // this list by position, so the two must line up.
    val values = state.values.mapValues { (_, value) -> value.toFloat() }
        .toList()
        .sortedBy { (band, _) -> band }
    val valueRange = state.minimumGain.toFloat()..state.maximumGain.toFloat()
    // The span divided by the step, less one. For a range of -6 to 6 with a step of 1: 12 / 1 =
    // 12, and 12 - 1 = 11 stops strictly between the two ends, or 13 positions in all.
    val steps = ((state.maximumGain - state.minimumGain) / state.gainStep)
        .roundToInt()
        .minus(1)

    DevialetEqualizer(
        modifier = modifier,
        categories = bandNames,
        values = values,
        range = valueRange,
        steps = steps,
        enabled = state.status == Status.Enabled,
        labelContent = remember(values.size) {
            if (values.size > 2) bandLabelsWithMedium
            else bandLabelsWithoutMedium
        },
        onValueChanged = onEqualizerChanged,
    )
}

/**
 * Labels each slider for layouts with more than two bands: low and high get their text names,
 * custom bands get their frequency.
 */
private val bandLabelsWithMedium: @Composable (EqualizerState.Band) -> Unit = { band ->
    when (band) {
        is EqualizerState.Band.Low -> DevialetEqualizer.Label(stringResource(R.string.equalizer_lowBandItem))
        is EqualizerState.Band.High -> DevialetEqualizer.Label(stringResource(R.string.equalizer_highBandItem))
        // Custom bands without a frequency get no label
        is EqualizerState.Band.Custom -> band.frequency?.let { DevialetEqualizer.FrequencyLabel(it) }
    }
}

/**
 * Draws nothing for any band, whatever its type; the band names above the two sliders tell them
 * apart.
 */
private val bandLabelsWithoutMedium: @Composable (EqualizerState.Band) -> Unit = {}

/**
 * Lists the presets as rows. Tapping a row reports that preset, and the current one is marked with
 * a check, plus a reset icon when it is Custom.
 */
@Composable
private fun Presets(
    modifier: Modifier = Modifier,
    currentPreset: EqualizerState.Preset,
    isDefaultGain: Boolean,
    availablePresets: List<EqualizerState.Preset>,
    enabled: Boolean,
    onResetCustomPreset: () -> Unit,
    onEqualizerPresetSelected: (EqualizerState.Preset) -> Unit,
) {

    // When the equalizer is not enabled, the list is dimmed with the theme's disabled alpha and
    // its rows stop reacting to taps.
    Column(
        modifier = modifier.alpha(if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        availablePresets.forEachIndexed { index, item ->

            DevialetListItem(
                modifier = Modifier
                    .clickable(
                        enabled = enabled,
                        onClick = { onEqualizerPresetSelected(item) },
                    )
                    .fillMaxWidth(),
                title = item.nameResource() ?: "",
                description = item.descriptionResource(),
                endContent = {
                    if (item == currentPreset) {
                        // The reset icon shows only on the Custom row while Custom is current, and
                        // it is disabled once every gain is already zero.
                        if (item == EqualizerState.Preset.Custom) {
                            DevialetListItem.EndIcon(
                                painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_reset),
                                enabled = !isDefaultGain,
                                onClick = onResetCustomPreset
                            )
                        }
                        Icon(
                            painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_check),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .size(24.dp),
                            tint = DevialetTheme.colorScheme.iconPrimary
                        )
                    }
                },
            )

            // Dividers go between rows only, so none follows the last row.
            if (index != availablePresets.lastIndex) {
                DevialetListItemHorizontalDivider()
            }
        }
    }
}

/**
 * Shows a one-line warning explaining why the equalizer cannot be used for the current status, or
 * nothing for any other status.
 */
@Composable
private fun WarningBanner(
    modifier: Modifier = Modifier,
    equalizerStatus: Status,
    systemProductType: ProductType,
) {
    val bannerText = when (equalizerStatus) {
        // The missing-leader text is filled in with the product type's generic model name.
        Status.NotWritable -> stringResource(R.string.equalizer_leaderMissingBanner, systemProductType.genericModelName)
        Status.Disabled -> stringResource(R.string.equalizer_nightModeEnabledBanner)
        else -> return
    }

    Row(
        modifier = modifier
            .background(color = DevialetTheme.colorScheme.backgroundNeutral100)
            .padding(vertical = 8.dp, horizontal = 32.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ico_error),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = DevialetTheme.colorScheme.iconPrimary
        )
        Text(
            text = bannerText.uppercase(),
            modifier = Modifier.padding(horizontal = 10.dp),
            color = DevialetTheme.colorScheme.textPrimary,
            style = DevialetTheme.typography.volume,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Previews the screen with local state. Its callbacks rewrite that state the way the view model
 * would, so sliders, presets, reset and mode tabs all respond.
 */
@Composable
private fun Preview() {
    val productType = ProductType.Palmita.Black
    val flatValues = mapOf(
        EqualizerState.Band.Low() to 0.0,
        EqualizerState.Band.High() to 0.0,
    )
    val voiceValues = mapOf(
        EqualizerState.Band.Low() to -4.0,
        EqualizerState.Band.High() to 4.0,
    )
    // A var so slider edits can overwrite it; selecting Custom again then restores the last edited
    // values instead of the starting ones.
    var defaultValues: Map<EqualizerState.Band, Double> = mapOf(
        EqualizerState.Band.Low() to -1.0,
        EqualizerState.Band.High() to 1.0,
    )
    // Remembered so the edited state survives recomposition; each callback below replaces it with
    // a modified copy.
    val state = remember {
        mutableStateOf(
            EqualizerState(
                status = Status.Enabled,
                values = defaultValues,
                preset = EqualizerState.Preset.Custom,
                6.0,
                -6.0,
                1.0,
                setOf(
                    EqualizerState.Preset.Flat,
                    EqualizerState.Preset.Voice,
                    EqualizerState.Preset.Custom,
                ),
            )
        )
    }

    val allRenderingModes = listOf(
        RenderingModes.Mode.Music,
        RenderingModes.Mode.Movie,
        RenderingModes.Mode.Voice,
    )
    val activeMode = remember {
        mutableStateOf(allRenderingModes.first())
    }
    // Rebuilt on every recomposition from the remembered active mode, so a tapped tab appears
    // selected right away.
    val renderingModesState = RenderingModesState(
        activeMode = activeMode.value,
        renderingModes = allRenderingModes
    )

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        EqualizerScreen(
            modifier = Modifier.devialetFullScreenPage(),
            state = state.value,
            isNeutralModeOverrideActive = false,
            renderingModesState = renderingModesState,
            systemProductType = productType,
            onEqualizerChanged = { band, value ->
                defaultValues = state.value.values + (band to value.toDouble())
                state.value = state.value.copy(values = defaultValues, preset = EqualizerState.Preset.Custom)
            },
            onEqualizerPresetSelected = { preset ->
                val newValues = when (preset) {
                    EqualizerState.Preset.Flat -> flatValues
                    EqualizerState.Preset.Voice -> voiceValues
                    else -> defaultValues
                }
                state.value = state.value.copy(values = newValues, preset = preset)
            },
            onResetCustomPreset = {
                state.value = state.value.copy(values = flatValues, preset = EqualizerState.Preset.Flat)
            },
            onRenderingModeSelected = { mode ->
                activeMode.value = mode
            },
            onClickDisableNeutralMode = {},
            onClickBack = {},
            onClickClose = {},
        )
    }
}
