/*
 * Holds the bottom sheet's tuning values and the small calculations that turn its drag offset into
 * on-screen effects. The offset moves the card down and fades the scrim behind it. The remaining
 * values set the animations and how far or how fast a release must go to settle on Closed.
 */
package io.zalvaro.materialgirl.dialog

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.theme.DevialetTheme

internal object BottomSheetDialogDefaults {
    fun applyDragTransformation(
        dragOffsetPx: Float,
        graphicsLayerScope: GraphicsLayerScope,
    ) {
        graphicsLayerScope.run {
            this.translationY = dragOffsetPx
        }
    }

    /**
     * The scrim fades linearly as the sheet goes down. For example, height 800 and offset 200 give
     * 0.75, and offset 800 gives 0. A NaN height, before the card is measured, keeps the scrim
     * fully opaque.
     */
    fun backgroundAlpha(
        sheetHeightPx: Float,
        dragOffsetPx: Float,
    ): Float = if (sheetHeightPx.isNaN()) 1f else (1f - dragOffsetPx / sheetHeightPx)

    @Composable
    fun backgroundColor(): Color {
        val scheme = DevialetTheme.colorScheme
        return scheme.backgroundNeutral100.copy(alpha = .7f)
    }

    fun decayAnimationSpec(): DecayAnimationSpec<Float> = exponentialDecay()

    /**
     * This is thirty percent of the sheet height, so a 1000px sheet gives 300px.
     */
    fun dragThresholdToDismiss(sheetHeightPx: Float) = sheetHeightPx * 0.3f

    fun dragVelocityToDismiss() = 1000.dp

    fun maxWidth() = 500.dp

    fun snapAnimationSpec(): AnimationSpec<Float> = tween(300)
}
