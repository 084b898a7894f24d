/*
 * Builds two selectable input rows for a settings screen. Each card shows a radio row that asks
 * the caller to select it only while it is inactive. While active, each card reveals extra
 * controls below the row with an expand and shrink animation anchored at the top. The analog card
 * adds a sensitivity header with a reset icon and a slider, and passes every value straight back
 * to the caller. The digital card adds an auto-switch toggle backed by a local copy, while a
 * preview wires both cards to one shared flag.
 */
package io.zalvaro.blaze.home.settings.accessory.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetRadioButtonListItem
import io.zalvaro.materialgirl.component.DevialetSwitchListItem
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
fun AnalogInputCard(
    modifier: Modifier = Modifier,
    label: String,
    sensitivity: Int,
    maxSensitivity: Int,
    minSensitivity: Int,
    sensitivityStep: Int,
    isActive: Boolean,
    onSelectedInput: () -> Unit,
    onSensitivityReset: () -> Unit,
    onSensitivityChanged: (value: Int) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // Both the row click and the radio callback are gated on !isActive, so tapping the active
        // input never calls onSelectedInput. Selection can only move to another input; it cannot
        // toggle off.
        DevialetRadioButtonListItem(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !isActive, onClick = { onSelectedInput() }),
            title = label,
            selected = isActive,
            onSelected = { if (!isActive) onSelectedInput() },
        )

        // Expanding from Top and shrinking towards Top keeps the radio row in place while the
        // panel grows or collapses beneath it.
        AnimatedVisibility(
            visible = isActive,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top),
        ) {
            Column(
                modifier = Modifier.background(
                    color = DevialetTheme.colorScheme.backgroundNeutral200,
                ),
            ) {
                // The reset icon only forwards onSensitivityReset. The card never changes
                // sensitivity itself, so the reset value appears only after the caller passes it
                // back in.
                DevialetListItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(R.string.manoloSettings_line_sensitivityTitle),
                    endContent = {
                        Icon(
                            painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_reset),
                            contentDescription = null,
                            modifier = Modifier.clickable(onClick = onSensitivityReset),
                            tint = DevialetTheme.colorScheme.iconPrimary,
                        )
                    },
                )

                // Range and step go to the slider unchanged, so keeping minSensitivity,
                // maxSensitivity and sensitivityStep consistent is the caller's job. The preview
                // uses 500_000 to 4_000_000 in 500_000 steps.
                InputSensitivitySlider(
                    sensitivity = sensitivity,
                    maxSensitivity = maxSensitivity,
                    minSensitivity = minSensitivity,
                    sensitivityStep = sensitivityStep,
                    onSensitivityChanged = onSensitivityChanged,
                )
            }
        }
    }
}

@Composable
fun DigitalInputCard(
    modifier: Modifier = Modifier,
    label: String,
    isActive: Boolean,
    isAutoSwitchActive: Boolean,
    onSelectedInput: () -> Unit,
    onAutoSwitchChanged: (state: Boolean) -> Unit,
) {
    // Local copy so the switch reacts immediately; reset whenever the caller's value changes
    val autoSwitch = remember(isAutoSwitchActive) {
        mutableStateOf(isAutoSwitchActive)
    }
    Column(
        modifier = modifier,
    ) {
        DevialetRadioButtonListItem(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !isActive, onClick = { onSelectedInput() }),
            title = label,
            selected = isActive,
            onSelected = { if (!isActive) onSelectedInput() },
        )

        AnimatedVisibility(
            visible = isActive,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically(shrinkTowards = Alignment.Top),
        ) {
            // The row click and the switch callback both update the local copy before notifying
            // the caller, so the switch flips at once. For example, a row tap with autoSwitch true
            // sets it to false and calls onAutoSwitchChanged(false). When the caller then passes
            // false back, the remember key changes and the copy is rebuilt from that value.
            DevialetSwitchListItem(
                modifier = Modifier
                    .background(
                        color = DevialetTheme.colorScheme.backgroundNeutral200,
                    )
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            autoSwitch.value = !autoSwitch.value
                            onAutoSwitchChanged(autoSwitch.value)
                        },
                    ),
                title = stringResource(R.string.manoloSettings_digitalLeft_autoswitchItem),
                checked = autoSwitch.value,
                onCheckedChanged = {
                    autoSwitch.value = it
                    onAutoSwitchChanged(autoSwitch.value)
                },
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun ManoloInputsPreview() {
    // One flag drives both cards: the analog card gets it and the digital card gets its negation,
    // so exactly one card is active. Toggling it in each onSelectedInput works because a card
    // calls onSelectedInput only while it is inactive.
    var isPhonoActive by remember { mutableStateOf(true) }
    var autoSwitch by remember { mutableStateOf(true) }
    // The preview starts at 3_000_000, inside the 500_000 to 4_000_000 range. The reset callback
    // moves it to 2_000_000.
    var sensitivity by remember { mutableIntStateOf(3_000_000) }

    ColorSchemeColumnPreview(
        spacing = 10.dp,
    ) {
        AnalogInputCard(
            label = stringResource(R.string.source_manolo_phono),
            isActive = isPhonoActive,
            sensitivity = sensitivity,
            minSensitivity = 500_000,
            maxSensitivity = 4_000_000,
            sensitivityStep = 500_000,
            onSelectedInput = { isPhonoActive = !isPhonoActive },
            onSensitivityReset = {
                sensitivity = 2_000_000
            },
            onSensitivityChanged = {
                sensitivity = it
            },
            modifier = Modifier.devialetSection(),
        )
        // The digital card's auto-switch round-trips through autoSwitch here. This exercises the
        // remember key resetting the card's local copy to each value the callback stores.
        DigitalInputCard(
            label = stringResource(R.string.source_manolo_digital_left),
            isActive = !isPhonoActive,
            isAutoSwitchActive = autoSwitch,
            onSelectedInput = { isPhonoActive = !isPhonoActive },
            onAutoSwitchChanged = { autoSwitch = it },
            modifier = Modifier.devialetSection(),
        )
    }
}
