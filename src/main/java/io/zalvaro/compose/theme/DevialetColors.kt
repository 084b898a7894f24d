/*
 * Holds fixed Compose colors written as 0xAARRGGBB longs, a disabled-state alpha and one dark
 * vertical gradient; they are plain object properties, built once on first access and read
 * directly, not through composition.
 */
package io.zalvaro.compose.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Devialet color palette
 */
object DevialetColors {
    /**
     * A leading FF byte is the alpha channel, so each swatch here is fully opaque.
     */
    val juniperLight = Color(0xFF6A9094)
    val juniperDark = Color(0xFF54777A)
    val tinted = Color(0xFF171717)
    val bold = Color(0xFFF3F3F3)
    val pureBlack = Color(0xFF000000)
    val black = Color(0xFF0D0C0B)
    val bokaraGray = Color(0xFF232120)
    val darkGray = Color(0xFF403E3D)
    val mediumGray = Color(0xFF979797)
    val cloudGray = Color(0xFFE6E6E6)
    val lightGray = Color(0xFFEEEEEE)
    val ultraLightGray = Color(0xFFF4F4F4)
    val white = Color(0xFFFFFFFF)

    val pageBackground = Color(0xFF050505)

    /**
     * The status colors come in two variants each, and nothing here ties either to a use.
     */
    val success = Color(0xFF00E66B)
    val success2 = Color(0xFF7CD683)
    val warning = Color(0xFFFFB520)
    val warning2 = Color(0xFFFF9B62)

    val error = Color(0xFFFF4444)
    val error2 = Color(0xFFFF5959)

    // Reset to factory settings action
    val resetToFactory = Color(0xFFFF55EE)

    // Bluetooth blue
    val bluetooth = Color(0xFF0A3D91)

    // Amazon Alexa blue
    val alexa = Color(0xFF00CAFF)

    // Alpha applied to disabled components
    val disabledAlpha = 0.4f

    // Gradients
    val topDown = Brush.verticalGradient(listOf(Color(0xFF21201E), Color(0xFF0E0D0D)))
}
