/*
 * Renders each toggle setting as a switch list item and turns switch changes back into typed
 * toggle events. The element's subtype decides the title string and an optional description
 * string, both resolved during composition. When the user flips the switch, the new checked state
 * goes through handleToggleEvent, which builds the matching Event.Toggle and passes it to
 * onToggle. Enabled and checked state come directly from the element.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.system.SystemSettingsView.Event
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSwitchListItem

@Composable
fun SystemSettingsElement.Toggle.Content(modifier: Modifier = Modifier, onToggle: (Event.Toggle) -> Unit) {
    // title is a composable lambda rather than a plain value because stringResource must run in
    // composition; it is invoked where it is passed to the switch item. PhysicalAutoSwitch picks
    // its label from isJackOptical: true uses the optical/analog wording, false the optical-only
    // wording.
    val title =
        @Composable {
            when (this) {
                is SystemSettingsElement.Toggle.Leds -> R.string.systemSettings_display_ledOffItem
                is SystemSettingsElement.Toggle.NeutralRenderingMode -> R.string.systemSettings_neutralModeItem
                is SystemSettingsElement.Toggle.NightMode -> R.string.systemSettings_audioSettings_itemBassReducer
                is SystemSettingsElement.Toggle.NightModeOverlay -> R.string.systemSettings_nightModeItem
                is SystemSettingsElement.Toggle.PhysicalAutoSwitch -> if (isJackOptical) {
                    R.string.systemSettings_opticalAnalogAutoSwitchItem
                } else {
                    R.string.systemSettings_opticalAutoSwitchItem
                }

                is SystemSettingsElement.Toggle.RoomAdaptation -> R.string.systemSettings_roomAdaptationItem
            }.let {
                stringResource(it)
            }
        }

    // A null resource id means no description, and the safe-call let then skips stringResource.
    // Leds shows a description only while not active, NightMode never shows one, and
    // PhysicalAutoSwitch shows one only when isJackOptical is false.
    val description =
        @Composable {
            when (this) {
                is SystemSettingsElement.Toggle.Leds -> if (!isActive) R.string.systemSettings_display_ledOffDescription else null
                is SystemSettingsElement.Toggle.NeutralRenderingMode -> R.string.systemSettings_neutralModeDescription
                is SystemSettingsElement.Toggle.NightMode -> null
                is SystemSettingsElement.Toggle.NightModeOverlay -> R.string.systemSettings_nightModeDescription
                is SystemSettingsElement.Toggle.PhysicalAutoSwitch -> if (!isJackOptical) R.string.systemSettings_opticalAutoSwitchDescription else null
                is SystemSettingsElement.Toggle.RoomAdaptation -> R.string.diabloTips_roomAdaptation_description
            }?.let {
                stringResource(it)
            }
        }

    // The switch callback is remembered with the element and onToggle as keys, so a new lambda is
    // created only when one of them changes.
    DevialetSwitchListItem(
        modifier = modifier,
        title = title(),
        description = description(),
        enabled = this.isEnabled,
        checked = this.isActive,
        onCheckedChanged = remember(this, onToggle) { { active: Boolean -> handleToggleEvent(onToggle, active) } },
    )
}

/**
 * Builds the matching Event.Toggle for the element's subtype with the new checked value. Only
 * PhysicalAutoSwitch also carries its sourceId, so the handler of that event receives the source
 * along with the state.
 */
private fun SystemSettingsElement.Toggle.handleToggleEvent(
    onToggle: (Event.Toggle) -> Unit,
    checked: Boolean,
) {
    onToggle(
        when (this) {
            is SystemSettingsElement.Toggle.Leds -> Event.Toggle.LEDs(checked)
            is SystemSettingsElement.Toggle.NeutralRenderingMode -> Event.Toggle.NeutralMode(checked)
            is SystemSettingsElement.Toggle.NightMode -> Event.Toggle.NightMode(checked)
            is SystemSettingsElement.Toggle.NightModeOverlay -> Event.Toggle.NightModeOverlay(checked)
            is SystemSettingsElement.Toggle.PhysicalAutoSwitch -> Event.Toggle.PhysicalAutoSwitch(checked, sourceId)
            is SystemSettingsElement.Toggle.RoomAdaptation -> Event.Toggle.RoomAdaptation(checked)
        },
    )
}

@Composable
@Preview
private fun Preview() {
    ColorSchemeColumnPreview {
    }
}
