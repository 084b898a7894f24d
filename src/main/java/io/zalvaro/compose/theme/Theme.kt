/*
 * Installs a theme for a composable subtree. The given color scheme, typography and shapes default
 * to what the enclosing theme currently supplies and are published through composition locals. The
 * content color, text selection colors and a ripple indication are derived from them and provided
 * alongside.
 */
package io.zalvaro.compose.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun DevialetTheme(
    colorScheme: DevialetColorScheme = DevialetTheme.colorScheme,
    typography: DevialetTypography = DevialetTheme.typography,
    shapes: DevialetShapes = DevialetTheme.shapes,
    content: @Composable () -> Unit,
) {
    val contentColor = colorScheme.content
    // Selection handles use the content color, and the highlighted range uses the primary color at
    // 60% alpha.
    val textSelectionColors = TextSelectionColors(
        handleColor = colorScheme.content,
        backgroundColor = colorScheme.primary.copy(alpha = 0.6f)
    )
    val rippleIndication = ripple()

    CompositionLocalProvider(
        LocalDevialetColorScheme provides colorScheme,
        LocalDevialetTypography provides typography,
        LocalDevialetShapes provides shapes,
        LocalContentColor provides contentColor,
        LocalTextSelectionColors provides textSelectionColors,
        LocalIndication provides rippleIndication,
        content = content
    )
}
