package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

// ------------------------------------------------------------------ Base - Outline

/**
 * Devialet `ToggleIconButton` implementation.
 *
 * @property checked whether the button is checked or not
 * @property onCheckedChanged called when the checked state changes
 * @property modifier the [Modifier] to be applied to the component
 * @property interactionSource an optional, user-provided, state storage for when the button is pressed
 * @property enabled controls the enabled state of the button, when false the button will not respond to click events
 * @property painterIcon painter of the icon drawn inside the component
 */
@Composable
fun DevialetOutlineToggleIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,

    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChanged: ((Boolean) -> Unit),
    painterIcon: Painter
) {
    // The painter is wrapped in DevialetToggleIconButton.Icon, so this overload gets the same
    // sizing and colors as the content overload it delegates to.
    DevialetOutlineToggleIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        checked = checked,
        onCheckedChanged = onCheckedChanged,
        content = { DevialetToggleIconButton.Icon(painterIcon) }
    )
}

/**
 * Devialet `ToggleIconButton` implementation.
 *
 * @property checked whether the button is checked or not
 * @property onCheckedChanged called when the checked state changes
 * @property modifier the [Modifier] to be applied to the component
 * @property interactionSource an optional, user-provided, state storage for when the button is pressed
 * @property enabled controls the enabled state of the button, when false the button will not respond to click events
 * @property content content drawn inside the component, typically an Icon or an Image
 */
@Composable
fun DevialetOutlineToggleIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,

    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChanged: ((Boolean) -> Unit),
    content: @Composable BoxScope.() -> Unit
) {
    // The size uses the theme's base min width and height as a fixed size. The caller's modifier
    // sits outside it, so a caller size takes precedence and this one is fitted within it.
    DevialetToggleIconButton(
        modifier = modifier.size(
            width = DevialetTheme.shapes.toggleIconButtonBaseMinWidth,
            height = DevialetTheme.shapes.toggleIconButtonBaseMinHeight
        ),
        interactionSource = interactionSource,
        enabled = enabled,
        checked = checked,
        onCheckedChanged = onCheckedChanged,
        contentColor = DevialetTheme.colorScheme.iconPrimary,
        checkedContentColor = DevialetTheme.colorScheme.iconOnBold,
        containerColor = DevialetTheme.colorScheme.backgroundTransparent,
        checkedContainerColor = DevialetTheme.colorScheme.backgroundBold,
        borderColor = DevialetTheme.colorScheme.borderNeutral100,
        checkedBorderColor = Color.Unspecified,
        content = content
    )
}

// ------------------------------------------------------------------ Small - Outline

/**
 * Devialet `ToggleIconButton` implementation.
 *
 * @property checked whether the button is checked or not
 * @property onCheckedChanged called when the checked state changes
 * @property modifier the [Modifier] to be applied to the component
 * @property interactionSource an optional, user-provided, state storage for when the button is pressed
 * @property enabled controls the enabled state of the button, when false the button will not respond to click events
 * @property painterIcon painter of the icon drawn inside the component
 */
@Composable
fun DevialetSmallOutlineToggleIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,

    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChanged: ((Boolean) -> Unit),
    painterIcon: Painter
) {
    // The painter is wrapped in DevialetToggleIconButton.Icon and passed to the small outline
    // content overload.
    DevialetSmallOutlineToggleIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        checked = checked,
        onCheckedChanged = onCheckedChanged,
        content = { DevialetToggleIconButton.Icon(painterIcon) }
    )
}

/**
 * Devialet `ToggleIconButton` implementation.
 *
 * @property checked whether the button is checked or not
 * @property onCheckedChanged called when the checked state changes
 * @property modifier the [Modifier] to be applied to the component
 * @property interactionSource an optional, user-provided, state storage for when the button is pressed
 * @property enabled controls the enabled state of the button, when false the button will not respond to click events
 * @property content content drawn inside the component, typically an Icon or an Image
 */
