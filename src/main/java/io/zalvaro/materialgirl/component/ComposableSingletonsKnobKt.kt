/*
 * Builds a column of four knob demos, each sized 300dp and captioned with an upper-cased,
 * centered, padded label in the theme's value style. The lambda at the end calls DevialetKnob four
 * times, passing the caption lambdas as illustrations and the decibel formatter as a value
 * display. Each knob's onValueChange writes into its own remembered float, so every knob keeps its
 * value independently of the others.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.theme.DevialetTheme

@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$KnobKt` {
    internal val `lambda$802089617`: @Composable (BoxScope.() -> Unit) = { Text("Default parameters".toUpperCase(Locale.current), modifier = Modifier.padding(16.dp), textAlign = TextAlign.Center, style = DevialetTheme.typography.value) }

    /**
     * Values at or below -80 show a text label instead of a reading, so -80f shows MUTE and -79.5f
     * goes to DecibelValue; with the range -80..20 used below, only the lower end shows the label.
     */
    internal val `lambda$-2081461741`: @Composable (BoxScope.(Float) -> Unit) = {
        if (it <= -80f) {
            DevialetKnob.Value("MUTE")
        } else {
            DevialetKnob.DecibelValue(it)
        }
    }

    internal val `lambda$52395005`: @Composable (BoxScope.(Float) -> Unit) = {
        DevialetKnob.IntValue(it)
    }

    /**
     * The magenta ColorPainter image and the caption are both emitted into the same BoxScope.
     */
    internal val `lambda$473126408`: @Composable (BoxScope.() -> Unit) = {
        DevialetKnob.Image(ColorPainter(Color.Magenta))
        Text("With a custom range, value display and illustration".toUpperCase(Locale.current), modifier = Modifier.padding(16.dp), textAlign = TextAlign.Center, style = DevialetTheme.typography.value)
    }

    internal val `lambda$645540489`: @Composable (BoxScope.() -> Unit) = {
        Text("With a max volume".toUpperCase(Locale.current), modifier = Modifier.padding(16.dp), textAlign = TextAlign.Center, style = DevialetTheme.typography.value)
    }

    /**
     * Caption for the last knob, where maxVolume is 0f, the same as the lower bound of its 0..100
     * range.
     */
    internal val `lambda$817954570`: @Composable (BoxScope.() -> Unit) = {
        Text("Max volume == min volume".toUpperCase(Locale.current), modifier = Modifier.padding(16.dp), textAlign = TextAlign.Center, style = DevialetTheme.typography.value)
    }

    internal val `lambda$1539174354`: @Composable (BoxScope.() -> Unit) = { }

    /**
     * Each remember keeps its float across recompositions. Without it, every recomposition would
     * reset the knob to its initial value (30, -20, -20 or 0) and undo the change just written by
     * onValueChange.
     */
    internal val `lambda$1185056579`: @Composable (FlowColumnScope.() -> Unit) = {
        val modifier = Modifier.size(300.dp)
        var value by remember { mutableFloatStateOf(30f) }
        DevialetKnob(modifier, value, enabled = true, illustration = `lambda$802089617`, onValueChange = { value = it })
        var customRangeDecibelValue by remember { mutableFloatStateOf(-20f) }
        DevialetKnob(
            modifier,
            customRangeDecibelValue,
            range = -80f..20f,
            illustration = `lambda$473126408`,
            valueDisplay = `lambda$-2081461741`,
            onValueChange = { customRangeDecibelValue = it },
        )
        var maxVolumeDecibelValue by remember { mutableFloatStateOf(-20f) }
        DevialetKnob(
            modifier,
            maxVolumeDecibelValue,
            range = -80f..20f,
            maxVolume = -10f,
            illustration = `lambda$645540489`,
            onValueChange = { maxVolumeDecibelValue = it },
        )
        var maxEqualsMinIntValue by remember { mutableFloatStateOf(0f) }
        DevialetKnob(
            modifier,
            maxEqualsMinIntValue,
            range = 0f..100f,
            maxVolume = 0f,
            illustration = `lambda$817954570`,
            onValueChange = { maxEqualsMinIntValue = it },
        )
    }
}
