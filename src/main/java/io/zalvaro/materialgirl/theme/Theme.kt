/*
 * Installs the design system for a subtree: the given typography, colour scheme and shapes, plus a
 * content colour, text selection colours and a ripple indication derived from them.
 */
package io.zalvaro.materialgirl.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * The defaults read the values already provided, so a nested call overrides only the arguments it
 * passes and inherits the rest from the outer theme or the local defaults.
 */
@Composable
public fun DevialetTheme(
    typography: DevialetTypography = DevialetTheme.typography,
    colorScheme: DevialetColorScheme = DevialetTheme.colorScheme,
    shapes: DevialetShapes = DevialetTheme.shapes,
    content: @Composable () -> Unit
) {
    val selectionColors = TextSelectionColors(
        handleColor = colorScheme.textPrimary,
        backgroundColor = colorScheme.textPrimary.copy(alpha = 0.6f)
    )
    CompositionLocalProvider(
        LocalDevialetColorScheme provides colorScheme,
        LocalDevialetTypography provides typography,
        LocalDevialetShapes provides shapes,
        LocalContentColor provides colorScheme.textPrimary,
        LocalTextSelectionColors provides selectionColors,
        LocalIndication provides ripple(),
        content = content
    )
}