@Composable
fun DevialetSmallOutlineToggleIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,

    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChanged: ((Boolean) -> Unit),
    content: @Composable BoxScope.() -> Unit
) {
    // This matches the base outline button except that it uses the theme's small width and height.
    // Those are the same values used as the shared defaultMinSize floor.
    DevialetToggleIconButton(
        modifier = modifier.size(
            width = DevialetTheme.shapes.toggleIconButtonSmallMinWidth,
            height = DevialetTheme.shapes.toggleIconButtonSmallMinHeight
        ),
        interactionSource = interactionSource,
        enabled = enabled,
        checked = checked,
        onCheckedChanged = onCheckedChanged,
        contentColor = DevialetTheme.colorScheme.iconPrimary,
        checkedContentColor = DevialetTheme.colorScheme.iconOnBold,
        containerColor = DevialetTheme.colorScheme.backgroundTransparent,
        checkedContainerColor = DevialetTheme.colorScheme.backgroundBold,
        borderColor = DevialetTheme.colorScheme.borderNeutral100,
        checkedBorderColor = Color.Unspecified,
        content = content
    )
}

// ------------------------------------------------------------------ Base - Tinted

/**
 * Devialet `ToggleIconButton` implementation.
 *
 * @property checked whether the button is checked or not
 * @property onCheckedChanged called when the checked state changes
 * @property modifier the [Modifier] to be applied to the component
 * @property interactionSource an optional, user-provided, state storage for when the button is pressed
 * @property enabled controls the enabled state of the button, when false the button will not respond to click events
 * @property painterIcon painter of the icon drawn inside the component
 */
@Composable
fun DevialetTintedToggleIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,

    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChanged: ((Boolean) -> Unit),
    painterIcon: Painter
) {
    // The painter is wrapped in DevialetToggleIconButton.Icon and passed to the base tinted
    // content overload.
    DevialetTintedToggleIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        checked = checked,
        onCheckedChanged = onCheckedChanged,
        content = { DevialetToggleIconButton.Icon(painterIcon) }
    )
}

/**
 * Devialet `ToggleIconButton` implementation.
 *
 * @property checked whether the button is checked or not
 * @property onCheckedChanged called when the checked state changes
 * @property modifier the [Modifier] to be applied to the component
 * @property interactionSource an optional, user-provided, state storage for when the button is pressed
 * @property enabled controls the enabled state of the button, when false the button will not respond to click events
 * @property content content drawn inside the component, typically an Icon or an Image
 */
@Composable
fun DevialetTintedToggleIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,

    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChanged: ((Boolean) -> Unit),
    content: @Composable BoxScope.() -> Unit
) {
    // The tinted style uses iconPrimary in both states, so only the container color,
    // backgroundNeutral100 or backgroundNeutral400, shows checked. Both border colors are
    // Color.Unspecified, but the 2.dp border stroke is still applied.
    DevialetToggleIconButton(
        modifier = modifier.size(
            width = DevialetTheme.shapes.toggleIconButtonBaseMinWidth,
            height = DevialetTheme.shapes.toggleIconButtonBaseMinHeight
        ),
        interactionSource = interactionSource,
        enabled = enabled,
        checked = checked,
        onCheckedChanged = onCheckedChanged,
        contentColor = DevialetTheme.colorScheme.iconPrimary,
        checkedContentColor = DevialetTheme.colorScheme.iconPrimary,
        containerColor = DevialetTheme.colorScheme.backgroundNeutral100,
        checkedContainerColor = DevialetTheme.colorScheme.backgroundNeutral400,
        borderColor = Color.Unspecified,
        checkedBorderColor = Color.Unspecified,
        content = content
    )
}

// ------------------------------------------------------------------ Small - Tinted

/**
 * Devialet `ToggleIconButton` implementation.
 *
 * @property checked whether the button is checked or not
 * @property onCheckedChanged called when the checked state changes
 * @property modifier the [Modifier] to be applied to the component
 * @property interactionSource an optional, user-provided, state storage for when the button is pressed
 * @property enabled controls the enabled state of the button, when false the button will not respond to click events
 * @property painterIcon painter of the icon drawn inside the component
 */
@Composable
fun DevialetSmallTintedToggleIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,

    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChanged: ((Boolean) -> Unit),
    painterIcon: Painter
) {
    // The painter is wrapped in DevialetToggleIconButton.Icon and passed to the small tinted
    // content overload.
    DevialetSmallTintedToggleIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        checked = checked,
        onCheckedChanged = onCheckedChanged,
        content = { DevialetToggleIconButton.Icon(painterIcon) }
    )
}

/**
 * Devialet `ToggleIconButton` implementation.
 *
 * @property checked whether the button is checked or not
 * @property onCheckedChanged called when the checked state changes
 * @property modifier the [Modifier] to be applied to the component
 * @property interactionSource an optional, user-provided, state storage for when the button is pressed
 * @property enabled controls the enabled state of the button, when false the button will not respond to click events
 * @property content content drawn inside the component, typically an Icon or an Image
 */
