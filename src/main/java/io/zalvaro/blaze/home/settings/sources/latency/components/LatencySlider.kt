/*
 * Shows a latency picker made of a row of text and a slider whose positions are tens of
 * milliseconds. While the user drags, a local draft value is updated, and the row's middle label
 * shows that draft. The caller's onLatencyChanged is only invoked when the drag finishes, with the
 * last draft value. A new currentLatency from the caller replaces the draft.
 */
package io.zalvaro.blaze.home.settings.sources.latency.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSlider
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Keeps its own latency state and writes back through onLatencyChanged, so dragging in the preview
 * moves the label; 210 sits inside the 50..1000 range passed below.
 */
@Composable
private fun LatencySliderPreview() {
    var latency by remember { mutableIntStateOf(210) }

    ColorSchemeColumnPreview {
        LatencySlider(
            currentLatency = latency,
            minLatency = 50,
            maxLatency = 1000,
            onLatencyChanged = { latency = it },
        )
    }
}

@Composable
fun LatencySlider(
    currentLatency: Int,
    minLatency: Int,
    maxLatency: Int,
    onLatencyChanged: (newLatency: Int) -> Unit,
) {
    // Keyed on currentLatency: while the caller keeps passing the same value, a dragged draft
    // survives recomposition; once the caller passes a different value, the draft is rebuilt from
    // it.
    val latency = remember(currentLatency) { mutableIntStateOf(currentLatency) }

    // The slider works in steps of 10 ms
    val min = minLatency / 10
    // Integer division drops any remainder; for the preview's 50..1000 this gives slider positions
    // 5..100.
    val max = maxLatency / 10
    // A draft of 215 would give position 21, while the label keeps showing 215 until the slider
    // writes a new value.
    val current = latency.intValue / 10

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two description texts each take weight 1f, so they split the width left over after
        // the value label and are cut to one ellipsized line.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp, bottom = 0.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier
                    .weight(1f),
                text = stringResource(R.string.systemSettings_lowLatency_productItemDescription1),
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                style = DevialetTheme.typography.body2,
                color = DevialetTheme.colorScheme.textSecondary,
                maxLines = 1,
            )
            // Reads the draft rather than currentLatency, so it follows the drag before the caller
            // hears about it.
            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = "${latency.intValue}ms",
                overflow = TextOverflow.Ellipsis,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.body2,
                color = DevialetTheme.colorScheme.textPrimary,
                maxLines = 1,
            )
            Text(
                modifier = Modifier
                    .weight(1f),
                text = stringResource(R.string.systemSettings_lowLatency_productItemDescription2),
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.End,
                style = DevialetTheme.typography.body2,
                color = DevialetTheme.colorScheme.textSecondary,
                maxLines = 1,
            )
        }
        // For positions 5..100, steps is 100 - 5 - 1 = 94. Each reported position is multiplied
        // back by 10, so position 21 stores 210.
        DevialetSlider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
            value = current,
            range = min..max,
            steps = max - min - 1,
            onValueChanged = {
                val newValue = it * 10
                latency.intValue = newValue
            },
            onValueChangeFinished = {
                onLatencyChanged(latency.intValue)
            },
        )
    }
}
