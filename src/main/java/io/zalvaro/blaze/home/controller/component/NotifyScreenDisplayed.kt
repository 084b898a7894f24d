/*
 * Tells the view model that the screen is now shown.
 */
package io.zalvaro.blaze.home.controller.component

import io.zalvaro.blaze.home.controller.PlayerControllerViewModel

internal suspend fun notifyScreenDisplayed(viewModel: PlayerControllerViewModel) {
    viewModel.onScreenDisplayed()
}
