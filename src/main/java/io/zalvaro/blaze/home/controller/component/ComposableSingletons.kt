/*
 * Renders three audio control panels stacked in a column and separated by horizontal dividers, all
 * driven by state remembered inside one composable lambda. The selected preset, night mode and
 * mute flag are shared, so toggling mute or night mode on any panel updates all three on the next
 * recomposition. Night mode callbacks map the boolean to Enabled or Disabled, both with the
 * Overlay type, and ignore their second argument. The first panel is fixed to a configurable mode
 * that lists music, movie and podcast and starts on movie. Range changes and long clicks on mute
 * do nothing in any panel.
 */
package io.zalvaro.blaze.home.controller.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.materialgirl.component.DevialetHorizontalDivider

/**
 * The second panel starts in Neutral mode and becomes Configurable with the currently selected
 * preset when its equalizer is opened. Opening the equalizer on the Dolby Atmos panel switches
 * that second panel too, since both callbacks write buttonModes. For example, picking podcast on
 * the first panel and then opening the equalizer on the third panel shows the second panel as
 * Configurable on podcast.
 */
internal object `ComposableSingletons$AudioControlsKt` {
    // Preview content: audio controls in configurable, neutral and Dolby Atmos modes
    internal val `lambda$1282592612`: @Composable ColumnScope.() -> Unit = {
        val modes = listOf(RenderingModes.Mode.Music, RenderingModes.Mode.Movie, RenderingModes.Mode.Podcast)
        var selectedMusicPreset by remember { mutableStateOf<RenderingModes.Mode>(RenderingModes.Mode.Movie) }
        var nightMode by remember { mutableStateOf<PlayerControllerScreen.NightMode>(PlayerControllerScreen.NightMode.Disabled(PlayerControllerScreen.NightMode.Type.Overlay)) }
        var muted by remember { mutableStateOf(false) }
        PlayerControllerScreen.AudioControls(controllerMode = PlayerControllerScreen.Modes.Configurable(modes, selectedMusicPreset), currentNightMode = nightMode, muted = muted, currentEqualizerPreset = EqualizerState.Preset.Custom, onOpenEqualizer = {  }, onRangeChanged = {  }, onSelectMusicPreset = { preset->
            selectedMusicPreset = preset
        }, onDisableNightMode = { enabled, _->
            nightMode = if (enabled) PlayerControllerScreen.NightMode.Enabled(PlayerControllerScreen.NightMode.Type.Overlay) else PlayerControllerScreen.NightMode.Disabled(PlayerControllerScreen.NightMode.Type.Overlay)
        }, onVolumeMuted = { enabled->
            muted = enabled
        }, onVolumeMutedLongClick = {  })
        DevialetHorizontalDivider()
        var buttonModes by remember { mutableStateOf<PlayerControllerScreen.Modes>(PlayerControllerScreen.Modes.Neutral) }
        PlayerControllerScreen.AudioControls(controllerMode = buttonModes, currentNightMode = nightMode, muted = muted, currentEqualizerPreset = EqualizerState.Preset.Flat, onOpenEqualizer = { buttonModes = PlayerControllerScreen.Modes.Configurable(modes, selectedMusicPreset) }, onRangeChanged = {  }, onSelectMusicPreset = { selectedMusicPreset = it }, onDisableNightMode = { enabled, _-> nightMode = if (enabled) PlayerControllerScreen.NightMode.Enabled(PlayerControllerScreen.NightMode.Type.Overlay) else PlayerControllerScreen.NightMode.Disabled(PlayerControllerScreen.NightMode.Type.Overlay) }, onVolumeMuted = { muted = it }, onVolumeMutedLongClick = {  })
        DevialetHorizontalDivider()
        PlayerControllerScreen.AudioControls(controllerMode = PlayerControllerScreen.Modes.DolbyAtmos, currentNightMode = nightMode, muted = muted, currentEqualizerPreset = EqualizerState.Preset.Voice, onOpenEqualizer = { buttonModes = PlayerControllerScreen.Modes.Configurable(modes, selectedMusicPreset) }, onRangeChanged = {  }, onSelectMusicPreset = { selectedMusicPreset = it }, onDisableNightMode = { enabled, _-> nightMode = if (enabled) PlayerControllerScreen.NightMode.Enabled(PlayerControllerScreen.NightMode.Type.Overlay) else PlayerControllerScreen.NightMode.Disabled(PlayerControllerScreen.NightMode.Type.Overlay) }, onVolumeMuted = { muted = it }, onVolumeMutedLongClick = {  })
    }
}
