/*
 * Turns a renderer settings toggle into a switch row and reports user changes upward. Content
 * branches on the Toggle subtype, resolves the row title, and shows toggle.enabled as the checked
 * state. On change it wraps the new value and the toggle's sourceId in a
 * RendererSettingsScreen.Event.Toggle and passes it to onToggle.
 */
package io.zalvaro.blaze.home.settings.renderer.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.renderer.RendererSettingsScreen
import io.zalvaro.blaze.home.settings.renderer.domain.RendererSettingsElement
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.ComponentVariations
import io.zalvaro.materialgirl.component.DevialetSwitchListItem

@ComponentVariations
@Composable
private fun Preview(){
    // The preview uses a literal title and a no-op callback, so it does not depend on any settings
    // element.
    ColorSchemeColumnPreview {
        DevialetSwitchListItem(
            title = "test",
            checked = false,
            onCheckedChanged = {},
        )
    }
}
@Composable
fun RendererSettingsElement.Toggle.Content(modifier : Modifier = Modifier, onToggle: (RendererSettingsScreen.Event.Toggle) -> Unit){
    // The receiver is bound to a named local so the subtype branches and the change callback refer
    // to the same toggle.
    val toggle = this
    when (toggle) {
        is RendererSettingsElement.Toggle.PhysicalAutoSwitch -> {
            DevialetSwitchListItem(
                title = stringResource(
                    if (toggle.isJackOptical)
                        R.string.systemSettings_opticalAnalogAutoSwitchItem
                    else
                        R.string.systemSettings_opticalAutoSwitchItem
                ),
                checked = toggle.enabled,
                onCheckedChanged = {
                    onToggle.invoke(
                        RendererSettingsScreen.Event.Toggle.PhysicalAutoSwitch(
                            it,
                            toggle.sourceId
                        )
                    )
                },
                modifier = modifier,
            )
        }
    }
}
