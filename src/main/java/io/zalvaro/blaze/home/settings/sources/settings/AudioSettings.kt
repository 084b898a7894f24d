/*
 * Renders an audio settings section with one switch row for each of the three setting states that
 * is non-null. Each present state becomes an Item whose checked flag comes from comparing the
 * state to On, and the caller's toggle callback is passed through unchanged. The Items are then
 * laid out under a header, and each row gets a grouped-section modifier based on its position. The
 * composable keeps no state of its own, so a switch only changes when the caller updates the state
 * it passes in, as the preview does with remembered state.
 */
package io.zalvaro.blaze.home.settings.sources.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.source.model.AdaptiveVolumeLevelState
import io.zalvaro.lightmyfire.core.source.model.NightModeState
import io.zalvaro.lightmyfire.core.source.model.PreAmplificationOutputState
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.component.DevialetSwitchListItem
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetSection

@Composable
fun AudioSettings(
    modifier: Modifier = Modifier,
    adaptiveVolumeLevelState: AdaptiveVolumeLevelState?,
    nightModeState: NightModeState?,
    preAmplificationOutputState: PreAmplificationOutputState?,
    onAdaptiveVolumeLevelToggled: (Boolean) -> Unit,
    onNightModeToggled: (Boolean) -> Unit,
    onPreAmplificationOutputToggled: (Boolean) -> Unit,
) {
    // Nothing to show when none of the settings is available
    if (adaptiveVolumeLevelState == null && nightModeState == null && preAmplificationOutputState == null) return

    // The order of the adds fixes the row order: adaptive volume, night mode, then
    // pre-amplification output. An absent state leaves no gap, so indices count only the rows that
    // are present.
    val items = buildList {
        // The switch is checked only when the state equals On; any other value shows it off.
        if (adaptiveVolumeLevelState != null) {
            add(
                Item(
                    title = stringResource(R.string.systemSettings_audioSettings_itemAvl),
                    description = stringResource(R.string.audioModes_itemAvlDescription),
                    checked = adaptiveVolumeLevelState == AdaptiveVolumeLevelState.On,
                    onCheckedChanged = onAdaptiveVolumeLevelToggled,
                ),
            )
        }
        // The night mode state is shown with the string resources whose keys name a bass reducer.
        if (nightModeState != null) {
            add(
                Item(
                    title = stringResource(R.string.systemSettings_audioSettings_itemBassReducer),
                    description = stringResource(R.string.audioModes_itemBassReducerDescription),
                    checked = nightModeState == NightModeState.On,
                    onCheckedChanged = onNightModeToggled,
                ),
            )
        }
        // This row passes no description, so Item's default of null is used.
        if (preAmplificationOutputState != null) {
            add(
                Item(
                    title = stringResource(R.string.systemSettings_audioSettings_itemSubPreOut),
                    checked = preAmplificationOutputState == PreAmplificationOutputState.On,
                    onCheckedChanged = onPreAmplificationOutputToggled,
                ),
            )
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DevialetHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            text = stringResource(R.string.systemSettings_audioSettingsSection),
        )
        // The list is never empty here because of the early return. The size check comes first
        // because with one row, index 0 is both first and last. For example, three rows get top,
        // middle and bottom, and two rows get top and bottom.
        items.forEachIndexed { index, item ->
            val sectionModifier = when {
                items.size == 1 -> Modifier.devialetSection()
                index == 0 -> Modifier.asDevialetSectionTop()
                index == items.lastIndex -> Modifier.asDevialetSectionBottom()
                else -> Modifier.asDevialetSectionMiddle()
            }
            // The switch hands the requested checked value straight to the caller's callback; the
            // row only flips once the matching state comes back changed.
            DevialetSwitchListItem(
                modifier = sectionModifier,
                title = item.title,
                description = item.description,
                checked = item.checked,
                onCheckedChanged = item.onCheckedChanged,
            )
        }
    }
}

@Composable
@Preview
private fun AudioSettingsPreview() {
    // The states are held in remembered mutable state so that each toggle triggers recomposition
    // and the switches visibly change.
    var adaptiveVolumeLevel by remember { mutableStateOf(AdaptiveVolumeLevelState.On) }
    var nightMode by remember { mutableStateOf(NightModeState.On) }
    var preAmp by remember { mutableStateOf(PreAmplificationOutputState.On) }

    ColorSchemeColumnPreview {
        // Each callback maps the Boolean back onto the On or Off value of its own state type.
        AudioSettings(
            adaptiveVolumeLevelState = adaptiveVolumeLevel,
            nightModeState = nightMode,
            preAmplificationOutputState = preAmp,
            onAdaptiveVolumeLevelToggled = { checked ->
                adaptiveVolumeLevel = if (checked) {
                    AdaptiveVolumeLevelState.On
                } else {
                    AdaptiveVolumeLevelState.Off
                }
            },
            onNightModeToggled = { checked ->
                nightMode = if (checked) {
                    NightModeState.On
                } else {
                    NightModeState.Off
                }
            },
            onPreAmplificationOutputToggled = { checked ->
                preAmp = if (checked) {
                    PreAmplificationOutputState.On
                } else {
                    PreAmplificationOutputState.Off
                }
            },
        )
    }
}
