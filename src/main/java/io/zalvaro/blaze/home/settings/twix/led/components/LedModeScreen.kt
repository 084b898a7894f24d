package io.zalvaro.blaze.home.settings.twix.led.components

import io.zalvaro.lightmyfire.core.hardware.model.LedStatus

internal object LedModeScreen {
    data class State(
        val availableModes: Set<LedStatus.Mode>,
        val activeMode: LedStatus.Mode
    )

    /**
     * One-shot events for the screen, as opposed to the State it keeps rendering.
     */
    sealed interface Command {
        data object ShowRequestError : Command
    }
}
