/*
 * Supplies ready-made composable lambdas for the thumb, value-label and track slots of
 * DevialetSlider, plus a preview block that lays out a column of sliders using them. The thumb
 * lambdas take a SliderState but ignore it, while the label lambdas take the current Int and
 * render it through DevialetSlider's label composables. In sliderPreviews most sliders come in
 * enabled/disabled pairs that read and write one remembered Int, so dragging the enabled slider
 * also moves its disabled twin.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.modifier.dashedBorder
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Holds every slot lambda as a single instance, so each preview slider gets the same lambda object
 * on every recomposition instead of a new one.
 */
object ComposableSingletonsSliderKt {
    // Start of preview blocks

    // Large Thumbs
    internal val checkThumb1: @Composable (state: SliderState) -> Unit = {
        DevialetSlider.Thumb(painter = painterResource(id = R.drawable.ico_check))
    }
    /**
     * Same drawable as checkThumb1, but passed to the disabled slider of the large-thumb pair.
     */
    internal val checkThumb2: @Composable (state: SliderState) -> Unit = {
        DevialetSlider.Thumb(painter = painterResource(id = R.drawable.ico_check))
    }
    // Small Thumbs
    internal val smallThumb1: @Composable (state: SliderState) -> Unit = {
        DevialetSlider.SmallThumb()
    }
    /**
     * Same as smallThumb1, but passed to the disabled slider of the small-thumb pair.
     */
    internal val smallThumb2: @Composable (state: SliderState) -> Unit = {
        DevialetSlider.SmallThumb()
    }
    // Value Labels when dragging
    internal val valueLabel1: @Composable (value: Int) -> Unit = { value ->
        DevialetSlider.ValueLabel(text = "$value")
    }
    /**
     * Fills the beginTimeValue slot of the stepsVal slider, turning the Int it receives into text,
     * for example 0 becomes "0".
     */
    internal val minValueLabel1: @Composable (value: Int) -> Unit = { value ->
        DevialetSlider.MinValueLabel(text = "$value")
    }
    /**
     * Fills the endTimeValue slot of the stepsVal slider, formatting its Int argument the same way
     * as minValueLabel1.
     */
    internal val maxValueLabel1: @Composable (value: Int) -> Unit = { value ->
        DevialetSlider.MaxValueLabel(text = "$value")
    }
    /**
     * Fills the valueString slot of the stepsVal2 slider, which passes no step argument and so
     * relies on DevialetSlider's default.
     */
    internal val valueLabel2: @Composable (value: Int) -> Unit = { value ->
        DevialetSlider.ValueLabel(text = "$value")
    }
    /**
     * Uses the implicit parameter and never reads it, so the label stays "Min" whatever value it
     * is given.
     */
    internal val minTextLabel: @Composable (value: Int) -> Unit = {
        DevialetSlider.MinValueLabel(text = "Min")
    }
    /**
     * Like minTextLabel, ignores its Int argument and always shows "Max".
     */
    internal val maxTextLabel: @Composable (value: Int) -> Unit = {
        DevialetSlider.MaxValueLabel(text = "Max")
    }

