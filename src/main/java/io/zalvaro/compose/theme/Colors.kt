/*
 * Composition local holding the color scheme; it defaults to the dark preset.
 */
package io.zalvaro.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalDevialetColorScheme = staticCompositionLocalOf { DevialetColorScheme.dark }
