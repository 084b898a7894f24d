/*
 * Collects the constants and small calculations behind the bottom sheet dialog: its top-rounded
 * shape, scrim color and alpha, size limits, animation specs and dismiss thresholds. On each
 * frame, the sheet reads the drag offset from its anchored state and passes it here to move,
 * shrink and fade the sheet.
 */
package io.zalvaro.compose.dialog

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import io.zalvaro.compose.theme.DevialetTheme

@Suppress("MagicNumber")
internal object BottomSheetDialogDefaults {

    @Composable
    fun shape(): CornerBasedShape = DevialetTheme.shapes.cornerExtraLarge.copy(
        bottomEnd = CornerSize(0.dp),
        bottomStart = CornerSize(0.dp),
    )

    fun applyDragTransformation(
        dragOffsetPx: Float,
        graphicsLayerScope: GraphicsLayerScope,
    ) {
        // Translation follows the offset exactly. For example, 50dp of drag gives a fraction of
        // 0.5 and a scale of 0.95, the scale bottoms out at 0.9 from 100dp on, and negative
        // offsets clamp to 1.
        graphicsLayerScope.translationY = dragOffsetPx

        // Apply a subtle scale effect based on drag progress
        val scale = lerp(
            1.0f,
            0.9f,
            (dragOffsetPx / with(graphicsLayerScope) { 100.dp.toPx() }).coerceIn(0f..1f),
        )
        graphicsLayerScope.scaleX = scale
        graphicsLayerScope.scaleY = scale
    }

    fun backgroundColor(): Color {
        return Color(0f, 0f, 0f, 0.7f)
    }

    fun backgroundAlpha(
        sheetHeightPx: Float,
        dragOffsetPx: Float,
    ): Float {
        // NaN means the sheet is not measured yet, so the scrim stays fully opaque. For example, a
        // 600px sheet at offset 150px gives 0.75.
        return if (!sheetHeightPx.isNaN()) {
            1f - (dragOffsetPx / sheetHeightPx)
        } else {
            1f
        }
    }

    fun snapAnimationSpec(): AnimationSpec<Float> = tween<Float>(durationMillis = 300)

    fun decayAnimationSpec(): DecayAnimationSpec<Float> {
        return exponentialDecay()
    }

    fun maxWidth(): Dp = 500.dp

    fun maxHeight(parentMaxHeight: Dp) = parentMaxHeight * 0.7f

    fun dragVelocityToDismiss(): Dp = 1000.dp

    /**
     * Used as the positional threshold, so a 600px anchor distance needs a 180px drag before a
     * release settles on the other anchor.
     */
    fun dragThresholdToDismiss(sheetHeightPx: Float): Float {
        // 30% of sheet height
        return sheetHeightPx * 0.3f
    }
}
