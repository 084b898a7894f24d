/*
 * Gives ripples the surrounding content color and one alpha of 0.1 for pressed, focused, dragged
 * and hovered states.
 */
package io.zalvaro.compose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object DevialetRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color = LocalContentColor.current

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        pressedAlpha = 0.1f,
        focusedAlpha = 0.1f,
        draggedAlpha = 0.1f,
        hoveredAlpha = 0.1f
    )
}
