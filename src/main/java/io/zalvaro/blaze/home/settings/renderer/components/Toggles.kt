package io.zalvaro.blaze.home.settings.renderer.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.renderer.RendererSettingsScreen
import io.zalvaro.blaze.home.settings.renderer.domain.RendererSettingsElement
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSwitchListItem

@DayNightPreview
@Composable
private fun Preview(){
    ColorSchemeColumnPreview {
        DevialetSwitchListItem(
            title = "test",
            onValueChange = {},
        )
    }
}
@Composable
fun RendererSettingsElement.Toggle.Content(modifier : Modifier = Modifier, onToggle: (RendererSettingsScreen.Event.Toggle) -> Unit){
    // Bound to a local so the branch can smart-cast it and the callback can capture this element's
    // sourceId.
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
                isChecked = toggle.enabled,
                onValueChange = {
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
