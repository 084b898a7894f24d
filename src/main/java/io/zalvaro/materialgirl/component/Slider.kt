/*
 * Wraps the Material 3 slider as an integer slider: the caller holds the current Int value and
 * receives rounded new values through onValueChanged, so the component keeps no state of its own
 * beyond an animation. The thumb position is an animated float that follows value. An optional row
 * of labels above the track shows the range ends and the current value. Thumb, track, colors and
 * the disabled alpha default to the theme's own pieces, and thumb and track can be replaced.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeFlowColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlin.math.roundToInt

/**
 * The default steps of range.last - range.first - 1 puts a stop on every integer: for 0..100 it
 * gives 99 inner steps, so 101 positions from 0 to 100, and a custom range keeps that spacing
 * unless steps is overridden.
 */
@Composable
fun DevialetSlider(
    modifier: Modifier = Modifier,
    value: Int,
    range: IntRange = 0..100,
    steps: Int = range.last - range.first - 1,
    enabled: Boolean = true,
    thumb: @Composable (SliderState) -> Unit = {
        DevialetSlider.Thumb()
    },
    track: @Composable (SliderState) -> Unit = {
        DevialetSlider.Track(
            sliderState = it,
        )
    },
    valueLabel: @Composable ((Int) -> Unit)? = null,
    minValueLabel: @Composable ((Int) -> Unit)? = null,
    maxValueLabel: @Composable ((Int) -> Unit)? = null,
    onValueChanged: (Int) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null,
) {
    val haptics = LocalHapticFeedback.current
    // The slider is drawn from this animated float instead of value, so when value changes the
    // thumb glides to its new position while the value label shows the target at once.
    val animatedValue by animateFloatAsState(
        targetValue = value.toFloat(),
        label = "animatedSliderValue"
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label row is laid out only when at least one label is given, so a bare slider takes
        // no extra height.
        if (valueLabel != null || minValueLabel != null || maxValueLabel != null) {
            // IntrinsicSize.Min makes the row as tall as its tallest label, letting the centre box
            // fill that height while the side labels sit on the bottom edge; the widths 0.37, 0.25
            // and 0.37 add up to 0.99 of the row, so the slots do not overlap.
            Box(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth(0.37f),
                    contentAlignment = Alignment.BottomStart
                ) {
                    minValueLabel?.invoke(range.first)
                }

                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(0.25f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    valueLabel?.invoke(value)
                }

                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .fillMaxWidth(0.37f),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    maxValueLabel?.invoke(range.last)
                }
            }
        }

        val colors = DevialetTheme.colorScheme.slider
        // Disabled state is shown by fading the whole slider with the theme's disabled alpha.
        val alphaValue = if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha
        // The onValueChange lambda is remembered with value among its keys, so it is rebuilt
        // whenever value changes and its comparison always uses the current value.
        Slider(
            modifier = Modifier.alpha(alphaValue),
            value = animatedValue,
            onValueChange = remember(value, onValueChanged, haptics) {
                {
                    // Dragging reports fractional floats; the callback and haptic tick fire only
                    // when the rounded integer differs, e.g. with value 42, 42.4 rounds to 42 and
                    // is ignored, while 42.6 rounds to 43 and is sent.
                    if (it.roundToInt() != value){
                        onValueChanged(it.roundToInt())
                        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    }
                }
            },
            valueRange = range.first.toFloat() .. range.last.toFloat(),
            enabled = enabled,
            thumb = thumb,
            onValueChangeFinished = onValueChangeFinished,
            track = track,
            colors = colors,
            steps = steps
        )
    }
}

@Composable
@Preview(group = "DevialetSlider")
private fun PreviewDevialetSlider() = ColorSchemeFlowColumnPreview(
    verticalSpacing = 12.dp,
    horizontalSpacing = 12.dp,
) {
    // Previews the slider at 42 with all three labels; the callback does nothing, so dragging in
    // the preview does not move it.
    DevialetSlider(
        value = 42,
        onValueChanged = {
            // nothing
        },
        valueLabel = {
            DevialetSlider.ValueLabel("$it")
        },
        minValueLabel = {
            DevialetSlider.MinValueLabel("$it")
        },
        maxValueLabel = {
            DevialetSlider.MaxValueLabel("$it")
        },
    )
}
