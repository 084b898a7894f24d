/*
 * Exposes DevialetShapes to composables, falling back to DevialetShapes() when none is provided.
 */
package io.zalvaro.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalDevialetShapes = staticCompositionLocalOf { DevialetShapes() }
