package io.zalvaro.materialgirl.component

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.BottomCenter
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeFlowColumnPreview
import io.zalvaro.materialgirl.common.radiansToDegrees
import io.zalvaro.materialgirl.common.ratio
import io.zalvaro.materialgirl.common.segmentAngle
import io.zalvaro.materialgirl.modifier.draggableZ
import io.zalvaro.materialgirl.modifier.pulseIndication
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

@PreviewColorSchemes
@WithComponentOverlays
@Composable
private fun PreviewDevialetKnob() {
    ColorSchemeFlowColumnPreview(
        horizontalSpacing = 40.dp,
        verticalSpacing = 40.dp,
    ) {
        DevialetKnob(selectedValue = 25f) {}
    }
}

/**
 * A Knob is a circular gauge that uses a drag gesture to change the selected value.
 *
 * @param modifier a [Modifier] for this composable.
 * @param selectedValue The currently selected value, or null to disable the knob.
 * @param valueRange The range of selectable values for this component (used for normalizing).
 * @param maxValue The maximum selectable value (defaults to valueRange.endInclusive).
 * @param withPulse Whether the pulse should be displayed.
 * @param valueDisplay A composable to display the current value (optional).
 * @param illustration A composable displayed in the center of the knob.
 * @param interactionSource The [MutableInteractionSource] used for the drag gesture.
 * @param onValueChanged A callback to be notified when the value changes. Called with the new value.
 * Usage for a pure in-memory scenario:
 * ```
 * var value by remember { mutableStateOf(5f) }
 *  DevialetKnob(
 *      selectedValue = value,
 *      onValueChanged = { value = it }
 *  )
 * ```
 */
@Composable
fun DevialetKnob(
    modifier: Modifier = Modifier,
    selectedValue: Float?,
    valueRange: ClosedFloatingPointRange<Float> = 0f..100f,
    maxValue: Float = valueRange.endInclusive,
    withPulse: Boolean = false,
    valueDisplay: @Composable BoxScope.(Float) -> Unit = { DevialetKnob.IntValue(it) },
    illustration: @Composable BoxScope.() -> Unit = {
        DevialetKnob.Image(painterResource(R.drawable.ico_power))
    },
    interactionSource: MutableInteractionSource? = null,
    onValueChanged: (Float) -> Unit,
) {
    val hasSelectedValue = selectedValue != null
    // A null value still draws the gauge at the range start, while drag and the value display are
    // turned off through hasSelectedValue.
    val selectedValueValue = selectedValue ?: valueRange.start
    // The maxValue cap is applied before the range clamp, so a maxValue above
    // valueRange.endInclusive has no effect and one below valueRange.start pins the value to the
    // start.
    val normalizedSelected = selectedValueValue
        .coerceAtMost(maxValue)
        .coerceIn(valueRange)
    // Clamped like the selected value so the max sweep never runs past the gauge ends.
    val normalizedMax = maxValue.coerceIn(valueRange)
    BoxWithConstraints(modifier = modifier) {
        // Recomputed only when the available width changes.
        val segmentAngle = remember(maxWidth) { segmentAngle(80f, maxWidth.value).radiansToDegrees() }
        val startAngle = remember(segmentAngle) {
            // Half the gap is added past 90° so the gap is split evenly on both sides of it.
            segmentAngle.div(2f).plus(90f)
        }
        // This is the sweep length, not an end position: a 60° gap leaves a 300° sweep.
        val endAngle = remember(segmentAngle) { 360f - segmentAngle }
        val maxSweepAngle = remember(endAngle, normalizedMax, valueRange) {
            ratio(normalizedMax, valueRange) * endAngle
        }
        // A non-bouncy spring does not overshoot its target, so the arc never briefly passes the
        // max sweep.
        val animatedSweepAngle = animateFloatAsState(
            targetValue = ratio(normalizedSelected, valueRange) * endAngle,
            animationSpec = spring(
                stiffness = Spring.StiffnessHigh,
                dampingRatio = Spring.DampingRatioNoBouncy,
            ),
            label = "selectedSweepAnimation",
        )
        DevialetKnob.Gauge(
            modifier = Modifier.fillMaxSize()
                .pulseIndication(
                    withPulse,
                    DevialetTheme.colorScheme.borderNeutral300,
                    150.dp,
                    pulseSweep = startAngle to endAngle,
                    pulseBurst = 2,
                )
                .draggableZ(
                    cancelRadius = 24.dp,
                    interactionSource = interactionSource,
                    enabled = hasSelectedValue,
                    onDrag = { deltaInDegrees ->
                        val offsetRatio = deltaInDegrees / endAngle
                        val dragIncrement = offsetRatio * (valueRange.endInclusive - valueRange.start)
                        val newSelectedValue = (normalizedSelected + dragIncrement)
                            .coerceAtMost(maxValue)
                            .coerceIn(valueRange)
                        if (newSelectedValue != selectedValue) {
                            // Compared with the raw selectedValue, so an unchanged value is not
                            // reported again.
                            onValueChanged(newSelectedValue)
                        }
                    },
                ),
            withGrabber = hasSelectedValue,
            trackStart = startAngle,
            trackSweep = endAngle,
            selectableTrackSweep = maxSweepAngle,
            selectedSweep = { animatedSweepAngle.value },
        )
        val animatedAppearance = animateFloatAsState(
            targetValue = if (hasSelectedValue) 1f else 0f,
            label = "valueDisplayAlpha",
        )
        Box(
            modifier = Modifier
                .align(BottomCenter)
                .graphicsLayer {
                    alpha = animatedAppearance.value
                    // Shifted down by half its own height so the display sits centred on the
                    // bottom edge.
                    translationY = size.height / 2f
                },
        ) {
            valueDisplay(normalizedSelected)
        }
        // The negative zIndex draws the illustration behind the gauge, inset by the track gap and
        // clipped to a circle.
        Box(
            modifier = Modifier
                .zIndex(Float.NEGATIVE_INFINITY)
                .fillMaxSize()
                .padding(DevialetTheme.shapes.volumeControllerGaugeTrackandWheelGap)
                .clip(CircleShape),
            contentAlignment = Center,
            content = illustration,
        )
    }
}
