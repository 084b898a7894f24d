/*
 * Provides the composable pieces of a circular volume-style knob. Text readouts show a value as a
 * rounded integer, a signed decibel figure or a muted string. Image shows a painter whose radial
 * fade animates when its radius changes. Gauge draws the wheel, the grabber and three stacked
 * arcs. Gauge's angles are in degrees measured clockwise from the positive x axis, and every arc
 * starts at trackStart.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.degreesToRadians
import io.zalvaro.materialgirl.modifier.radialGradientFade
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

object DevialetKnob {

    @Composable
    fun IntValue(value: Float) {
        Text(
            text = value.roundToInt().toString(),
            textAlign = TextAlign.Center,
            style = DevialetTheme.typography.volumeControllerTitle,
        )
    }

    @Composable
    fun DecibelValue(value: Float) {
        // Rounding happens once, so the sign and the magnitude agree: for example, -3.6 becomes -4
        // and shows as "–", "04", "dB", while -0.4 rounds to 0 and shows "+00".
        val rounded = value.roundToInt()
        // Forcing left-to-right keeps the order sign, digits, "dB" even under a right-to-left
        // locale.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Ltr,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Zero counts as positive. The sign uses the smaller decibel style and is centred
                // vertically rather than aligned to the baseline.
                Text(
                    text = if (rounded >= 0) "+" else "–",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = DevialetTheme.typography.volumeControllerAstraDecibels,
                )
                // padStart only adds zeros up to two characters, so 7 becomes "07" and 123 stays
                // "123".
                Text(
                    text = abs(rounded)
                        .toString()
                        .padStart(2, '0'),
                    modifier = Modifier.alignByBaseline(),
                    style = DevialetTheme.typography.volumeControllerTitle,
                )
                // The digits and "dB" align by baseline inside the Row, so the two text sizes
                // share one baseline.
                Text(
                    text = "dB",
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .alignByBaseline(),
                    style = DevialetTheme.typography.volumeControllerAstraDecibels,
                )
            }
        }
    }

    @Composable
    fun Value(value: String) {
        Text(
            text = value,
            textAlign = TextAlign.Center,
            style = DevialetTheme.typography.volumeControllerMutedTitle,
        )
    }

    @Composable
    fun Image(painter: Painter, fadeRadius: Dp = 40.dp) {
        // The fade radius is animated as a Dp, so a new fadeRadius glides from the previous radius
        // instead of jumping.
        val fadeAnimation =
            animateValueAsState(
                targetValue = fadeRadius,
                typeConverter = Dp.VectorConverter,
                label = "fadeAnimation",
            )

        // The image is decorative, with no content description, and it fills its parent while Fit
        // keeps its aspect ratio.
        androidx.compose.foundation.Image(
            painter = painter,
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxSize()
                    .radialGradientFade(fadeAnimation.value),
            contentScale = ContentScale.Fit,
        )
    }

    @Composable
    internal fun Gauge(
        modifier: Modifier = Modifier,
        withGrabber: Boolean,
        trackStart: Float,
        trackSweep: Float,
        selectableTrackSweep: Float,
        selectedSweep: () -> Float,
    ) {
        val density = LocalDensity.current
        val colorScheme = DevialetTheme.colorScheme
        val shapes = DevialetTheme.shapes
        // Shape sizes are converted to pixels once and converted again only when the keys change.
        val wheelThickness =
            remember(shapes, density) { with(density) { shapes.volumeControllerWheelThickness.toPx() } }
        val indicatorPadding =
            remember(shapes, density) { with(density) { shapes.volumeControllerGaugeTrackandWheelGap.toPx() } }
        val wheelStroke =
            remember(wheelThickness) { Stroke(width = wheelThickness) }
        // This is the inset from the canvas edge to the centre line of the wheel stroke: the gap
        // plus half the stroke width.
        val indicatorPaddingFromCenter =
            indicatorPadding + wheelThickness / 2
        // Half the grabber size gives a radius for drawCircle.
        val grabberDimension =
            remember(shapes, density) { with(density) { shapes.volumeControllerGrabberSize.toPx() } / 2 }
        // The grabber scale goes between 0 and 1, so toggling withGrabber grows or shrinks the dot
        // instead of popping it.
        val grabberAnimation = animateFloatAsState(
            targetValue = if (withGrabber) 1f else 0f,
            label = "grabberScale",
        )

        // A dashed, round-capped stroke marks the part of the track beyond the selectable sweep.
        val unreachableZoneStyle = remember(shapes) {
            with(density) {
                Stroke(
                    width = shapes.volumeControllerNightModeUnreachableZoneThickness.toPx(),
                    cap = StrokeCap.Round,
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(
                            shapes.volumeControllerNightModeUnreachableZoneDash.toPx(),
                            shapes.volumeControllerNightModeUnreachableZoneDashGap.toPx(),
                        ),
                        0f,
                    ),
                )
            }
        }

        val trackZoneStyle = remember(shapes) {
            with(density) {
                Stroke(
                    width = shapes.volumeControllerGaugeTrackThickness.toPx(),
                    cap = StrokeCap.Round,
                )
            }
        }
        val indicatorStyle = remember(shapes) {
            with(density) {
                Stroke(
                    width = shapes.volumeControllerGaugeIndicatorThickness.toPx(),
                    cap = StrokeCap.Round,
                )
            }
        }
        Canvas(modifier) {
            // For example, with a 200 px width, an 8 px gap and a 10 px wheel, the inset is 13, so
            // the radius is 87.
            val radius = size.width / 2 - indicatorPaddingFromCenter
            drawCircle(
                color = colorScheme.backgroundNeutral200,
                radius = radius,
                style = wheelStroke,
            )

            // Grabber sits on the wheel at the end of the selected sweep
            val indicatorRadians = (trackStart + selectedSweep()).degreesToRadians()
            // Screen y grows downward, so cos and sin follow drawArc's clockwise convention. For
            // example, 135 + 90 = 225° puts the grabber up and to the left of centre.
            val indicatorX = center.x + radius * cos(indicatorRadians)
            val indicatorY = center.y + radius * sin(indicatorRadians)
            drawCircle(
                color = colorScheme.iconPrimary,
                radius = grabberDimension * grabberAnimation.value,
                center = Offset(indicatorX, indicatorY),
            )
            // The arcs use the full canvas bounds, so they lie outside the inset wheel. They are
            // drawn in order: dashed full sweep, then the selectable sweep, then the selection.
            // Each later arc covers the start of the earlier ones.
            drawArc(
                color = colorScheme.borderNeutral200,
                startAngle = trackStart,
                sweepAngle = trackSweep,
                useCenter = false,
                style = unreachableZoneStyle,
            )
            // For example, with a trackSweep of 270 and a selectableTrackSweep of 200, only the
            // last 70° stays dashed.
            drawArc(
                color = colorScheme.borderNeutral100,
                startAngle = trackStart,
                sweepAngle = selectableTrackSweep,
                useCenter = false,
                style = trackZoneStyle,
            )
            // selectedSweep is called inside the draw block, so Compose state it reads invalidates
            // drawing rather than recomposing.
            drawArc(
                color = colorScheme.backgroundBold,
                startAngle = trackStart,
                sweepAngle = selectedSweep(),
                useCenter = false,
                style = indicatorStyle,
            )
        }
    }
}
