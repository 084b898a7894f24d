/*
 * Maps DevialetTheme's colors onto Material 3 checkbox colors and must be called during
 * composition because it reads the theme.
 */
package io.zalvaro.compose.component

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import io.zalvaro.compose.theme.DevialetTheme

public object DevialetCheckboxDefaults {
    /**
     * The checkmark is onPrimary drawn over a primary box. When disabled, the unchecked and
     * indeterminate boxes both fade neutralMediumContrast by disabledAlpha, while a checked box
     * fades primary.
     */
    @Composable
    public fun colors(): CheckboxColors = CheckboxDefaults.colors(
        checkedColor = DevialetTheme.colorScheme.primary,
        uncheckedColor = DevialetTheme.colorScheme.neutralMediumContrast,
        checkmarkColor = DevialetTheme.colorScheme.onPrimary,
        disabledCheckedColor = DevialetTheme.colorScheme.primary.copy(alpha = DevialetTheme.colorScheme.disabledAlpha),
        disabledUncheckedColor = DevialetTheme.colorScheme.neutralMediumContrast.copy(alpha = DevialetTheme.colorScheme.disabledAlpha),
        disabledIndeterminateColor = DevialetTheme.colorScheme.neutralMediumContrast.copy(alpha = DevialetTheme.colorScheme.disabledAlpha)
    )
}
