/*
 * Shows a phono cartridge output level as a slider with three labels above it: the range minimum
 * on the left, the current value in bold in the centre and the range maximum on the right. The
 * slider moves a local view value while the user drags it. That value goes to onMaxLevelChanged
 * only when the slider is released. Values are whole microvolts, and describeOutputLevel formats
 * each one according to the cartridge type.
 */
package io.zalvaro.blaze.home.settings.sources.phono.outputlevel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings.CartridgeType
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSlider
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.text.DecimalFormat

@Composable
private fun OutputLevelSliderPreview() {
    // Each preview slider keeps its own remembered state and writes back to it in its callback, so
    // releasing one slider changes only that slider's value.
    val maxOutputLevelMm = remember { mutableIntStateOf(5200) }
    val maxOutputLevelMC = remember { mutableIntStateOf(5200) }
    ColorSchemeColumnPreview {
        Column(horizontalAlignment = Alignment.Start) {
            OutputLevelSlider(
                range = 1000..10000 step 100 /* µV */,
                value = maxOutputLevelMm.intValue,
                cartridgeType = CartridgeType.Mm,
                onMaxLevelChanged = { maxOutputLevelMm.intValue = it },
            )
            Spacer(Modifier.height(10.dp))
            OutputLevelSlider(
                range = 100..5000 step 100 /* µV */,
                value = maxOutputLevelMC.intValue,
                cartridgeType = CartridgeType.Mc,
                onMaxLevelChanged = { maxOutputLevelMC.intValue = it },
            )
        }
    }
}

/**
 * The slider's step count comes from the range: steps = (last − first) / step − 1. For 1000..10000
 * step 100 that is 9000 / 100 − 1 = 89. The end label uses range.last, the last value the
 * progression actually reaches.
 */
@Composable
fun OutputLevelSlider(
    modifier: Modifier = Modifier,
    range: IntProgression,
    value: Int,
    cartridgeType: CartridgeType,
    onMaxLevelChanged: (Int) -> Unit,
) {
    // The state is keyed on value, so a new value from the caller rebuilds it and drops any drag
    // in progress. While dragging, only this local state changes, so the centre label updates
    // without calling the caller.
    var currentViewValue by remember(value) { mutableIntStateOf(value) }

    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
        ) {
            // Each label takes a third of the width and is aligned to the start, centre or end, so
            // the three do not overlap. Text that is too long is cut to one line with an ellipsis.
            Text(
                modifier = Modifier
                    .fillMaxWidth(0.33f)
                    .align(Alignment.CenterStart),
                text = describeOutputLevel(
                    cartridgeType = cartridgeType,
                    value = range.first,
                ),
                textAlign = TextAlign.Start,
                color = DevialetTheme.colorScheme.textSecondary,
                style = DevialetTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
            // Only this label follows currentViewValue, so it is the only one that changes while
            // dragging. The end labels stay fixed to the range bounds.
            Text(
                modifier = Modifier
                    .fillMaxWidth(0.33f)
                    .align(Alignment.Center),
                text = describeOutputLevel(
                    cartridgeType = cartridgeType,
                    value = currentViewValue,
                ),
                textAlign = TextAlign.Center,
                color = DevialetTheme.colorScheme.textPrimary,
                style = DevialetTheme.typography.body2,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth(0.33f)
                    .align(Alignment.CenterEnd),
                text = describeOutputLevel(
                    cartridgeType = cartridgeType,
                    value = range.last,
                ),
                textAlign = TextAlign.End,
                color = DevialetTheme.colorScheme.textSecondary,
                style = DevialetTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }

        // The new level is only reported once the user releases the slider
        DevialetSlider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            value = currentViewValue,
            range = range.first..range.last,
            steps = (range.last - range.first) / range.step - 1,
            onValueChanged = { currentViewValue = it },
            onValueChangeFinished = { onMaxLevelChanged(currentViewValue) },
        )
    }
}

/**
 * It is composable because it remembers its DecimalFormat, and each call site keeps its own
 * instance. Mm values are divided by 1000 and shown with one decimal, so 5200 becomes "5.2 mVrms".
 * Every other cartridge type shows the raw integer, so 5200 becomes "5200 µVrms".
 */
@Composable
private fun describeOutputLevel(
    cartridgeType: CartridgeType,
    value: Int,
): String = when (cartridgeType) {
    CartridgeType.Mm -> {
        // The "0.0" pattern always shows one decimal digit: 1000 becomes "1.0" and 10000 becomes
        // "10.0".
        val format = remember { DecimalFormat("0.0") }
        "${value.let { format.format(it.toFloat() / 1000) }} mVrms"
    }

    else -> {
        "$value \u00b5Vrms"
    }
}
