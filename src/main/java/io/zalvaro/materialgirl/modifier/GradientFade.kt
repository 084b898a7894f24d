package io.zalvaro.materialgirl.modifier

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.common.ColorSchemeFlowColumnPreview

/**
 * Applies a radial gradient fade effect to the composable
 * @param fadeRadius The radius of the gradient fade effect (total fade area outside)
 */
fun Modifier.radialGradientFade(fadeRadius: Dp) = graphicsLayer {
    // Offscreen compositing so that the DstIn brush only masks this layer's content
    compositingStrategy = CompositingStrategy.Offscreen
}.drawWithCache {
    // The gradient's default radius is also half the smaller side. On non-square bounds the fade
    // stays circular, and Clamp leaves everything past the radius, including the corners, fully
    // transparent.
    val containerRadius = size.minDimension / 2F
    val fadeRadiusPx = fadeRadius.toPx()
    // Fade width as a fraction of the radius, clamped so an oversized fade simply starts at the
    // center. A 96px box with a 24px fade gives 24/48 = 0.5, which is opaque out to half the
    // radius.
    val fadeRadiusRelative = (fadeRadiusPx / containerRadius).coerceIn(0f..1f)
    val brush = Brush.radialGradient(
        colorStops = arrayOf(
            0F to Color.White,
            1F - fadeRadiusRelative to Color.White,
            1F to Color(0x00FFFFFF),
        ),
        tileMode = TileMode.Clamp
    )
    onDrawWithContent {
        drawContent()
        // DstIn keeps content only where the brush is opaque. Only the brush's alpha matters, so
        // white is just a carrier.
        drawRect(brush, blendMode = BlendMode.DstIn)
    }
}

/**
 * Applies a horizontal gradient fade effect to the composable
 * @param startFadeWidth The width of the starting (left) gradient fade effect
 * @param endFadeWidth The width of the ending (right) gradient fade effect
 */
fun Modifier.horizontalGradientFade(
    startFadeWidth: Dp = 0.dp,
    endFadeWidth: Dp = 0.dp,
) = graphicsLayer {
    // Offscreen compositing so that the DstIn brush only masks this layer's content
    compositingStrategy = CompositingStrategy.Offscreen
}.drawWithCache {
    // Each fade is capped at half the width, so the first stop never passes the last (first ≤ 0.5
    // ≤ 1 - last).
    val containerWidth = size.width / 2f
    val firstFadeWidthPx = startFadeWidth.toPx().coerceIn(0f..containerWidth)
    val lastFadeWidthPx = endFadeWidth.toPx().coerceIn(0f..containerWidth)
    // Stops are fractions of the width. A 96px width with a 32px start fade puts the first stop at
    // 0.333. The default zero widths put the opaque stops on the ends, leaving no visible fade.
    val firstFadeStopPosition = firstFadeWidthPx / size.width
    val lastFadeStopPosition = lastFadeWidthPx / size.width
    val brush = Brush.horizontalGradient(
        colorStops = arrayOf(
            0f to Color(0x00FFFFFF),
            firstFadeStopPosition to Color.White,
            1f - lastFadeStopPosition to Color.White,
            1f to Color(0x00FFFFFF),
        ),
        tileMode = TileMode.Clamp
    )
    onDrawWithContent {
        drawContent()
        drawRect(brush, blendMode = BlendMode.DstIn)
    }
}

/**
 * Applies a vertical gradient fade effect to the composable
 * @param topFadeHeight The height of the top gradient fade effect
 * @param bottomFadeHeight The height of the bottom gradient fade effect
 */
fun Modifier.verticalGradientFade(
    topFadeHeight: Dp = 0.dp,
    bottomFadeHeight: Dp = 0.dp,
) = graphicsLayer {
    // Offscreen compositing so that the DstIn brush only masks this layer's content
    compositingStrategy = CompositingStrategy.Offscreen
}.drawWithCache {
    // Same scheme on height: each fade is capped at half the height so the top and bottom stops
    // cannot cross.
    val containerHeight = size.height / 2f
    val firstFadeHeightPx = topFadeHeight.toPx().coerceIn(0f..containerHeight)
    val lastFadeHeightPx = bottomFadeHeight.toPx().coerceIn(0f..containerHeight)
    // A 48px height with a 16px top fade puts the first opaque stop at 0.333.
    val firstFadeStopPosition = firstFadeHeightPx / size.height
    val lastFadeStopPosition = lastFadeHeightPx / size.height
    val brush = Brush.verticalGradient(
        colorStops = arrayOf(
            0f to Color(0x00FFFFFF),
            firstFadeStopPosition to Color.White,
            1f - lastFadeStopPosition to Color.White,
            1f to Color(0x00FFFFFF),
        ),
        tileMode = TileMode.Clamp
    )
    onDrawWithContent {
        drawContent()
        drawRect(brush, blendMode = BlendMode.DstIn)
    }
}

@Preview
@Composable
private fun PreviewRadialGradientFade() = ColorSchemeFlowColumnPreview(
    verticalSpacing = 8.dp,
    maxItemsPerColumn = 6
) {
    val shape: Shape = RoundedCornerShape(16.dp)
    // The fades are appended after clip, so they mask only the clipped content. The outer border
    // stays unfaded.
    val modifier = Modifier
        .border(4.dp, MaterialTheme.colorScheme.tertiary, shape)
        .clip(shape)
    Spacer(
        modifier = modifier
            .size(96.dp)
            .radialGradientFade(24.dp)
    )
    Spacer(
        modifier = modifier
            .size(96.dp)
            .radialGradientFade(8.dp)
    )
    Spacer(
        modifier = modifier
            .size(96.dp)
            .horizontalGradientFade(
                startFadeWidth = 32.dp
            )
    )
    Spacer(
        modifier = modifier
            .size(48.dp, 96.dp)
            .horizontalGradientFade(
                endFadeWidth = 32.dp
            )
    )
    Spacer(
        modifier = modifier
            .size(96.dp)
            .horizontalGradientFade(
                startFadeWidth = 32.dp,
                endFadeWidth = 16.dp
            )
    )
    Spacer(
        modifier = modifier
            .size(96.dp, 48.dp)
            .verticalGradientFade(
                topFadeHeight = 16.dp
            )
    )
}
