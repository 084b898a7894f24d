/*
 * Relays the view model's commands to the screen's command handler.
 */
package io.zalvaro.blaze.home.controller.component

import io.zalvaro.blaze.home.controller.PlayerControllerViewModel

internal suspend fun collectCommands(
    viewModel: PlayerControllerViewModel,
    onCommand: (PlayerControllerScreen.Command) -> Unit,
) {
    // Commands are handled one at a time, in the order they are emitted.
    viewModel.commands.collect { onCommand(it) }
}
