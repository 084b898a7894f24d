/*
 * Builds the card dialog's backdrop, a 180dp vertical gradient from 70% black to black ending at
 * the top of the bottom safe-drawing inset, and fixes the card's size caps. For example, an 800px
 * height with a 40px inset gives endY 760 and startY 580 at density one.
 */
package io.zalvaro.materialgirl.dialog

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ComposableCardDialogDefaults {
    @Composable
    fun backgroundBrush(dialogHeight: Dp): Brush {
        val colors = listOf(Color(0f, 0f, 0f, .7f), Color.Black)
        val endY = with(LocalDensity.current) {
            dialogHeight.toPx() - WindowInsets.safeDrawing.getBottom(this)
        }
        val startY = endY - with(LocalDensity.current) { 180.dp.toPx() }
        return Brush.verticalGradient(colors = colors, startY = startY, endY = endY)
    }

    fun maxHeight() = 472.dp
    fun maxWidth() = 384.dp
}
