/*
 * Shows a percentage slider under a header row of three labels: fixed "0 %" and "100 %" at the
 * edges and the current value, in bold, in the centre. SamSlider keeps a remembered local int
 * seeded from quantity. Dragging writes only that copy, and the caller gets the final value once
 * the drag ends. A new quantity then re-seeds the copy. SamSliderPreview connects the slider to
 * its own state, which starts at 70, inside a colour-scheme preview column.
 */
package io.zalvaro.blaze.home.settings.sam.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSlider
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
private fun SamSliderPreview() {
    // The preview stores each reported value and passes it back in as quantity, the same round
    // trip a real caller is expected to make.
    val state = remember {
        mutableIntStateOf(70)
    }
    ColorSchemeColumnPreview {
        SamSlider(
            quantity = state.intValue,
            onQuantityChanged = {
                state.intValue = it
            },
        )
    }
}

/**
 * quantity is both the starting point and the reset value for the local state, and the slider
 * range is fixed at 0..100.
 */
@Composable
fun SamSlider(
    quantity: Int,
    onQuantityChanged: (Int) -> Unit,
) {
    // Local copy of the value shown while sliding; reset whenever quantity changes.
    val state = remember(quantity) {
        // If quantity changes, for example from 70 to 40, the remember key changes and a fresh
        // state starts at 40, dropping any value still being dragged.
        mutableIntStateOf(quantity)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box layers three labels, each 0.33 of the width, aligned to start, centre and end.
        // They sit side by side without a Row, and a label too long for its third is cut off with
        // an ellipsis.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(
                    top = 16.dp,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(0.33f)
                    .align(Alignment.CenterStart),
                text = "0 %",
                style = DevialetTheme.typography.body2,
                color = DevialetTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Start,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
            )
            // The centre label reads the local state, so while dragging it shows a value such as
            // "55 %" before onQuantityChanged has been called.
            Text(
                modifier = Modifier
                    .fillMaxWidth(0.33f)
                    .align(Alignment.Center),
                text = "${state.intValue} %",
                style = DevialetTheme.typography.body2,
                color = DevialetTheme.colorScheme.textPrimary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth(0.33f)
                    .align(Alignment.CenterEnd),
                text = "100 %",
                style = DevialetTheme.typography.body2,
                color = DevialetTheme.colorScheme.textSecondary,
                textAlign = TextAlign.End,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // With this range, steps is 100 - 1 = 99. The edge labels are the literal strings "0 %"
        // and "100 %", so they must be edited along with this range.
        val range = 0..100
        // Dragging updates only the local state, so the centre label follows the thumb.
        // onQuantityChanged is called from onValueChangeFinished, not onValueChanged, and passes that
        // local value.
        DevialetSlider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 0.dp,
                    bottom = 8.dp,
                ),
            value = state.intValue,
            range = range,
            steps = range.last - 1,
            onValueChanged = { state.intValue = it },
            onValueChangeFinished = { onQuantityChanged(state.intValue) },
        )
    }
}
