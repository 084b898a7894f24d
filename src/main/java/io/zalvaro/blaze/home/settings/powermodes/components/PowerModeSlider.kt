/*
 * Lets the user pick a period from a fixed list of ten values with a slider. The caller's period
 * seeds a remembered local value, and the slider shows the list entry nearest to it. Dragging
 * changes only the local value, and onPeriodChanged receives it once the drag finishes.
 * getPeriodInMinutes picks one of three string resources depending on the period's size and
 * whether it divides by 60.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSlider
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlin.math.abs

/**
 * Renders the slider at 60 with a no-op callback.
 */
@Preview
@Composable
private fun PowerModeSliderPreview() {
    ColorSchemeColumnPreview {
        PowerModeSlider(period = 60, onPeriodChanged = {})
    }
}

@Composable
fun PowerModeSlider(period: Int, onPeriodChanged: (Int) -> Unit) {
    // Ten ascending values give the slider an index range of 0..9 and steps of 10 - 2 = 8, the
    // positions strictly between the ends; the first and last entries also label the row's ends.
    val periods = listOf(5, 20, 30, 60, 90, 120, 150, 180, 210, 240)
    // Keyed on period, so the local value resets whenever the caller passes a new period.
    val value = remember(period) { mutableIntStateOf(period) }
    // The slider position snaps to the allowed period nearest to the current value
    val closest = periods.minBy { abs(it - value.intValue) }
    // minBy keeps the first of tied entries, so 45 (15 from both 30 and 60) snaps to 30 at index
    // 2, while the centre label still shows 45 until the slider moves.
    val index = periods.indexOf(closest)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 24.dp,
                        top = 16.dp,
                        end = 24.dp,
                        bottom = 0.dp,
                    ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = getPeriodInMinutes(periods.first()),
                color = DevialetTheme.colorScheme.textPrimary,
                style = DevialetTheme.typography.body2,
            )
            // Shows the live local value, not the caller's period.
            Text(
                text = getPeriodInMinutes(value.intValue),
                color = DevialetTheme.colorScheme.textPrimary,
                fontWeight = FontWeight.Bold,
                style = DevialetTheme.typography.body2,
            )
            Text(
                text = getPeriodInMinutes(periods.last()),
                color = DevialetTheme.colorScheme.textPrimary,
                style = DevialetTheme.typography.body2,
            )
        }

        // The slider works on indices into the period list
        DevialetSlider(
            value = index,
            range = periods.indices,
            steps = periods.size - 2,
            onValueChanged = { newIndex -> value.intValue = periods[newIndex] },
            onValueChangeFinished = { onPeriodChanged(value.intValue) },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    ),
        )
    }
}

/**
 * Values up to 90 are passed unchanged, so 60 stays 60. Larger multiples of 60 pass only the
 * quotient, so 120 gives 2. Other values pass the quotient and the remainder, so 150 gives 2 and
 * 30.
 */
@Composable
fun getPeriodInMinutes(period: Int): String {
    return when {
        period <= 90 -> stringResource(R.string.powerModes_left_value, period)
        period % 60 == 0 -> stringResource(R.string.powerModes_right_value, period / 60)
        else ->
            stringResource(
                R.string.powerModes_central_value,
                period / 60,
                period % 60,
            )
    }
}
