/*
 * Exposes the color scheme, typography and shapes from composition locals, so values come from the
 * nearest provider above; the getters only work inside composition.
 */
package io.zalvaro.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object DevialetTheme {
    val colorScheme: DevialetColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalDevialetColorScheme.current

    val typography: DevialetTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalDevialetTypography.current

    val shapes: DevialetShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalDevialetShapes.current
}
