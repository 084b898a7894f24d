/*
 * Draws expanding, fading rings behind a composable to signal an active state; the rings are full
 * circles or an arc. A single infinite transition drives one 0-to-1 progress value per pulse, and
 * each pulse is staggered within a shared cycle. The draw pass turns each progress value into a
 * ring radius, a stroke width and an alpha. The active flag is not applied directly: it is copied
 * into the draw flag only while every progress value is zero, so a burst already on screen
 * finishes before rings appear or vanish. The transition keeps running while inactive; only
 * drawing is skipped.
 */
package io.zalvaro.materialgirl.modifier

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Indicates an active state with few animated pulses emitted from the target UI component
 *
 * @param active describes if the indication should be drawn or not. A change is only applied
 * once no pulse is animating anymore.
 * @param pulseColor [Color] The color of the expanding pulse rings being projected
 * @param pulseRadius [Dp] The distance beyond the component's bounds to which the pulse will animate/expand to
 * @param pulseWidth The width each pulse ring grows to on the expanding animation
 * @param pulseSweep The pulse rings' arc as a pair of start angle and sweep angle
 * @param pulseBurst Number of consecutive pulses/waves launched for each animation cycle
 * @param pulseDuration The time it takes for each pulse to complete its animation cycle from start to end
 * @param pulseDelay The time delay between each pulse ring during its animation cycle
 */
