/*
 * Builds the button-family styling for this design system by mapping DevialetTheme's color scheme
 * onto the Material 3 builders for buttons, icon buttons and radio buttons, and holds the shared
 * button size and padding constants. Each color function is @Composable because it reads
 * DevialetTheme.colorScheme, so it can only be called during composition. Disabled colors copy the
 * enabled color with its alpha replaced by the scheme's disabledAlpha, so an enabled and disabled
 * pair keep the same RGB.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.theme.DevialetTheme

public object DevialetButtonDefaults {

    /**
     * Size reserved for start and end content; internal, so it is readable only inside this
     * module.
     */
    internal val startEndContentSize = 24.dp

    internal val buttonHeight = 48.dp

    /**
     * Pads 16 dp on the left and right and nothing above or below.
     */
    internal val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp)

    /**
     * Icon button size is 40 dp, with iconButtonPadding of 8 dp.
     */
    internal val iconButtonSize = 40.dp

    internal val iconButtonPadding = 8.dp

    /**
     * copy(alpha = ...) replaces the alpha rather than scaling it, so a fully opaque primary
     * becomes exactly disabledAlpha opaque when disabled. The secondary and tertiary functions
     * below follow the same pattern with their own color pairs.
     */
    @Composable
    public fun primaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = DevialetTheme.colorScheme.primary,
        contentColor = DevialetTheme.colorScheme.onPrimary,
        disabledContainerColor = DevialetTheme.colorScheme.primary.copy(alpha = DevialetTheme.colorScheme.disabledAlpha),
        disabledContentColor = DevialetTheme.colorScheme.onPrimary.copy(alpha = DevialetTheme.colorScheme.disabledAlpha)
    )

    @Composable
    public fun secondaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = DevialetTheme.colorScheme.secondary,
        contentColor = DevialetTheme.colorScheme.onSecondary,
        disabledContainerColor = DevialetTheme.colorScheme.secondary.copy(alpha = DevialetTheme.colorScheme.disabledAlpha),
        disabledContentColor = DevialetTheme.colorScheme.onSecondary.copy(alpha = DevialetTheme.colorScheme.disabledAlpha)
    )

    @Composable
    public fun tertiaryButtonColors(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = DevialetTheme.colorScheme.tertiary,
        contentColor = DevialetTheme.colorScheme.onTertiary,
        disabledContainerColor = DevialetTheme.colorScheme.tertiary.copy(alpha = DevialetTheme.colorScheme.disabledAlpha),
        disabledContentColor = DevialetTheme.colorScheme.onTertiary.copy(alpha = DevialetTheme.colorScheme.disabledAlpha)
    )

    /**
     * Only content colors are overridden, so the container color stays the Material outlined
     * default. The outline itself comes from outlineBorder, not from these colors.
     */
    @Composable
    public fun outlineButtonColors(): ButtonColors = ButtonDefaults.outlinedButtonColors(
        contentColor = DevialetTheme.colorScheme.content,
        disabledContentColor = DevialetTheme.colorScheme.content.copy(alpha = DevialetTheme.colorScheme.disabledAlpha)
    )

    @Composable
    public fun textButtonColors(): ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = DevialetTheme.colorScheme.contentVariant,
        disabledContentColor = DevialetTheme.colorScheme.contentVariant.copy(alpha = DevialetTheme.colorScheme.disabledAlpha),
    )

    /**
     * Uses the same builder as textButtonColors and differs only in the content color, primary
     * instead of contentVariant.
     */
    @Composable
    public fun linkButtonColors(): ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = DevialetTheme.colorScheme.primary,
        disabledContentColor = DevialetTheme.colorScheme.primary.copy(alpha = DevialetTheme.colorScheme.disabledAlpha),
    )

    /**
     * The enabled state must be passed in because a BorderStroke holds a single color with no
     * state of its own. Enabled gives alpha 1f, a fully opaque outline. Disabled gives
     * disabledAlpha, which matches the faded content of outlineButtonColors.
     */
    @Composable
    public fun outlineBorder(enabled: Boolean): BorderStroke {
        return BorderStroke(
            width = 2.dp,
            color = DevialetTheme.colorScheme.outline.copy(alpha = if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha)
        )
    }

    @Composable
    public fun iconButtonColors(): IconButtonColors = IconButtonDefaults.iconButtonColors(
        contentColor = DevialetTheme.colorScheme.content,
        disabledContentColor = DevialetTheme.colorScheme.content.copy(alpha = DevialetTheme.colorScheme.disabledAlpha)
    )

    /**
     * Unselected radio buttons use neutralHighContrast, while unselected checkboxes use
     * neutralMediumContrast.
     */
    @Composable
    public fun radioButtonColors(): RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = DevialetTheme.colorScheme.primary,
        unselectedColor = DevialetTheme.colorScheme.neutralHighContrast,
        disabledSelectedColor = DevialetTheme.colorScheme.primary.copy(alpha = DevialetTheme.colorScheme.disabledAlpha),
        disabledUnselectedColor = DevialetTheme.colorScheme.neutralHighContrast.copy(alpha = DevialetTheme.colorScheme.disabledAlpha)
    )
}
