/*
 * Wraps the Material 3 Checkbox with the theme's checkbox colors, a minimum tap area taken from
 * the theme shapes, and a faded look when disabled. The preview shows it checked under each color
 * scheme.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeFlowRowPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
@DevicePreviews
@ComponentVariations
private fun PreviewDevialetCheckbox() {
    ColorSchemeFlowRowPreview(
        horizontalSpacing = 16.dp,
        verticalSpacing = 16.dp,
    ) {
        DevialetCheckbox(
            checked = true,
            onCheckedChanged = {},
        )
    }
}

@Composable
fun DevialetCheckbox(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChanged: (checked: Boolean) -> Unit,
) {
    // A disabled checkbox is faded by the theme's disabledAlpha, and enabled is also passed to the
    // Material checkbox.
    val alpha = if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha
    // defaultMinSize takes effect only when the incoming constraints leave the size open, so a
    // size set in the caller's modifier overrides the theme's tap-area minimum.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChanged,
        modifier = modifier
            .alpha(alpha)
            .defaultMinSize(
                minWidth = DevialetTheme.shapes.checkboxTapAreaSize,
                minHeight = DevialetTheme.shapes.checkboxTapAreaSize,
            ),
        enabled = enabled,
        colors = DevialetTheme.colorScheme.checkbox,
        interactionSource = interactionSource,
    )
}
