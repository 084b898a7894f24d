/*
 * Shows a horizontal slider for picking a phono input load resistance, with the lowest-index,
 * current and highest-index values labelled above it. The slider works on list indices into the
 * selectable resistances, and each index is mapped back to an enum value. Dragging only changes a
 * local displayed value. The caller is told once, when the drag finishes, and is expected to feed
 * the new value back in as loadResistance.
 */
package io.zalvaro.blaze.home.settings.sources.phono.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSlider
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Stateless towards its caller. The parent owns the committed value and receives updates only
 * through onResistanceLoadingChanged.
 */
@Composable
fun ResistanceLoadingSlider(
    modifier: Modifier = Modifier,
    loadResistance: PhonoInputSettings.LoadResistance,
    onResistanceLoadingChanged: (PhonoInputSettings.LoadResistance) -> Unit
) {
    // Every enum entry except Unknown, in declaration order, built once. The exhaustive when below
    // has 11 branches, so this list holds 10 resistances at indices 0..9.
    val possibleLoadings = remember {
        mutableStateOf(
            PhonoInputSettings.LoadResistance.entries - PhonoInputSettings.LoadResistance.Unknown
        )
    }
    // Keyed on loadResistance, so a new value from the parent replaces whatever was being dragged.
    // Between commits, this value alone drives the centre label and the slider position.
    val displayedResistance = remember(loadResistance) { mutableStateOf(loadResistance) }
    return Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .padding(top = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The three labels each take a third of the width and are pinned left, centre and
            // right. They are single-line and ellipsized, so long strings cannot overlap.
            Text(
                text = resistanceLoadingDescription(possibleLoadings.value.first()),
                modifier = Modifier
                    .fillMaxWidth(0.33f)
                    .align(Alignment.CenterStart),
                color = DevialetTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DevialetTheme.typography.body2
            )
            Text(
                text = resistanceLoadingDescription(displayedResistance.value),
                modifier = Modifier
                    .fillMaxWidth(0.33f)
                    .align(Alignment.Center),
                color = DevialetTheme.colorScheme.textPrimary,
                fontWeight = FontWeight.Bold,
                style = DevialetTheme.typography.body2,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = resistanceLoadingDescription(possibleLoadings.value.last()),
                modifier = Modifier
                    .fillMaxWidth(0.33f)
                    .align(Alignment.CenterEnd),
                color = DevialetTheme.colorScheme.textSecondary,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DevialetTheme.typography.body2
            )
        }

        // The slider's value is the index of the displayed resistance in possibleLoadings. With 10
        // entries, range is 0..9 and steps is 10 - 2 = 8 interior stops. Each move updates only
        // displayedResistance. The caller is notified once, with the final value, when the gesture
        // ends.
        DevialetSlider(
            value = possibleLoadings.value.indexOf(displayedResistance.value),
            range = possibleLoadings.value.indices,
            steps = possibleLoadings.value.indices.count() - 2, // intermediate positions, both ends excluded
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            onValueChanged = {
                displayedResistance.value = possibleLoadings.value[it]
            },
            onValueChangeFinished = { onResistanceLoadingChanged(displayedResistance.value) }
        )
    }
}

@Composable
@Preview
private fun LoadingResistanceSliderPreview() {
    // Holds the committed value so the preview behaves like a real parent: a finished drag writes
    // back here and recomposes the slider.
    val state = remember { mutableStateOf(PhonoInputSettings.LoadResistance.Resistance100) }
    ColorSchemeColumnPreview {
        ResistanceLoadingSlider(
            loadResistance = state.value,
            onResistanceLoadingChanged = { state.value = it }
        )
    }
}

/**
 * Composable only because ResistanceHigh reads a string resource. Every other value maps to a
 * literal ohm label.
 */
@Composable
private fun resistanceLoadingDescription(resistance: PhonoInputSettings.LoadResistance): String {
    return when (resistance) {
        PhonoInputSettings.LoadResistance.Resistance400 -> "400 Ω"
        PhonoInputSettings.LoadResistance.Resistance200 -> "200 Ω"
        PhonoInputSettings.LoadResistance.Resistance100 -> "100 Ω"
        PhonoInputSettings.LoadResistance.Resistance80 -> "80 Ω"
        PhonoInputSettings.LoadResistance.Resistance50 -> "50 Ω"
        PhonoInputSettings.LoadResistance.Resistance33 -> "33 Ω"
        PhonoInputSettings.LoadResistance.Resistance22 -> "22 Ω"
        PhonoInputSettings.LoadResistance.Resistance15 -> "15 Ω"
        PhonoInputSettings.LoadResistance.Resistance10 -> "10 Ω"
        PhonoInputSettings.LoadResistance.ResistanceHigh -> stringResource(R.string.loading_ohms_Item_max)
        // Unknown is excluded from possibleLoadings, so this branch exists to keep the when
        // exhaustive.
        PhonoInputSettings.LoadResistance.Unknown -> ""
    }
}
