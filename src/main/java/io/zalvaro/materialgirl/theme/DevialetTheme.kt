/*
 * Gives call sites read access to the current typography, colours and shapes, each read from its
 * composition local, so the values follow the nearest DevialetTheme provider.
 */
package io.zalvaro.materialgirl.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object DevialetTheme {
    val typography: DevialetTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalDevialetTypography.current

    val colorScheme: DevialetColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalDevialetColorScheme.current

    val shapes: DevialetShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalDevialetShapes.current
}