@Composable
fun DevialetSmallTintedToggleIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,

    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChanged: ((Boolean) -> Unit),
    content: @Composable BoxScope.() -> Unit
) {
    // This matches the base tinted button except that it uses the theme's small width and height.
    DevialetToggleIconButton(
        modifier = modifier.size(
            width = DevialetTheme.shapes.toggleIconButtonSmallMinWidth,
            height = DevialetTheme.shapes.toggleIconButtonSmallMinHeight
        ),
        interactionSource = interactionSource,
        enabled = enabled,
        checked = checked,
        onCheckedChanged = onCheckedChanged,
        contentColor = DevialetTheme.colorScheme.iconPrimary,
        checkedContentColor = DevialetTheme.colorScheme.iconPrimary,
        containerColor = DevialetTheme.colorScheme.backgroundNeutral100,
        checkedContainerColor = DevialetTheme.colorScheme.backgroundNeutral400,
        borderColor = Color.Unspecified,
        checkedBorderColor = Color.Unspecified,
        content = content
    )
}

// ------------------------------------------------------------------ Commons

/**
 * Common Devialet `ToggleIconButton` implementation.
 *
 * @property checked whether the button is checked or not
 * @property onCheckedChanged called when the checked state changes
 * @property modifier the [Modifier] to be applied to the component
 * @property interactionSource an optional, user-provided, state storage for when the button is pressed
 * @property enabled controls the enabled state of the button, when false the button will not respond to click events
 * @property contentColor the content color of this button
 * @property checkedContentColor the content color of this checked button
 * @property containerColor the container color of this button
 * @property checkedContainerColor the container color of this checked button
 * @property borderColor the border color of this button
 * @property checkedBorderColor the border color of this checked button
 * @property content content drawn inside the component, typically an Icon or an Image
 */
@Composable
fun DevialetToggleIconButton(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,

    contentColor: Color,
    checkedContentColor: Color,
    containerColor: Color,
    checkedContainerColor: Color,
    borderColor: Color,
    checkedBorderColor: Color,

    enabled: Boolean,
    checked: Boolean,
    onCheckedChanged: ((Boolean) -> Unit),
    content: @Composable BoxScope.() -> Unit
) {
    // Disabled is shown only through this alpha. The colors are chosen by checked alone, so a
    // disabled checked button keeps its checked colors, only faded.
    val contentAlpha = if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha
    val shape = DevialetTheme.shapes.toggleIconButtonShape

    // The modifier order matters. The caller's modifier comes first, so a size the caller sets
    // bounds the variant's own size. Alpha comes next and fades the border, background and content
    // together. The 2.dp border is drawn before the clip, so the clip does not trim it. The clip
    // comes before the background so the fill follows the shape. The toggleable comes before the
    // padding, so the whole button, padding included, takes clicks.
    Box(
        modifier = modifier
            .alpha(contentAlpha)
            .defaultMinSize(
                minWidth = DevialetTheme.shapes.toggleIconButtonSmallMinWidth,
                minHeight = DevialetTheme.shapes.toggleIconButtonSmallMinHeight
            )
            .border(
                width = 2.dp,
                color = if (checked) checkedBorderColor else borderColor,
                shape = shape
            )
            .clip(DevialetTheme.shapes.toggleIconButtonShape)
            .background(if (checked) checkedContainerColor else containerColor)
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = onCheckedChanged
            )
            .padding(
                horizontal = DevialetTheme.shapes.toggleIconButtonPaddingHorizontal,
                vertical = DevialetTheme.shapes.toggleIconButtonPaddingVertical,
            ),
        contentAlignment = Alignment.Center
    ) {
        // Content that reads LocalContentColor, such as an Icon, picks up the state color here
        // without being told. Content that sets its own color will not follow checked.
        CompositionLocalProvider(
            LocalContentColor provides if (checked) checkedContentColor else contentColor
        ) {
            content()
        }
    }
}

// ------------------------------------------------------------------ Previews

