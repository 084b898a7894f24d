/*
 * Wraps the Material 3 switch and passes every argument through unchanged. It supplies the theme's
 * switch colors and a remembered interaction source as defaults. A preview draws a checked switch
 * in the dark scheme.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@Preview(showBackground = true)
@Composable
fun PreviewDevialetSwitch() {
    // The no-op callback leaves checked fixed at true, so the preview shows only the on state.
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark,
        content = {
            DevialetSwitch(checked = true, onCheckedChange = {})
        }
    )
}

/**
 * A null onCheckedChange is accepted, and Material then treats the switch as not toggleable. The
 * default interaction source is remembered once per call site.
 */
@Composable
fun DevialetSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = {},
    enabled: Boolean = true,
    colors: SwitchColors = DevialetSwitchDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) = Switch(
    modifier = modifier,
    checked = checked,
    onCheckedChange = onCheckedChange,
    thumbContent = thumbContent,
    enabled = enabled,
    colors = colors,
    interactionSource = interactionSource
)
