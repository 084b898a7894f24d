/*
 * Holds a composable lambda that draws the tips list full-screen without a hosting fragment or
 * activity.
 */
package io.zalvaro.blaze.home.settings.twix.tips.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage

object ComposableSingletonsTwixTipsListScreenKt {
    // Tips list screen with no-op callbacks
    internal val twixTipsListScreenPreview: @Composable () -> Unit = {
        TwixTipsListScreen(Modifier.devialetFullScreenPage(), {}, {})
    }
}
