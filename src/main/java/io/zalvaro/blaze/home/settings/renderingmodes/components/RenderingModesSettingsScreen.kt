package io.zalvaro.blaze.home.settings.renderingmodes.components

import io.zalvaro.lightmyfire.core.audio.model.EqualizerState

object RenderingModesSettingsScreen {

    /**
     * Every field is nullable, so any subset of these settings may be absent.
     */
    data class Configuration(
        val isAdaptiveVolumeLevelEnabled: Boolean?,
        val isBassReducerEnabled: Boolean?,
        val isLoudnessEnabled: Boolean?,
        val equalizerPreset: EqualizerState.Preset?,
    )
}