fun Modifier.pulseIndication(
    active: Boolean = true,
    pulseColor: Color,
    pulseRadius: Dp,
    pulseWidth: Dp = 4.dp,
    pulseSweep: Pair<Float, Float> = 0f to 360f,
    pulseBurst: Int = 2,
    pulseDuration: Duration = 1000.milliseconds,
    pulseDelay: Duration = 300.milliseconds,
): Modifier = composed {

    // Durations are truncated to whole milliseconds because keyframe times are Int milliseconds.
    val pulseOnTime = pulseDuration.inWholeMilliseconds.toInt()
    val pulseOffTime = pulseDelay.inWholeMilliseconds.toInt()
    // One cycle holds all the staggered starts plus one full pulse, so the last pulse ends exactly
    // at the cycle end; with the defaults, 2 * 300 + 1000 = 1600 ms.
    val animationDurationMs = (pulseBurst * pulseOffTime) + pulseOnTime

    val animationState = rememberInfiniteTransition(label = "pulseTransition")
    // There is one animated value per pulse, all on the same transition clock; a pulseBurst of 0
    // yields an empty list, so nothing is drawn and the running check stays false.
    val animationValues = (0 until pulseBurst).map { animationStep ->
        // Slightly Stagger the animation
        val eachStartTime = (animationStep + 1) * pulseOffTime
        val eachEndTime = eachStartTime + pulseOnTime
        // With the defaults, pulse 0 runs from 300 to 1300 ms and pulse 1 from 600 to 1600 ms;
        // before its start a value stays at 0, and after its end it holds 1 until the cycle
        // restarts at 0.
        animationState.animateFloat(
            label = "pulseAnimation#$animationStep",
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    // Giving every pulse the same total duration keeps all values on one repeating
                    // cycle, so every value is 0 during the first pulseOffTime milliseconds of
                    // each cycle.
                    durationMillis = animationDurationMs
                    0f at eachStartTime
                    1f at eachEndTime
                },
                repeatMode = RepeatMode.Restart,
            )
        )
    }

    // Holds the latest active argument for the effect below, which is keyed on Unit and would
    // otherwise capture only the first value.
    val shouldDrawPulse = rememberUpdatedState(active)
    // This is the flag actually read while drawing; it starts from the first active value and
    // afterwards changes only in the effect below.
    val drawPulse = remember { mutableStateOf(shouldDrawPulse.value) }
    // A value held at 1 still counts as running, so this turns false only in the gap at the start
    // of each cycle before the first pulse begins. It is keyed on pulseBurst because the list it
    // reads changes size with it.
    val pulseAnimationRunning by remember(pulseBurst) {
        derivedStateOf {
            animationValues.any { it.value > 0f }
        }
    }

    // Each time the running state flips to false, the latest active value is committed. Because
    // drawPulse is read inside onDrawBehind, the change triggers a redraw.
    LaunchedEffect(Unit) {
        snapshotFlow { pulseAnimationRunning }.collect { pulseAnimationRunning ->
            if (!pulseAnimationRunning) {
                drawPulse.value = shouldDrawPulse.value
            }
        }
    }

    // The cache block reads only size and the captured parameters, so the radii and the brush are
    // rebuilt on resize; the animation values are read only inside onDrawBehind, once per frame.
    drawWithCache {
        val radialEasing = FastOutLinearInEasing
        val insideRadialEasing = LinearEasing
        val sweepingEasing = LinearOutSlowInEasing
        // Rings start at half the longer side; for a 16 dp square they begin at 8 dp and, with a
        // 16 dp pulseRadius, end at 24 dp.
        val initialRadius = size.maxDimension / 2
        val finalRadius = initialRadius + pulseRadius.toPx()

        // A sweep of 360 or more draws plain circles. Smaller sweeps get a white mask that fades
        // over 0.05 of a turn (18 degrees) at each end of the arc.
        val sweepBrush = if (pulseSweep.second < 360f) {
            val startSweep = pulseSweep.first % 360
            // An end that lands exactly on a full turn becomes 360 so that it stays in the
            // non-wrapping branch; for example, start 270 with sweep 90 gives an end of 360, not
            // 0.
            val endSweep = ((pulseSweep.first + pulseSweep.second) % 360).let { if (it == 0f) 360f else it }
            // Example: start 0 with sweep 90 is transparent up to 0, white from 0.05 to 0.2, and
            // transparent from 0.25 onward.
            if (startSweep < endSweep) {
                val sweepStartTransparentProgress = startSweep / 360
                val sweepStartFilledProgress = (sweepStartTransparentProgress + 0.05f)
                val sweepEndFilledProgress = endSweep / 360
                val sweepEndTransparentProgress = (sweepEndFilledProgress - 0.05f)
                Brush.sweepGradient(
                    0f to Color.Transparent,
                    sweepStartTransparentProgress to Color.Transparent,
                    sweepStartFilledProgress to Color.White,
                    sweepEndTransparentProgress to Color.White,
                    sweepEndFilledProgress to Color.Transparent,
                    1f to Color.Transparent,
                    center = size.center
                )
            } else {
                // This branch handles arcs that cross the 0-degree line. For example, start 300
                // with sweep 120 gives an end of 60: white from 0 to about 0.117, transparent from
                // about 0.167 to 0.833, then white again from about 0.883 to 1.
                val sweepEndProgress = endSweep / 360
                val sweepEndTransparentProgress = sweepEndProgress - 0.05f
                val sweepStartProgress = startSweep / 360
                val sweepStartTransparentProgress = sweepStartProgress + 0.05f

                Brush.sweepGradient(
                    0f to Color.White,
                    sweepEndTransparentProgress to Color.White,
                    sweepEndProgress to Color.Transparent,
                    sweepStartProgress to Color.Transparent,
                    sweepStartTransparentProgress to Color.White,
                    1f to Color.White,
                    center = size.center
                )
            }
        } else null

        onDrawBehind {
            if (!drawPulse.value) {
                return@onDrawBehind
            }

            // A value of 0 means the pulse has not started in this cycle, so it is skipped.
            animationValues.forEach { pulseAnimationState ->
                if (pulseAnimationState.value == 0f) return@forEach

                // Example at progress 0.5: alpha stays above 0.5 because its easing starts slowly,
                // the radius is halfway (16 dp in the example above), and the stroke width is past
                // half of pulseWidth because its easing starts fast. At progress 1 alpha reaches
                // 0, so the held end value draws nothing visible.
                val alpha = 1f - radialEasing.transform(pulseAnimationState.value)
                val radius = lerp(
                    start = initialRadius,
                    stop = finalRadius,
                    fraction = insideRadialEasing.transform(pulseAnimationState.value)
                )
                val diameter = radius * 2
                val sweepWidth =
                    lerp(
                        start = 0f,
                        stop = pulseWidth.toPx(),
                        fraction = sweepingEasing.transform(pulseAnimationState.value)
                    )

                if (sweepBrush != null) {
                    val brushAlpha = alpha
                    // The brush only decides where the arc is visible. The tint, with its default
                    // SrcIn blend, recolours the white parts with pulseColor, whose own alpha is
                    // replaced by the fade alpha. The stroke is centred on the radius, so half of
                    // its width lies inside the ring.
                    drawArc(
                        brush = sweepBrush,
                        startAngle = pulseSweep.first,
                        sweepAngle = pulseSweep.second,
                        useCenter = false,
                        topLeft = Offset(
                            x = this.center.x - radius,
                            y = this.center.y - radius
                        ),
                        size = Size(
                            width = diameter,
                            height = diameter
                        ),
                        style = Stroke(width = sweepWidth),
                        colorFilter = ColorFilter.tint(pulseColor.copy(alpha = brushAlpha))
                    )
                } else {
                    // Full rings skip the mask and apply the fade through the alpha argument
                    // instead.
                    drawCircle(
                        color = pulseColor,
                        radius = radius,
                        center = this.center,
                        alpha = alpha,
                        style = Stroke(width = sweepWidth)
                    )
                }
            }
        }
    }
}

/**
 * Preview with a tap-to-toggle label; starting or stopping takes effect only at the next gap
 * between bursts.
 */
@Preview
@Composable
private fun PreviewPulseIndication() = DevialetTheme(colorScheme = DevialetColorScheme.dark) {
    var active by remember { mutableStateOf(true) }
    val pulseColor = DevialetTheme.colorScheme.backgroundActive
    val backgroungColor = DevialetTheme.colorScheme.pageBackgroundMain

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroungColor)
            .statusBarsPadding()
    ) {
        Box(
            modifier = Modifier.align(Alignment.TopCenter)
        ) {
            BasicText(
                text = "Toggle start/stop",
                modifier = Modifier.clickable { active = !active }
            )
        }
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .pulseIndication(
                    active = active,
                    pulseRadius = 16.dp,
                    pulseColor = pulseColor,
                )
        ) {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .background(shape = CircleShape, color = pulseColor)
            )
        }
    }
}
