/*
 * Renders the audio section of the player controller: a mode area on top and, below it, a row with
 * a night-mode toggle, an equalizer button and a mute toggle. Each displayed value arrives as a
 * parameter, and each user action leaves through a caller-supplied callback, so the caller owns
 * all state and must feed back updated values for the UI to change. The mode area chooses one of
 * four displays from the sealed `Modes` value. The night-mode and equalizer controls hide
 * themselves when given null, while mute is always shown.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.wording.nameResource
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetButton
import io.zalvaro.materialgirl.component.DevialetPill
import io.zalvaro.materialgirl.component.DevialetSelector
import io.zalvaro.materialgirl.component.DevialetTintedButton
import io.zalvaro.materialgirl.component.DevialetTintedToggleIconButton

/**
 * The body never references the `PlayerControllerScreen` receiver, so the receiver only scopes the
 * call as `PlayerControllerScreen.AudioControls`.
 */
@Composable
fun PlayerControllerScreen.AudioControls(
    modifier: Modifier = Modifier,
    modes: PlayerControllerScreen.Modes,
    nightMode: PlayerControllerScreen.NightMode?,
    muted: Boolean,
    equalizer: EqualizerState.Preset?,
    onClickDisableNeutralMode: () -> Unit,
    onClickMultichannel: () -> Unit,
    onSelectRenderingMode: (RenderingModes.Mode) -> Unit,
    onToggleNightMode: (Boolean, PlayerControllerScreen.NightMode.Type) -> Unit,
    onToggleMute: (Boolean) -> Unit,
    onClickEqualizer: () -> Unit,
) {
    // Children sit 8dp apart, and the whole group is centred vertically when the column is taller
    // than its content.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Modes(
            modifier = Modifier.fillMaxWidth(),
            modes = modes,
            onClickDisableNeutralMode = onClickDisableNeutralMode,
            onClickMultiChannel = onClickMultichannel,
            onSelectRenderingMode = onSelectRenderingMode,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NightMode(
                mode = nightMode,
                onToggleNightMode = onToggleNightMode
            )
            // `weight(1f)` gives the equalizer all width left over after the two icon toggles,
            // pushing them to the row's ends. When `nightMode` is null, it shares the row with
            // mute only.
            Equalizer(
                modifier = Modifier.weight(1f),
                preset = equalizer,
                onClickEqualizer = onClickEqualizer
            )
            Mute(
                muted = muted,
                onToggleMute = onToggleMute
            )
        }
    }
}

@Composable
private fun Modes(
    modifier: Modifier = Modifier,
    modes: PlayerControllerScreen.Modes,
    onClickMultiChannel: () -> Unit,
    onClickDisableNeutralMode: () -> Unit,
    onSelectRenderingMode: (RenderingModes.Mode) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // For `None`, the Box is still placed with no content, so the column keeps its 8dp gap
        // above the row.
        when (modes) {
            is PlayerControllerScreen.Modes.None -> Unit
            is PlayerControllerScreen.Modes.MultiChannel -> {
                PlayerControllerScreen.MultichannelStream(
                    modifier = Modifier.padding(vertical = 4.dp),
                    multichannelMode = modes,
                    onClick = onClickMultiChannel,
                )
            }
            is PlayerControllerScreen.Modes.Neutral -> {
                DevialetPill(
                    modifier = Modifier.padding(vertical = 4.dp),
                    text = stringResource(id = R.string.systemSettings_neutralModeItem),
                    action = painterResource(id = io.zalvaro.materialgirl.R.drawable.ico_close_tiny),
                    onClick = onClickDisableNeutralMode,
                )
            }
            is PlayerControllerScreen.Modes.Configurable -> {
                // The selector gets every available mode and highlights `current`. Picking a tab
                // reports that tab's mode, and the selector's own `onItemSelected` is routed to
                // the same callback.
                DevialetSelector(
                    modifier = Modifier.fillMaxWidth(),
                    items = modes.available,
                    selected = modes.current,
                    onItemSelected = onSelectRenderingMode,
                ) { mode ->
                    DevialetSelector.TextTab(
                        text = mode.nameResource() ?: mode.name,
                        selected = mode == modes.current,
                        onClick = { onSelectRenderingMode(mode) }
                    )
                }
            }
        }
    }
}

