package io.zalvaro.materialgirl.modifier

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview

@Preview
@Composable
private fun PreviewBorders() = ColorSchemeColumnPreview(
    spacing = 12.dp
) {
    Spacer(
        modifier = Modifier
            .size(128.dp)
            .dashedBorder(
                color = MaterialTheme.colorScheme.secondary,
                dashThickness = 2.dp,
            )
    )
    Spacer(
        modifier = Modifier
            .size(128.dp)
            .dashedBorder(
                color = MaterialTheme.colorScheme.secondary,
                dashThickness = 8.dp,
                dashLength = 16.dp,
                dashSpacing = 4.dp,
                shape = CircleShape,
            )
    )
    Spacer(
        modifier = Modifier
            .size(128.dp)
            .dashedBorder(
                color = MaterialTheme.colorScheme.tertiary,
                dashThickness = 4.dp,
                dashLength = 4.dp,
                dashSpacing = 4.dp,
            )
    )
    Spacer(
        modifier = Modifier
            .size(128.dp)
            .dashedBorder(
                color = MaterialTheme.colorScheme.secondary,
                dashThickness = 8.dp,
                dashLength = 16.dp,
                dashSpacing = 4.dp,
            )
    )
}

/**
 * Creates a dashed border around the composable.
 *
 * @param color The color of the border as a [Color] instance.
 * @param dashThickness The thickness of the dashed border in [Dp] units.
 * @param dashLength The length of each dash in [Dp] units. Default value is 4.dp.
 * @param dashSpacing The space between each dash in [Dp] units. Default value is 8.dp.
 * @param shape Shape for the border. Default is [RectangleShape].
 * @return [Modifier] that applies a dashed border to the composable.
 *
 */
fun Modifier.dashedBorder(
    color: Color,
    dashThickness: Dp,
    dashLength: Dp = 4.dp,
    dashSpacing: Dp = 8.dp,
    shape: Shape = RectangleShape
): Modifier = drawWithCache {
    // The outline and stroke live in the cache block, so they are rebuilt only when size or
    // density-dependent state changes, not on every frame.
    val outline = shape.createOutline(size, layoutDirection, Density(density))
    // The stroke is centered on the outline, so half the thickness lies outside the bounds. Round
    // caps lengthen each dash by the thickness and shorten each gap by the same amount: 4.dp
    // dashes, 8.dp spacing and 2.dp thickness draw 6.dp dashes with 6.dp gaps. Spacing at or below
    // the thickness closes the gaps.
    val stroke = Stroke(
        width = dashThickness.toPx(), cap = StrokeCap.Round,
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(
                dashLength.toPx(), dashSpacing.toPx()
            )
        )
    )
    onDrawWithContent {
        // Content is drawn first, so the border paints over it.
        drawContent()
        drawOutline(
            outline, color, style = stroke
        )
    }
}

/**
 * Creates a bottom border for a Composable.
 *
 * @param color The color of the border as a [Color] instance.
 * @param thickness The thickness of the border in [Dp] units.
 * @param cap The stroke cap of the border.
 * It can be either [StrokeCap.Butt], [StrokeCap.Round], or [StrokeCap.Square]. Default value is [StrokeCap.Butt].
 * @return [Modifier] that applies a bottom border to the composable.
 *
 */
fun Modifier.bottomBorder(
    color: Color,
    thickness: Dp,
    cap: StrokeCap = StrokeCap.Butt,
) = drawBehind {
    val borderSize = thickness.toPx()
    // Moves the line up by half its width so the whole stroke stays inside the bounds. A 4px
    // thickness on a 100px height draws at y=98, covering 98±2.
    val height = size.height - borderSize / 2
    drawLine(
        color,
        Offset(0f, height),
        Offset(size.width, height),
        strokeWidth = borderSize,
        cap = cap,
    )
}
