/*
 * Builds the pieces of the equalizer UI: slider colours plus text composables for a band label, a
 * category heading and a gain readout. All of them read colours and type styles from
 * DevialetTheme, so they must be called inside that theme.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.zalvaro.compose.theme.DevialetTheme

import java.text.DecimalFormat

import kotlin.math.abs

object DevialetEqualizerDefaults {
    /**
     * Active track and all tick marks are transparent, so only the neutral inactive track and the
     * thumb are visible, whatever the slider value.
     */
    @Composable
    internal fun colors(): SliderColors = SliderDefaults.colors(
        activeTrackColor = Color.Transparent,
        activeTickColor = Color.Transparent,
        inactiveTrackColor = DevialetTheme.colorScheme.neutralMediumContrast,
        inactiveTickColor = Color.Transparent,
        thumbColor = DevialetTheme.colorScheme.onPrimary,
    )

    @Composable
    fun Label(label: String) {
        Text(
            text = label,
            textAlign = TextAlign.Center,
            color = DevialetTheme.colorScheme.contentVariant,
            style = DevialetTheme.typography.volume,
            maxLines = 1,
        )
    }

    @Composable
    fun Category(category: String) {
        // Uppercases the text and measures it with unbounded width, so a heading wider than its
        // slot overflows centred instead of wrapping.
        Text(
            text = category.uppercase(),
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally, unbounded = true)
                .padding(horizontal = 8.dp),
            textAlign = TextAlign.Center,
            color = DevialetTheme.colorScheme.content,
            style = DevialetTheme.typography.section,
            maxLines = 1,
        )
    }

    @Composable
    fun Gain(gain: Float) {
        // Pattern "0.#" drops a trailing zero and keeps at most one decimal: 1.0 prints "1" and
        // 2.5 prints "2.5".
        val numberFormat = DecimalFormat("0.#")
        // The sign is written by hand, with a space, and only the magnitude is formatted, so
        // DecimalFormat adds no minus of its own. For example, -2.5 becomes "- 2.5 dB", and 0 or
        // -0.0 becomes "+ 0 dB" because both pass gain >= 0.
        val gainText = if (gain >= 0) "+ ${numberFormat.format(abs(gain))} dB" else "- ${numberFormat.format(abs(gain))} dB"
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = gainText,
            color = DevialetTheme.colorScheme.contentVariant,
            style = DevialetTheme.typography.volume,
        )
    }
}
