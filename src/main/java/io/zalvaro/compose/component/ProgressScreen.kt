/*
 * Shows a centered circular progress indicator with an optional pulsing, uppercased message,
 * layered over a disk that grows from the center until it covers the whole area.
 * DevialetProgressScreen stacks the foreground column above DiskProgressIndicator by zIndex. The
 * disk composable measures its bounds, derives a target radius, and animates an Animatable radius
 * that its Canvas reads when drawing. In preview mode the disk animation restarts forever so it
 * stays visible.
 */
package io.zalvaro.compose.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.animation.core.Easing
import io.zalvaro.compose.animation.oscillateFloat
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import kotlin.math.hypot

/**
 * A Devialet progress screen, with a disk progress background.
 */
@Composable
public fun DevialetProgressScreen(
    modifier: Modifier = Modifier,
    message: String? = null,
) {
    Box(modifier = modifier) {
        // The disk is declared after this column, so without zIndex 1f here and -1f on the disk,
        // the disk would be drawn over the spinner and text.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .zIndex(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            DevialetCircularProgress(
                modifier = Modifier.size(92.dp),
                strokeWidth = DevialetCircularProgressDefaults.strokeThin,
            )

            // The infinite transition exists only while a message is shown, so no fade animation
            // runs without text.
            if (message != null) {
                val infiniteTransition = rememberInfiniteTransition(label = "progressMessage")

                // The oscillating value feeds Modifier.alpha below, making the message fade in and
                // out.
                val alpha by infiniteTransition.oscillateFloat(
                    3000,
                    2000,
                    label = "alpha",
                )

                Text(
                    text = message.uppercase(),
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .alpha(alpha),
                    style = DevialetTheme.typography.section,
                    color = DevialetTheme.colorScheme.content,
                    textAlign = TextAlign.Center,
                )
            }
        }

        DiskProgressIndicator(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(-1f),
        )
    }
}

@Composable
private fun DiskProgressIndicator(
    modifier: Modifier = Modifier,
    animationDurationMs: Int = 8000,
    animationDelayMs: Int = 0,
    animationEasing: Easing = DevialetProgressScreenDefaults.diskAnimationEasing,
) {
    BoxWithConstraints(modifier = modifier) {
        val isInPreviewMode = LocalInspectionMode.current
        val density = LocalDensity.current
        val color = DevialetTheme.colorScheme.neutralLowContrast
        // Half the diagonal, so the disk ends up covering the whole area
        val targetRadius = remember(density, maxWidth, maxHeight) {
            // For a 300 x 400 px area the diagonal is 500 px, giving a 250 px radius that reaches
            // every corner from the center. The value is recomputed when density or the
            // constraints change.
            val pathRadius = hypot(
                x = with(density) { maxWidth.toPx() }.toDouble(),
                y = with(density) { maxHeight.toPx() }.toDouble(),
            ) / 2

            pathRadius.toFloat()
        }

        // Keyed on targetRadius, so a size change creates a fresh Animatable at 0. Because
        // LaunchedEffect is keyed on that instance, the old animation is cancelled and the disk
        // regrows from zero to the new radius.
        val diskRadius = remember(targetRadius) { Animatable(0f) }
        LaunchedEffect(diskRadius) {
            val animationSpec = tween<Float>(
                durationMillis = animationDurationMs,
                delayMillis = animationDelayMs,
                easing = animationEasing,
            )
            // animateTo suspends until done. Outside preview the disk stops at targetRadius and
            // stays there. In preview, Restart jumps back to 0 on each repeat.
            diskRadius.animateTo(
                targetValue = targetRadius,
                animationSpec = if (isInPreviewMode) infiniteRepeatable(animationSpec, RepeatMode.Restart) else animationSpec,
            )
        }

        Canvas(modifier = Modifier.fillMaxSize()) {
            // Reading diskRadius.value inside the draw block ties the circle to the animation
            // frames.
            drawCircle(color = color, radius = diskRadius.value, center = center)
        }
    }
}

/**
 * Uses the light scheme and no message, so only the spinner and the disk are rendered.
 */
@Preview
@Composable
private fun Preview() {
    DevialetTheme(colorScheme = DevialetColorScheme.light) {
        DevialetProgressScreen()
    }
}
