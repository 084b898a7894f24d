/*
 * Renders a labelled slider for choosing a phono input's load capacitance from the LoadCapacitance
 * entries other than Unknown. The slider works on list indexes. Dragging updates a local selection
 * that drives the bold centre label, and the chosen value goes to the caller only when the drag
 * finishes. The caller owns the real value and passes it back in, which resets the local
 * selection. capacitanceLoadingDescription supplies the text for all three labels.
 */
package io.zalvaro.blaze.home.settings.sources.phono.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings.LoadCapacitance
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSlider
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
fun CapacitanceLoadingSlider(
    modifier: Modifier = Modifier,
    loadCapacitance: LoadCapacitance,
    onCapacitanceLoadingChanged: (LoadCapacitance) -> Unit
) {
    // Built once and kept across recompositions. Slider positions are indexes into this list, so
    // its order is the order of the stops. The when below names exactly nine entries, so this list
    // holds eight, with indexes 0..7.
    val capacitances by remember {
        mutableStateOf(LoadCapacitance.entries - LoadCapacitance.Unknown)
    }
    // Keyed on loadCapacitance, so a new value from the caller replaces any local choice. Between
    // such changes it follows the drag.
    var selectedCapacitance by remember(loadCapacitance) {
        mutableStateOf(loadCapacitance)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Three labels share one row, each a third of its width: the first entry at the start, the
        // current choice centred in bold, and the last entry at the end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.33f)
                    .align(Alignment.CenterStart),
                text = capacitanceLoadingDescription(capacitances.first()),
                color = DevialetTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Start,
                style = DevialetTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth(0.33f)
                    .align(Alignment.Center),
                text = capacitanceLoadingDescription(selectedCapacitance),
                color = DevialetTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.body2,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth(0.33f)
                    .align(Alignment.CenterEnd),
                text = capacitanceLoadingDescription(capacitances.last()),
                color = DevialetTheme.colorScheme.textSecondary,
                textAlign = TextAlign.End,
                style = DevialetTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The slider's value is the selection's index in capacitances, and its range is 0..7.
        // steps is the count minus two, 8 − 2 = 6, one for each stop between the two ends.
        // onValueChanged only updates local state, so the centre label tracks the drag while the
        // caller is told once, when the drag finishes.
        DevialetSlider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            value = capacitances.indexOf(selectedCapacitance),
            range = capacitances.indices,
            steps = capacitances.indices.count() - 2,
            onValueChanged = { selectedCapacitance = capacitances[it] },
            onValueChangeFinished = { onCapacitanceLoadingChanged(selectedCapacitance) }
        )
    }
}

/**
 * Maps each entry to its label: a string resource for CapacitanceNone, fixed picofarad text for
 * the others, and an empty string for Unknown. It is composable because stringResource needs
 * composition. The when has no else, so a new LoadCapacitance entry won't compile until it gets a
 * branch here.
 */
@Composable
private fun capacitanceLoadingDescription(loadingValue: LoadCapacitance): String {
    return when (loadingValue) {
        LoadCapacitance.CapacitanceNone -> stringResource(id = R.string.loading_picofarad_Item_min)
        LoadCapacitance.Capacitance50 -> "50 pF"
        LoadCapacitance.Capacitance100 -> "100 pF"
        LoadCapacitance.Capacitance150 -> "150 pF"
        LoadCapacitance.Capacitance200 -> "200 pF"
        LoadCapacitance.Capacitance250 -> "250 pF"
        LoadCapacitance.Capacitance300 -> "300 pF"
        LoadCapacitance.Capacitance350 -> "350 pF"
        LoadCapacitance.Unknown -> ""
    }
}

@Preview
@Composable
private fun CapacitanceLoadingSliderPreview() {
    // The preview keeps its own state and writes the callback's value back into it. The committed
    // choice is then passed in again, as a real caller would do.
    val state = remember {
        mutableStateOf(LoadCapacitance.Capacitance200)
    }

    ColorSchemeColumnPreview {
        CapacitanceLoadingSlider(
            loadCapacitance = state.value,
            onCapacitanceLoadingChanged = { state.value = it }
        )
    }
}
