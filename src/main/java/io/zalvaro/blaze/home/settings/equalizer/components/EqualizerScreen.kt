package io.zalvaro.blaze.home.settings.equalizer.components

import io.zalvaro.lightmyfire.core.source.model.RenderingModes

object EqualizerScreen {
    /**
     * Sealed, so the when in ObserveCommands must cover every command.
     */
    sealed interface Command {
        data object ShowRequestError : Command
    }

    data class RenderingModesState(
        val activeMode: RenderingModes.Mode,
        val renderingModes: List<RenderingModes.Mode>
    )
}
