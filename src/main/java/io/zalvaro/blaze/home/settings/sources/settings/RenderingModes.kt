/*
 * Shows a settings section where the user picks one rendering mode for a source from the modes its
 * configuration offers. A preview keeps a mock configuration in remembered state, and the
 * selection callback writes the chosen mode back into it. The main composable draws nothing when
 * there are no modes. It adds a multichannel note for HDMI and optical sources. Each mode becomes
 * a radio item that is styled by its position in the list and shows an optional icon.
 */
package io.zalvaro.blaze.home.settings.sources.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.getDrawableRes
import io.zalvaro.blaze.common.resources.wording.descriptionResource
import io.zalvaro.blaze.common.resources.wording.nameResource
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetRadioButtonListItem
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
private fun RenderingModePreview() {
    // Remembered mutable state lets a click in the preview recompose with the newly selected mode.
    val mockConfiguration = remember {
        mutableStateOf(
            RenderingModes.Configuration(
                setOf(
                    RenderingModes.Mode.Movie,
                    RenderingModes.Mode.Music
                ),
                RenderingModes.Mode.Movie
            )
        )
    }

    ColorSchemeColumnPreview {
        RenderingModes(
            mockConfiguration.value,
            Source.Type.HDMI,
            {
                // Only configuredMode is replaced, so the set of available modes stays the same
                // across selections.
                mockConfiguration.value = mockConfiguration.value.copy(configuredMode = it)
            }
        )
    }
}

@Composable
fun RenderingModes(
    state: RenderingModes.Configuration?,
    sourceType: Source.Type,
    onSelectedMode: (RenderingModes.Mode) -> Unit,
) {
    val modes = state?.availableModes
    // A null configuration, a null mode set and an empty mode set all end here, and the Column is
    // never emitted.
    if (modes.isNullOrEmpty()) return

    // Only these two source types show the multichannel description above the list.
    val isHdmiOrOptical = sourceType == Source.Type.HDMI || sourceType == Source.Type.Optical

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        if (isHdmiOrOptical) {
            Text(
                text = stringResource(R.string.sourceSettings_description_multiChannel),
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 16.dp),
                color = DevialetTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.body2,
            )
        }

        modes
            .forEachIndexed { index, it ->
                val name = it.nameResource() ?: ""
                // Modes without a name or description resource show an empty string rather than
                // failing.
                val description = it.descriptionResource() ?: ""

                // The single-mode check comes first, because with one mode index 0 is both first
                // and last. Three modes give top, middle, bottom; two give top and bottom only.
                val modifier = when {
                    modes.indices.count() == 1 ->
                        Modifier.devialetSection()

                    index == modes.indices.first ->
                        Modifier.asDevialetSectionTop()

                    index == modes.indices.last ->
                        Modifier.asDevialetSectionBottom()

                    else ->
                        Modifier.asDevialetSectionMiddle()
                }

                DevialetRadioButtonListItem(
                    modifier = modifier,
                    title = name,
                    description = description,
                    selected = it == state.configuredMode,
                    onSelected = { onSelectedMode(it) },
                ) {
                    it.CardImage()
                }
            }
    }
}

/**
 * Adds a start icon only when the mode has a drawable resource; otherwise the item has no icon.
 */
@Composable
private fun RenderingModes.Mode.CardImage() =
    getDrawableRes()?.let { imageRes ->
        DevialetListItem.StartIcon(painterResource(id = imageRes))
    }
