/*
 * Wraps the Material 3 Switch with DevialetTheme's switch colors and fades it when disabled. The
 * caller owns checked: the switch only reports toggles through onCheckedChanged. It keeps showing
 * whatever checked value it is given until the caller passes a new one.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.common.ColorSchemeFlowRowPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

@Preview
@Composable
private fun DevialetSwitchPreview() {
    ColorSchemeFlowRowPreview(
        horizontalSpacing = 16.dp,
        verticalSpacing = 16.dp,
        content = {
            DevialetSwitch(
                checked = false,
                onCheckedChanged = {},
            )
            DevialetSwitch(checked = true, onCheckedChanged = {}, enabled = false,)
        }
    )
}

//region Switch
@Composable
fun DevialetSwitch(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit
) {
    // A disabled switch is faded as a whole by the theme's disabledAlpha, on top of the colors it
    // gets from the theme's switch color set.
    val alpha = if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha

    // Passing enabled through as well means a disabled switch stops taking input, not just looks
    // faded.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChanged,
        modifier = modifier.alpha(alpha = alpha),
        enabled = enabled,
        colors = DevialetTheme.colorScheme.switch,
        interactionSource = interactionSource
    )
}
//endregion