@Composable
private fun NightMode(
    modifier: Modifier = Modifier,
    mode: PlayerControllerScreen.NightMode?,
    onToggleNightMode: (Boolean, PlayerControllerScreen.NightMode.Type) -> Unit,
) {
    // A null state draws nothing and leaves the row to the equalizer and mute.
    if (mode == null) return
    // This `when` expression has no `else` branch, so it compiles only because `Disabled` and
    // `Enabled` cover every case of the sealed type.
    val active = when (mode) {
        is PlayerControllerScreen.NightMode.Disabled -> false
        is PlayerControllerScreen.NightMode.Enabled -> true
    }
    DevialetTintedToggleIconButton(
        modifier = modifier,
        checked = active,
        onCheckedChanged = remember(onToggleNightMode, active, mode) {
            { _: Boolean -> onToggleNightMode(!active, mode.type) }
        },
        painterIcon = painterResource(id = io.zalvaro.materialgirl.R.drawable.ico_night),
    )
}

@Composable
private fun Equalizer(
    modifier: Modifier = Modifier,
    preset: EqualizerState.Preset?,
    onClickEqualizer: () -> Unit,
) {
    // A null preset removes the weighted button, and the remaining toggles are then centred by the
    // row's horizontal arrangement.
    if (preset == null) return
    DevialetTintedButton(
        modifier = modifier,
        onClick = onClickEqualizer,
    ) {
        // Shows the fixed equalizer header followed by the preset's localized name.
        DevialetButton.TwoPartText(
            firstPart = stringResource(id = R.string.equalizer_header),
            secondPart = preset.nameResource(),
        )
    }
}

@Composable
private fun Mute(
    modifier: Modifier = Modifier,
    muted: Boolean,
    onToggleMute: (Boolean) -> Unit,
) {
    // Unlike the night-mode toggle, the button's new checked value goes straight to the caller, so
    // the caller decides the next `muted` value.
    DevialetTintedToggleIconButton(
        modifier = modifier,
        checked = muted,
        onCheckedChanged = onToggleMute,
        painterIcon = painterResource(id = io.zalvaro.materialgirl.R.drawable.ico_muted),
    )
}

/**
 * Stacks three variants: selectable modes with Music current, night mode enabled and sound on; no
 * modes, no night mode and muted; neutral mode with the custom preset.
 */
@Preview
@Composable
private fun PreviewPlayerControllerScreenAudioControls() {
    ColorSchemeColumnPreview(
        spacing = 16.dp,
    ) {
        PlayerControllerScreen.AudioControls(
            modes = PlayerControllerScreen.Modes.Configurable(
                available = RenderingModes.Mode.entries.toList(),
                current = RenderingModes.Mode.Music,
            ),
            onClickDisableNeutralMode = {},
            onClickMultichannel = {},
            onSelectRenderingMode = {},
            nightMode = PlayerControllerScreen.NightMode.Enabled(
                type = PlayerControllerScreen.NightMode.Type.Overlay,
            ),
            onToggleNightMode = { _, _ -> },
            muted = false,
            onToggleMute = {},
            equalizer = EqualizerState.Preset.Dynamic,
            onClickEqualizer = {},
        )
        PlayerControllerScreen.AudioControls(
            modes = PlayerControllerScreen.Modes.None,
            onClickDisableNeutralMode = {},
            onClickMultichannel = {},
            onSelectRenderingMode = {},
            nightMode = null,
            onToggleNightMode = { _, _ -> },
            muted = true,
            onToggleMute = {},
            equalizer = EqualizerState.Preset.Dynamic,
            onClickEqualizer = {},
        )
        PlayerControllerScreen.AudioControls(
            modes = PlayerControllerScreen.Modes.Neutral,
            onClickDisableNeutralMode = {},
            onClickMultichannel = {},
            onSelectRenderingMode = {},
            nightMode = null,
            onToggleNightMode = { _, _ -> },
            muted = false,
            onToggleMute = {},
            equalizer = EqualizerState.Preset.Custom,
            onClickEqualizer = {},
        )
    }
}
