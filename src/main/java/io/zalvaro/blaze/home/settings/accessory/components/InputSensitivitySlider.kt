/*
 * Draws a sensitivity slider with three labels above it: the range minimum, the current value in
 * bold and the range maximum. The caller owns the committed value. A local copy follows each drag
 * event and is passed to onSensitivityChanged only when the drag finishes. Every label is
 * formatted against minSensitivity, so the whole row uses one unit.
 */
package io.zalvaro.blaze.home.settings.accessory.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSlider
import io.zalvaro.materialgirl.theme.DevialetTheme

import kotlin.math.roundToInt

@Composable
@Preview
private fun InputSensitivitySliderPreview() {
    // Starts at 3.5 V inside the 0.5 V to 4 V range, and the callback writes back into this state
    // so the preview reacts to drags.
    val state = remember { mutableIntStateOf(3_500_000) }
    ColorSchemeColumnPreview {
        InputSensitivitySlider(
            sensitivity = state.intValue,
            maxSensitivity = 4_000_000,
            minSensitivity = 500_000,
            sensitivityStep = 500_000,
            onSensitivityChanged = { state.intValue = it },
        )
    }
}

@Composable
fun InputSensitivitySlider(
    sensitivity: Int,
    maxSensitivity: Int,
    minSensitivity: Int,
    sensitivityStep: Int,
    onSensitivityChanged: (Int) -> Unit,
) {
    // Keyed on sensitivity, so a new value from the caller replaces the local copy. During a drag
    // only this copy changes.
    val state = remember(sensitivity) { mutableIntStateOf(sensitivity) }

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp),
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = formatSensitivity(minSensitivity, minSensitivity),
                color = DevialetTheme.colorScheme.textSecondary,
                style = DevialetTheme.typography.body2,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Reads the local state rather than sensitivity, so this label updates live while
            // dragging.
            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = formatSensitivity(minSensitivity, state.intValue),
                color = DevialetTheme.colorScheme.textPrimary,
                style = DevialetTheme.typography.body2,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                modifier = Modifier.weight(1f),
                text = formatSensitivity(minSensitivity, maxSensitivity),
                color = DevialetTheme.colorScheme.textSecondary,
                style = DevialetTheme.typography.body2,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // The steps count is derived by integer division, so sensitivityStep must be nonzero. With
        // the preview's numbers, (4_000_000 − 500_000) / 500_000 − 1 = 6.
        DevialetSlider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            value = state.intValue,
            range = minSensitivity..maxSensitivity,
            steps = (maxSensitivity - minSensitivity) / sensitivityStep - 1,
            onValueChanged = { state.intValue = it },
            onValueChangeFinished = { onSensitivityChanged(state.intValue) },
        )
    }
}

// Sensitivity values are in microvolts; shown in volts when the range starts at 0.1 V or more.
private fun formatSensitivity(minSensitivity: Int, sensitivity: Int): String {
    // For example, a minimum of 500_000 selects volts, and a minimum of 10_000 selects millivolts.
    return if (minSensitivity >= 100_000) {
        val volts = sensitivity / 1_000_000f
        // Whole values drop the decimal, so 4_000_000 gives "4 V" and 3_500_000 gives "3.5 V". The
        // format call uses the default locale, so the separator may be a comma.
        if (volts % 1f == 0f) "${volts.roundToInt()} V" else "%.1f V".format(volts)
    } else {
        val mVolts = sensitivity / 1000f
        // Same rule in millivolts: 50_000 gives "50 mV" and 12_345 gives "12.3 mV".
        if (mVolts % 1f == 0f) "${mVolts.roundToInt()} mV" else "%.1f mV".format(mVolts)
    }
}