@Preview
@Composable
private fun PreviewDevialetToggleIconButton() {
    // One painter is remembered once and shared by all sixteen previewed buttons.
    val painter = rememberVectorPainter(Icons.Outlined.Email)

    // Each row shows the same four cases for one style: interactive checked, interactive
    // unchecked, disabled checked and disabled unchecked.
    ColorSchemeColumnPreview {
        /* ---------------/ Base / Outline - Tinted / ---------------- */

        // Base - Tinted
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Base tinted"
        )

        /** Devialet ToggleIconButton components preview */
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The state is remembered inside this row, so each row's interactive buttons toggle on
            // their own.
            var checkedChecked by remember { mutableStateOf(true) }
            var checkedUnchecked by remember { mutableStateOf(false) }

            // The callback writes the new value back into the state. Without that, the button
            // would keep its first look in interactive preview.
            DevialetTintedToggleIconButton(  // Checked
                checked = checkedChecked,
                onCheckedChanged = { checkedChecked = it },
                painterIcon = painter
            )
            DevialetTintedToggleIconButton(  // Unchecked
                checked = checkedUnchecked,
                onCheckedChanged = { checkedUnchecked = it },
                painterIcon = painter
            )
            // The disabled cases hard-code checked and pass a no-op callback. Since toggleable is
            // disabled, the callback never runs anyway.
            DevialetTintedToggleIconButton(  // Checked disabled
                enabled = false,
                checked = true,
                onCheckedChanged = {  },
                painterIcon = painter
            )
            DevialetTintedToggleIconButton(  // Unchecked disabled
                enabled = false,
                checked = false,
                onCheckedChanged = {  },
                painterIcon = painter
            )
        }

        // Small - Tinted
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Small tinted"
        )

        /** Devialet SmallToggleIconButton components preview */
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This state belongs to the small tinted row, separate from the same names in the
            // other rows.
            var checkedChecked by remember { mutableStateOf(true) }
            var checkedUnchecked by remember { mutableStateOf(false) }

            DevialetSmallTintedToggleIconButton(  // Checked
                checked = checkedChecked,
                onCheckedChanged = { checkedChecked = it },
                painterIcon = painter
            )
            DevialetSmallTintedToggleIconButton(  // Unchecked
                checked = checkedUnchecked,
                onCheckedChanged = { checkedUnchecked = it },
                painterIcon = painter
            )
            DevialetSmallTintedToggleIconButton(  // Checked disabled
                enabled = false,
                checked = true,
                onCheckedChanged = {  },
                painterIcon = painter
            )
            DevialetSmallTintedToggleIconButton(  // Unchecked disabled
                enabled = false,
                checked = false,
                onCheckedChanged = {  },
                painterIcon = painter
            )
        }

        // Base - Outline
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Base outline"
        )

        /** Devialet ToggleIconButton components preview */
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This state belongs to the base outline row, separate from the same names in the
            // other rows.
            var checkedChecked by remember { mutableStateOf(true) }
            var checkedUnchecked by remember { mutableStateOf(false) }

            DevialetOutlineToggleIconButton(  // Checked
                checked = checkedChecked,
                onCheckedChanged = { checkedChecked = it },
                painterIcon = painter
            )
            DevialetOutlineToggleIconButton(  // Unchecked
                checked = checkedUnchecked,
                onCheckedChanged = { checkedUnchecked = it },
                painterIcon = painter
            )
            DevialetOutlineToggleIconButton(  // Checked disabled
                enabled = false,
                checked = true,
                onCheckedChanged = {  },
                painterIcon = painter
            )
            DevialetOutlineToggleIconButton(  // Unchecked disabled
                enabled = false,
                checked = false,
                onCheckedChanged = {  },
                painterIcon = painter
            )
        }

        // Small - Outline
        DevialetHeader(
            modifier = Modifier.fillMaxWidth(),
            text = "Small outline"
        )

        /** Devialet SmallToggleIconButton components preview */
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This state belongs to the small outline row, separate from the same names in the
            // other rows.
            var checkedChecked by remember { mutableStateOf(true) }
            var checkedUnchecked by remember { mutableStateOf(false) }

            DevialetSmallOutlineToggleIconButton(  // Checked
                checked = checkedChecked,
                onCheckedChanged = { checkedChecked = it },
                painterIcon = painter
            )
            DevialetSmallOutlineToggleIconButton(  // Unchecked
                checked = checkedUnchecked,
                onCheckedChanged = { checkedUnchecked = it },
                painterIcon = painter
            )
            DevialetSmallOutlineToggleIconButton(  // Checked disabled
                enabled = false,
                checked = true,
                onCheckedChanged = {  },
                painterIcon = painter
            )
            DevialetSmallOutlineToggleIconButton(  // Unchecked disabled
                enabled = false,
                checked = false,
                onCheckedChanged = {  },
                painterIcon = painter
            )
        }
    }
}
