package io.zalvaro.blaze.setup.ipcontrol.tutorials.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * [Composable] lambda showing the tutorials screen for the remote and standby subjects
 * with no-op callbacks.
 */
internal val tutorialsScreenContent: @Composable () -> Unit = {
    TutorialsScreen.Screen(
        ProductType.Palmita.Black,
        setOf(
            IPCSetupManager.State.Tutorials.Subject.Remote,
            IPCSetupManager.State.Tutorials.Subject.Standby,
        ),
        {},
        {},
    )
}

/**
 * [Composable] card content showing [tutorialsScreenContent] in the light theme.
 */
internal val tutorialsCardContent: @Composable ColumnScope.() -> Unit = {
    DevialetTheme(colorScheme = DevialetColorScheme.light) {
        // The screen runs inside the DevialetTheme block so it gets the light scheme. It always
        // shows Palmita.Black with only the Remote and Standby subjects, and both callbacks do
        // nothing.
        tutorialsScreenContent.invoke()
    }
}
