/*
 * Renders a brightness control that snaps to five preset levels and labels the lowest, current and
 * highest presets. BrightnessSlider maps the incoming brightness to the nearest preset index and
 * drives DevialetSlider with that index rather than the raw value. On a move it stores the new
 * index locally and reports the matching preset value through onBrightnessChanged.
 * brightnessDescription turns a value into a string resource by thresholds.
 */
package io.zalvaro.blaze.home.settings.displayscreen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSlider
import io.zalvaro.materialgirl.theme.DevialetTheme

import kotlin.math.abs

@Preview
@Composable
private fun BrightnessSliderPreview() {
    // The preview keeps brightness in remembered state so the callback's updates recompose the
    // slider; 60 starts on index 1, because 55 is 5 away and 70 is 10 away.
    val brightness = remember {
        mutableIntStateOf(60)
    }
    ColorSchemeColumnPreview {
        BrightnessSlider(
            brightness = brightness.intValue,
            onBrightnessChanged = { newValue ->
                brightness.intValue = newValue
            },
        )
    }
}

@Composable
fun BrightnessSlider(
    brightness: Int,
    onBrightnessChanged: (Int) -> Unit,
) {
    // Presets are ascending, and their indices 0..4 are the slider positions.
    val values = listOf(40, 55, 70, 85, 100)
    // Index of the preset closest to the current brightness
    val selectedValue = remember(brightness) {
        // Keyed on brightness, so a new incoming value resets the local index. Values outside the
        // presets clamp to the ends: 0 gives index 0, 150 gives index 4. The 15-step gaps are odd,
        // so no integer sits equally far from two presets.
        mutableIntStateOf(values.indexOf(values.minBy { abs(it - brightness) }))
    }
    // The else branch applies only when the stored index lies outside 0..4.
    val brightnessLabel =
        if (selectedValue.intValue >= 0 && selectedValue.intValue < values.size) {
            values[selectedValue.intValue]
        } else {
            values.last()
        }

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp, bottom = 0.dp)
        ) {
            // The left label always describes the lowest preset and the right label the highest;
            // each takes a third of the width.
            Text(
                brightnessDescription(values.first()),
                modifier = Modifier
                    .fillMaxWidth(0.33f)
                    .align(Alignment.CenterStart),
                color = DevialetTheme.colorScheme.textSecondary,
                style = DevialetTheme.typography.body2,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                brightnessDescription(brightnessLabel),
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .fillMaxWidth(0.33f)
                    .align(Alignment.Center),
                color = DevialetTheme.colorScheme.textPrimary,
                style = DevialetTheme.typography.body2,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                brightnessDescription(values.last()),
                modifier = Modifier
                    .fillMaxWidth(0.33f)
                    .align(Alignment.CenterEnd),
                color = DevialetTheme.colorScheme.textSecondary,
                style = DevialetTheme.typography.body2,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The slider works in indices 0..4, and steps is 3, the number of positions between the
        // two ends.
        DevialetSlider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 8.dp
                ),
            value = selectedValue.intValue,
            steps = values.size - 2,
            range = values.indices,
            onValueChanged = { newValue ->
                selectedValue.intValue = newValue
                values.getOrNull(newValue)?.let { onBrightnessChanged(it) }
            }
        )
    }
}

@Composable
private fun brightnessDescription(value: Int) = when {
    value < 41 -> stringResource(R.string.systemSettings_display_brightnessValue1)
    value < 56 -> stringResource(R.string.systemSettings_display_brightnessValue2)
    value < 71 -> stringResource(R.string.systemSettings_display_brightnessValue3)
    value < 86 -> stringResource(R.string.systemSettings_display_brightnessValue4)
    else -> stringResource(R.string.systemSettings_display_brightnessValue5)
}
