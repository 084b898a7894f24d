/*
 * Holds one composable lambda, created once with the object, that renders ChromecastSettingsScreen
 * with a fixed state and callbacks that do nothing.
 */
package io.zalvaro.blaze.chromecast.settings

import androidx.compose.runtime.Composable

object `ComposableSingletons$ChromecastSettingsFragmentKt` {
    // Settings screen with Chromecast enabled and no-op callbacks
    internal val lambda_1: @Composable () -> Unit = {
        ChromecastSettingsScreen(
            state = ChromecastSettingsUiState(true),
            onSetDataSharing = {},
            onClickBack = {},
            onClickGoogleHome = {}
        )
    }
}
