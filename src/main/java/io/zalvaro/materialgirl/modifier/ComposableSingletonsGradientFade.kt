/*
 * Builds a gallery of gradient-fade cases, each a header followed by a cyan box with a dashed
 * outline. Every box chains dashedBorder, then the fade, then background. That order places the
 * fade around the cyan fill, while the outline sits outside the fade and still marks the box's
 * full bounds. The cases vary the radial end radius (fixed, infinite, zero and animated), the
 * box's aspect ratio, and the fade length at each edge for the horizontal and vertical fades. The
 * FlowColumnScope receiver means the caller must run it inside a FlowColumn, which wraps the
 * sections into columns.
 */
package io.zalvaro.materialgirl.modifier

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * The 150 dp square has a 75 dp half-width, so a 40 dp radius ends well inside the box, while
 * Dp.Infinity and 0 dp test the two ends of the range. The animated radius moves linearly from 20
 * dp to 0 dp in 1000 ms and, with RepeatMode.Reverse, back again, so one cycle takes 2000 ms and
 * reads 10 dp at 500 ms. Because pulse is read while the chain is built, this content recomposes
 * as pulse changes. The 50/50 fades leave 100 dp of the 200 dp width unfaded, and 50 dp of the 150
 * dp height.
 */
internal val gradientFadePreviewContent: @Composable FlowColumnScope.() -> Unit = { // FlowColumnScope

    DevialetHeader(title = "Radial: 40dp radius")
    Box(
        modifier = Modifier
            .size(150.dp)
            .dashedBorder(color = DevialetTheme.colorScheme.borderNeutral200, strokeWidth = 2.dp)
            .radialGradientFade(endRadius = 40.dp)
            .background(color = Color.Cyan)
    )

    DevialetHeader(title = "Radial infinite radius")
    Box(
        modifier = Modifier
            .size(150.dp)
            .dashedBorder(color = DevialetTheme.colorScheme.borderNeutral200, strokeWidth = 2.dp)
            .radialGradientFade(endRadius = Dp.Infinity)
            .background(color = Color.Cyan)
    )

    DevialetHeader(title = "Radial: 0dp radius")
    Box(
        modifier = Modifier
            .size(150.dp)
            .dashedBorder(color = DevialetTheme.colorScheme.borderNeutral200, strokeWidth = 2.dp)
            .radialGradientFade(endRadius = 0.dp)
            .background(color = Color.Cyan)
    )

    DevialetHeader(title = "Radial: animated")
    val transition = rememberInfiniteTransition(label = "pulseTransition")
    val pulse by transition.animateValue(
        initialValue = 20.dp,
        targetValue = 0.dp,
        typeConverter = Dp.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "pulse"
    )
    Box(
        modifier = Modifier
            .size(150.dp)
            .dashedBorder(color = DevialetTheme.colorScheme.borderNeutral200, strokeWidth = 2.dp)
            .radialGradientFade(endRadius = pulse)
            .background(color = Color.Cyan)
    )

    DevialetHeader(title = "Radial: width < height")
    Box(
        modifier = Modifier
            .size(150.dp, 200.dp)
            .dashedBorder(color = DevialetTheme.colorScheme.borderNeutral200, strokeWidth = 2.dp)
            .radialGradientFade(endRadius = 40.dp)
            .background(color = Color.Cyan)
    )

    DevialetHeader(title = "Radial: width > height")
    Box(
        modifier = Modifier
            .size(200.dp, 150.dp)
            .dashedBorder(color = DevialetTheme.colorScheme.borderNeutral200, strokeWidth = 2.dp)
            .radialGradientFade(endRadius = 40.dp)
            .background(color = Color.Cyan)
    )

    DevialetHeader(title = "Horizontal: 50dp/50dp")
    Box(
        modifier = Modifier
            .size(200.dp, 50.dp)
            .dashedBorder(color = DevialetTheme.colorScheme.borderNeutral200, strokeWidth = 2.dp)
            .horizontalGradientFade(leftFadeLength = 50.dp, rightFadeLength = 50.dp)
            .background(color = Color.Cyan)
    )

    DevialetHeader(title = "Horizontal: 50dp/0dp")
    Box(
        modifier = Modifier
            .size(200.dp, 50.dp)
            .dashedBorder(color = DevialetTheme.colorScheme.borderNeutral200, strokeWidth = 2.dp)
            .horizontalGradientFade(leftFadeLength = 50.dp, rightFadeLength = 0.dp)
            .background(color = Color.Cyan)
    )

    DevialetHeader(title = "Horizontal: 0dp/50dp")
    Box(
        modifier = Modifier
            .size(200.dp, 50.dp)
            .dashedBorder(color = DevialetTheme.colorScheme.borderNeutral200, strokeWidth = 2.dp)
            .horizontalGradientFade(leftFadeLength = 0.dp, rightFadeLength = 50.dp)
            .background(color = Color.Cyan)
    )

    DevialetHeader(title = "Vertical: 50dp/50dp")
    Box(
        modifier = Modifier
            .size(200.dp, 150.dp)
            .dashedBorder(color = DevialetTheme.colorScheme.borderNeutral200, strokeWidth = 2.dp)
            .verticalGradientFade(topFadeLength = 50.dp, bottomFadeLength = 50.dp)
            .background(color = Color.Cyan)
    )

    DevialetHeader(title = "Horizontal: 50dp/0dp")
    Box(
        modifier = Modifier
            .size(200.dp, 150.dp)
            .dashedBorder(color = DevialetTheme.colorScheme.borderNeutral200, strokeWidth = 2.dp)
            .verticalGradientFade(topFadeLength = 50.dp, bottomFadeLength = 0.dp)
            .background(color = Color.Cyan)
    )

    DevialetHeader(title = "Horizontal: 0dp/50dp")
    Box(
        modifier = Modifier
            .size(200.dp, 150.dp)
            .dashedBorder(color = DevialetTheme.colorScheme.borderNeutral200, strokeWidth = 2.dp)
            .verticalGradientFade(topFadeLength = 0.dp, bottomFadeLength = 50.dp)
            .background(color = Color.Cyan)
    )
}
