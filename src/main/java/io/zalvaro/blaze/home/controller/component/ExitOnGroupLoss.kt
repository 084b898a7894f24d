package io.zalvaro.blaze.home.controller.component

import io.zalvaro.blaze.home.controller.PlayerControllerViewModel

// Suspends until the view model reports that the group is lost, then asks to exit the screen.
internal suspend fun exitOnGroupLoss(
    viewModel: PlayerControllerViewModel,
    onCommand: (PlayerControllerScreen.Command) -> Unit,
) {
    viewModel.awaitGroupLoss()
    // Exit is requested at most once per call, and only if awaitGroupLoss returns normally.
    onCommand(PlayerControllerScreen.Command.ExitScreen)
}
