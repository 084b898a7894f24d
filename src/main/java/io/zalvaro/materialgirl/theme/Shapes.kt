/*
 * Holds the composition local for shapes, which defaults to DevialetShapes.default when nothing
 * provides one.
 */
package io.zalvaro.materialgirl.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalDevialetShapes: ProvidableCompositionLocal<DevialetShapes> =
    staticCompositionLocalOf { DevialetShapes.default }
