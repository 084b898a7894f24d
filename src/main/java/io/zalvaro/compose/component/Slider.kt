/*
 * Wraps the Material 3 slider so that callers work only in whole Int values. The Int value is
 * animated as a Float to place the thumb, and the IntRange becomes a Float value range. Drag
 * changes are rounded and passed on only when the whole number differs from the current value,
 * each with a haptic tick. The default thumb and track use the theme's slider colors.
 */
package io.zalvaro.compose.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.tooling.preview.Preview
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import kotlin.math.roundToInt

@Preview(showBackground = true)
@Composable
private fun PreviewBalanceSlider() {
    // Preview state starts at 40, and the callback writes each reported value back, so the preview
    // slider follows a drag.
    val previewValue = remember { mutableIntStateOf(40) }
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DevialetTheme.colorScheme.screenBackground),
            contentAlignment = Alignment.TopStart
        ) {
            // With range -100..100 and 18 steps there are 20 equal intervals, so the stops fall
            // every 10 units: -100, -90, …, 100.
            DevialetSlider(
                modifier = Modifier.fillMaxWidth(),
                value = previewValue.intValue,
                range = -100..100,
                steps = 18,
                onValueChanged = { previewValue.intValue = it }
            )
        }
    }
}

@Composable
fun DevialetSlider(
    modifier: Modifier = Modifier,
    value: Int,
    range: IntRange,
    steps: Int,
    enabled: Boolean = true,
    thumb: @Composable (SliderState) -> Unit = {
        SliderDefaults.Thumb(
            interactionSource = remember { MutableInteractionSource() },
            colors = DevialetSliderDefaults.colors()
        )
    },
    track: @Composable (SliderState) -> Unit = {
        SliderDefaults.Track(sliderState = it, colors = DevialetSliderDefaults.colors())
    },
    onValueChanged: (Int) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null,
) {
    // The Material slider is fed this eased Float, not the raw Int, so a changed value glides to
    // its new spot and may pass through fractional values on the way.
    val animatedValue by animateFloatAsState(value.toFloat(), label = "animatedSliderValue")
    val haptic = LocalHapticFeedback.current
    val colors = DevialetSliderDefaults.colors()

    // Only whole-value changes are reported, each with a haptic tick
    val wrappedOnValueChange = remember(value, onValueChanged, haptic) {
        { newValue: Float ->
            if (newValue.roundToInt() != value) {
                // Because value is a remember key, the comparison always uses the current value.
                // For example, with value 40, a drag to 44.6 rounds to 45 and is sent, while 40.3
                // rounds to 40 and is dropped.
                onValueChanged(newValue.roundToInt())
                // The haptic follows the report, so there is exactly one tick per changed whole
                // value and none for movement within the same integer.
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }
    }

    // steps is passed through unchanged, so it decides whether the stops fall on whole numbers.
    // Stops that fall between integers are rounded before they are reported.
    Slider(
        value = animatedValue,
        onValueChange = wrappedOnValueChange,
        modifier = modifier,
        enabled = enabled,
        valueRange = range.first.toFloat()..range.last.toFloat(),
        steps = steps,
        onValueChangeFinished = onValueChangeFinished,
        colors = colors,
        thumb = thumb,
        track = track,
    )
}
