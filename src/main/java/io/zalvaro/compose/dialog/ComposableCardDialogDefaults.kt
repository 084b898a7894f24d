/*
 * Holds the fixed size caps for the card column and builds the backdrop gradient. The gradient
 * turns to solid black over the 180dp band that ends at the top of the bottom inset.
 */
package io.zalvaro.compose.dialog

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ComposableCardDialogDefaults {
    fun maxWidth() = 384.dp

    fun maxHeight() = 472.dp

    @Composable
    fun backgroundBrush(dialogHeight: Dp): Brush {
        val startColor = Color(0f, 0f, 0f, 0.7f)
        val endColor = Color.Black
        // For example, at density 2 with dialogHeight 800dp and a 48px bottom inset, endY is 1600
        // − 48 = 1552px and startY is 1552 − 360 = 1192px. By default the gradient clamps, so it
        // stays 70% black above startY and solid black below endY.
        val endY = with(LocalDensity.current) { dialogHeight.toPx() - WindowInsets.safeDrawing.getBottom(this) }
        val startY = endY - with(LocalDensity.current) { 180.dp.toPx() }

        return Brush.verticalGradient(
            colors = listOf(startColor, endColor),
            startY = startY,
            endY = endY
        )
    }
}