    /**
     * Fills the valueString slot of the last slider, which is shown next to the long begin and end
     * labels.
     */
    internal val valueLabel3: @Composable (value: Int) -> Unit = { value ->
        DevialetSlider.ValueLabel(text = "$value")
    }
    /**
     * Fixed long text that ignores its argument, used on the last slider, which passes neither
     * valueRange nor step.
     */
    internal val longMinTextLabel: @Composable (value: Int) -> Unit = {
        DevialetSlider.MinValueLabel(text = "Very very long text")
    }
    /**
     * Fixed long text paired with longMinTextLabel on the same slider, so both ends carry long
     * labels at once.
     */
    internal val longMaxTextLabel: @Composable (value: Int) -> Unit = {
        DevialetSlider.MaxValueLabel(text = "Another long long text")
    }
    /**
     * Builds one dashedModifier (300.dp wide with a 2.dp dashed border in borderNeutral100) and
     * reuses it for every slider. Each remembered mutableIntStateOf survives recomposition and
     * starts at its literal value, for example 22 or 85. Every onValueChange writes its slider's
     * state back, while every onValueChangeFinished is empty. For the -100..100 range, step is 199
     * and the range spans 201 integers. For the 0..100 range, step is 9 and the range spans 101
     * integers.
     */
    internal val sliderPreviews: @Composable FlowColumnScope.() -> Unit = {
        var value by remember { mutableIntStateOf(22) }
        val dashedModifier =
            Modifier
                .dashedBorder(DevialetTheme.colorScheme.borderNeutral100, 2.dp)
                .width(300.dp)
        DevialetSlider(
            modifier = dashedModifier, value = value, valueRange = -100..100,
            step = 199,
            onValueChange = {
                value = it
            },
            onValueChangeFinished = {}
        )
        DevialetSlider(
            modifier = dashedModifier, value = value, valueRange = -100..100,
            step = 199,
            enabled = false,
            onValueChange = {
                value = it
            },
            onValueChangeFinished = {}
        )
        var largeThumbVal by remember { mutableIntStateOf(22) }
        DevialetSlider(
            modifier = dashedModifier, value = largeThumbVal, valueRange = -20..80,
            thumb = checkThumb1,
            step = 199,
            onValueChange = {
                largeThumbVal = it
            },
            onValueChangeFinished = {}
        )
        DevialetSlider(
            modifier = dashedModifier, value = largeThumbVal, valueRange = -20..80,
            thumb = checkThumb2,
            step = 199,
            enabled = false,
            onValueChange = {
                largeThumbVal = it
            },
            onValueChangeFinished = {}
        )
        var smallThumbVal by remember { mutableIntStateOf(22) }
        DevialetSlider(
            modifier = dashedModifier, value = smallThumbVal, valueRange = 0..100,
            thumb = smallThumb1,
            step = 9,
            onValueChange = {
                smallThumbVal = it
            },
            onValueChangeFinished = {}
        )
        DevialetSlider(
            modifier = dashedModifier, value = smallThumbVal, valueRange = 0..100,
            thumb = smallThumb2,
            step = 9,
            enabled = false,
            onValueChange = {
                smallThumbVal = it
            },
            onValueChangeFinished = {}
        )
        var stepsVal by remember { mutableIntStateOf(85) }
        DevialetSlider(
            modifier = dashedModifier, value = stepsVal, valueRange = 0..100, step = 19,
            beginTimeValue = minValueLabel1,
            endTimeValue = maxValueLabel1,
            valueString = valueLabel1,
            onValueChange = {
                stepsVal = it
            },
            onValueChangeFinished = {}
        )
        var stepsVal2 by remember { mutableIntStateOf(30) }
        DevialetSlider(
            modifier = dashedModifier, value = stepsVal2, valueRange = 0..100,
            valueString = valueLabel2,
            onValueChange = {
                stepsVal2 = it
            },
            onValueChangeFinished = {})
        var stepsVal3 by remember { mutableIntStateOf(45) }
        DevialetSlider(
            modifier = dashedModifier, value = stepsVal3, valueRange = 0..100, step = 19,
            beginTimeValue = minTextLabel,
            endTimeValue = maxTextLabel,
            onValueChange = {
                stepsVal3 = it
            },
            onValueChangeFinished = {}
        )

        var uncontinuedVal by remember { mutableIntStateOf(50) }
        DevialetSlider(
            modifier = dashedModifier,
            value = uncontinuedVal,
            valueString = valueLabel3,
            beginTimeValue = longMinTextLabel,
            endTimeValue = longMaxTextLabel,
            onValueChange = {
                uncontinuedVal = it
            },
            onValueChangeFinished = {}
        )
    }
    // Custom thumb showing an image
    internal val arrowThumb: @Composable (state: SliderState) -> Unit = {
        DevialetSlider.Thumb(painter = painterResource(id = R.drawable.ico_arrow_select))
    }
    /**
     * Unlike the thumb lambdas, passes the SliderState it receives on to DevialetSlider.Track.
     */
    internal val track: @Composable (sliderState: SliderState) -> Unit = { sliderState ->
        DevialetSlider.Track(sliderState = sliderState)
    }
    // End of preview blocks
}
