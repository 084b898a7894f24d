/*
 * Renders a full-width switch row whose label is a string resource formatted with the system name.
 * The row keeps a local checked state seeded from isActive. A tap flips that local state first and
 * then reports the new value through onToggleEvent, so the switch moves at once, before the caller
 * supplies a new isActive.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetSwitchListItem
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@Composable
fun RemainActiveWhenPluggedToggle(
    systemName: String,
    isActive: Boolean,
    onToggleEvent: (Boolean) -> Unit
) {
    // Keyed on isActive, so a new value from the caller recreates the state: if the caller passes
    // false after true, the switch shows false again.
    val toggleState = remember(isActive) { mutableStateOf(isActive) }

    DevialetSwitchListItem(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 8.dp),
        label = stringResource(
            R.string.powerModes_automaticStandBy_item_description_mania,
            systemName
        ),
        checked = toggleState.value,
        onCheckedChange = {
        toggleState.value = !toggleState.value
        onToggleEvent(toggleState.value)
    })
}

/*
            PREVIEWS
 */

@Preview
@Composable
private fun WhenPluggedTogglePreview() {
    DevialetTheme(DevialetColorScheme.dark) {
        RemainActiveWhenPluggedToggle(
            systemName = "",
            isActive = true,
            onToggleEvent = {}
        )
    }
}
