/*
 * Sends a preset to the audio settings manager for this system and awaits the outcome as a Result,
 * passing the rendering mode along only when one is given.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.myfavoritethings.coroutines.awaitResult

private suspend fun EqualizerViewModel.setPresetResult(
    currentMode: RenderingModes.Mode?,
    preset: EqualizerState.Preset,
): Result<Unit> =
    if (currentMode != null) audioSettingsManager.setEqualizer(systemId, currentMode, preset).awaitResult()
    else audioSettingsManager.setEqualizer(systemId, preset).awaitResult()
