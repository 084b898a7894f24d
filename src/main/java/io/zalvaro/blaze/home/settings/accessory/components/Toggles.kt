/*
 * Renders toggle elements as switch rows that hold no state of their own. The switch shows the
 * element's `enabled` value. Flipping it only emits an `OpticalAutoSwitchToggled` event with the
 * new value and the element's `sourceId`. The row changes visibly once the caller supplies an
 * updated element.
 */
package io.zalvaro.blaze.home.settings.accessory.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.util.UUID

import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsScreen
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsElement
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSwitchListItem

@Composable
private fun Preview() = ColorSchemeColumnPreview {
    // Previews the switch in its on state.
    AccessorySettingsElement.Toggle.OpticalAutoSwitch(enabled = true, sourceId = UUID(0, 0)).Content {}
}

@Composable
fun AccessorySettingsElement.Toggle.Content(
    modifier: Modifier = Modifier,
    onToggle: (AccessorySettingsScreen.Event) -> Unit,
) {
    when (this) {
        is AccessorySettingsElement.Toggle.OpticalAutoSwitch -> {
            val name = stringResource(R.string.systemSettings_opticalAutoSwitchItem)
            val description = stringResource(R.string.systemSettings_opticalAutoSwitchDescription)

            // Keying on the element itself rebuilds the handler whenever `enabled` or `sourceId`
            // changes, so each event carries the current source id.
            val handleToggleEvent = remember(this, onToggle) {
                { checked: Boolean ->
                    onToggle(
                        AccessorySettingsScreen.Event.OpticalAutoSwitchToggled(
                            checked,
                            sourceId
                        )
                    )
                }
            }

            // The modifier is passed through as is, with no `clickable` added here. Tap handling
            // comes only from the switch component's `onCheckedChanged`.
            DevialetSwitchListItem(
                title = name,
                description = description,
                checked = enabled,
                onCheckedChanged = handleToggleEvent,
                modifier = modifier
            )
        }
    }
}
