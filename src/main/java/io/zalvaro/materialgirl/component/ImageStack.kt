/*
 * Draws a list of painters as an overlapping stack: the first image sits at the left edge on top,
 * and each later one is shifted right and down, shrunk and drawn behind the one before. The layout
 * reads the available width from BoxWithConstraints. It hands that width and the image count to
 * the DevialetImageStack helpers in a fixed order, because each result feeds the next. Tint and
 * content scale are chosen per image through callbacks that take the image's index.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeFlowColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Previews seven identical icons in square, landscape and portrait boxes, to show how the stack
 * fits each aspect ratio.
 */
@Composable
private fun PreviewDevialetImageStack() {
    // The fraction is index/6, so with seven icons index 0 is pure red, index 3 is halfway (0.5)
    // and index 6 reaches the dark red stop.
    val colorFuncForNightIco: (Int) -> ColorFilter? = { index ->
        ColorFilter.tint(
            lerp(
                start = Color.Red,
                stop = Color(0xFF440000),
                fraction = index.toFloat() / 6,
            )
        )
    }
    ColorSchemeFlowColumnPreview(horizontalSpacing = 12.dp, verticalSpacing = 12.dp) {
        // square
        DevialetImageStack(
            Modifier
                .clip(DevialetTheme.shapes.modalShape)
                .background(DevialetTheme.colorScheme.backgroundNeutral100)
                .size(200.dp),
            painters = List(7) { painterResource(R.drawable.ico_night) },
            colorFilter = colorFuncForNightIco,
        )
        // landscape
        DevialetImageStack(
            Modifier
                .clip(DevialetTheme.shapes.modalShape)
                .background(DevialetTheme.colorScheme.backgroundNeutral100)
                .size(200.dp, 50.dp),
            painters = List(7) { painterResource(R.drawable.ico_night) },
            colorFilter = colorFuncForNightIco,
        )
        // portrait
        DevialetImageStack(
            Modifier
                .clip(DevialetTheme.shapes.modalShape)
                .background(DevialetTheme.colorScheme.backgroundNeutral100)
                .size(50.dp, 100.dp),
            painters = List(7) { painterResource(R.drawable.ico_night) },
            colorFilter = colorFuncForNightIco,
        )
    }
}

/**
 * Draws a stack of images
 *
 * @param modifier The modifier to be applied to the stack.
 * @param painters The list of [Painter]s to be displayed.
 * @param contentScale Individual scale to apply to each image.
 * @param colorFilter Individual [colorFilter] to apply to each image.
 */
@Composable
fun DevialetImageStack(
    modifier: Modifier = Modifier,
    painters: List<Painter>,
    contentScale: (Int) -> ContentScale = { ContentScale.Fit },
    colorFilter: (Int) -> ColorFilter? = { null },
) {
    // maxWidth from this scope drives the stack geometry. CenterStart centres items vertically
    // against the left edge, which is the point the offsets move away from.
    BoxWithConstraints(modifier, contentAlignment = Alignment.CenterStart) {
        // An empty list draws nothing, but the box still lays out with the given modifier.
        if (painters.isEmpty()) return@BoxWithConstraints
        // A single image fills the whole box and skips the stack geometry. Both callbacks receive
        // index 0.
        if (painters.size == 1) {
            Image(
                painter = painters.first(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = contentScale(0),
                colorFilter = colorFilter(0)
            )
            return@BoxWithConstraints
        }
        // The order matters: the item size uses the horizontal offset, and the vertical offset
        // uses both the size and the per-step shrink.
        val itemOffsetXMax = DevialetImageStack.computeItemOffsetX(painters.size, maxWidth)
        val itemSize = DevialetImageStack.computeItemSize(painters.size, maxWidth, itemOffsetXMax)
        val itemScaleDown = DevialetImageStack.computeItemScaleDown(painters.size)
        val itemOffsetY = DevialetImageStack.computeItemOffsetY(itemSize, itemScaleDown)
        // zIndex -index keeps earlier painters in front, and offsets grow linearly with index.
        // Scale shrinks each step by itemScaleDown; for example, at 0.1 the image at index 2 draws
        // at 0.8 without changing its layout size.
        painters.forEachIndexed { index, painter ->
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .zIndex(-index.toFloat())
                    .size(itemSize)
                    .offset(x = itemOffsetXMax * index, y = itemOffsetY * index)
                    .scale(1f - index * itemScaleDown),
                contentScale = contentScale(index),
                colorFilter = colorFilter(index),
            )
        }
    }
}
