/*
 * Suspends until the view model's awaitLegacyInstallation call returns, adding nothing of its own.
 */
package io.zalvaro.blaze.home.selector.components

import io.zalvaro.blaze.home.selector.PlayerSelectorViewModel

suspend fun awaitLegacyInstallation(model: PlayerSelectorViewModel) {
    model.awaitLegacyInstallation()
}
