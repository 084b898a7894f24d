/*
 * Supplies the separate visual pieces of an equalizer slider and its captions as stateless
 * composables that callers arrange themselves. Each piece reads its colours and text styles from
 * DevialetTheme when composed. The numeric pieces keep their DecimalFormat in remember, so it is
 * built once per call site rather than on every recomposition.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.text.DecimalFormat

object DevialetEqualizer {
    @Composable
    fun Track() {
        // A 1 dp height clipped to a circle gives a hairline bar with rounded ends across the full
        // parent width.
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .clip(CircleShape)
                .background(DevialetTheme.colorScheme.backgroundNeutral300)
        )
    }

    @Composable
    fun Thumb() {
        // Modifier order draws the ring: the 24 dp circle is painted first, then the 6 dp padding
        // shrinks the area so the second background fills only a 12 dp inner circle.
        Box(
            modifier = Modifier
                .size(size = 24.dp)
                .background(DevialetTheme.colorScheme.iconOnBold, CircleShape)
                .padding(6.dp)
                .background(DevialetTheme.colorScheme.backgroundBold, CircleShape)
        )
    }

    @Composable
    fun Category(
        category: String,
    ) {
        // Unbounded wrapContentWidth lets a long caption spill past its slot, still centred,
        // instead of being cut to the parent's width.
        Text(
            text = category.uppercase(),
            modifier = Modifier
                .wrapContentWidth(align = Alignment.CenterHorizontally, unbounded = true)
                .padding(horizontal = 8.dp),
            textAlign = TextAlign.Center,
            maxLines = 1,
            color = DevialetTheme.colorScheme.textPrimary,
            style = DevialetTheme.typography.navigation
        )
    }

    @Composable
    fun Gain(
        gain: Float
    ) {
        // The two pattern sections force a spaced sign and at most one decimal: 3.5f shows as "+
        // 3.5 dB", -2f as "- 2 dB", 0f as "+ 0 dB".
        val format = remember { DecimalFormat("+ 0.# dB;- 0.# dB") }
        Text(
            text = format.format(gain),
            color = DevialetTheme.colorScheme.textSecondary,
            style = DevialetTheme.typography.volume,
        )
    }

    @Composable
    fun Label(
        label: String
    ) {
        Text(
            text = label,
            textAlign = TextAlign.Center,
            maxLines = 1,
            color = DevialetTheme.colorScheme.textSecondary,
            style = DevialetTheme.typography.volume,
        )
    }

    @Composable
    fun FrequencyLabel(
        frequencyHz: Int,
    ) {
        val format = remember { DecimalFormat("0.#") }
        // From 1000 up the value switches to kHz with one optional decimal: 1500 gives "1.5 kHz",
        // 1000 gives "1 kHz", 12345 gives "12.3 kHz". Below that it prints as is, e.g. "250 Hz".
        val frequencyText = if (frequencyHz >= 1000) {
            "${format.format(frequencyHz / 1000.0)} kHz"
        } else {
            "${format.format(frequencyHz)} Hz"
        }
        Text(
            text = frequencyText,
            textAlign = TextAlign.Center,
            maxLines = 1,
            color = DevialetTheme.colorScheme.textSecondary,
            style = DevialetTheme.typography.volume
        )
    }
}
