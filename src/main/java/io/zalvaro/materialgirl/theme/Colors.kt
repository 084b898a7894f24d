/*
 * Holds the composition local for the colour scheme, which falls back to DevialetColorScheme.dark
 * where no theme provides one.
 */
package io.zalvaro.materialgirl.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalDevialetColorScheme: ProvidableCompositionLocal<DevialetColorScheme> =
    staticCompositionLocalOf { DevialetColorScheme.dark }
