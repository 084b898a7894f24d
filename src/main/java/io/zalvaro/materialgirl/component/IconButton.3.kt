package io.zalvaro.materialgirl.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
public fun DevialetLargeGhostIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Only minimum width and height are set, so larger content or caller sizing can still grow the
    // button. The ghost variant passes Color.Unspecified as its border colour where the outline
    // variant passes a theme colour.
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonLargeMinSize,
            minHeight = DevialetTheme.shapes.iconButtonLargeMinSize
        ),
        interactionSource = interactionSource,
        iconPrimary = DevialetTheme.colorScheme.iconPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundTransparent,
        borderColor = Color.Unspecified,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

@Composable
public fun DevialetOutlineIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter
) {
    // The trailing lambda selects the content-slot overload below, so this painter variant always
    // shares that overload's size and border colours.
    DevialetOutlineIconButton(modifier, interactionSource, enabled, onClick) {
        DevialetIconButton.Icon(iconPainter)
    }
}

@Composable
public fun DevialetOutlineIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // This differs from the ghost button only in using the base minimum size and a neutral border
    // colour.
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonBaseMinSize,
            minHeight = DevialetTheme.shapes.iconButtonBaseMinSize
        ),
        interactionSource = interactionSource,
        iconPrimary = DevialetTheme.colorScheme.iconPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundTransparent,
        borderColor = DevialetTheme.colorScheme.borderNeutral100,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * An icon button, smaller than usual
 */
@Composable
public fun DevialetSmallOutlineIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter
) {
    // The trailing lambda wraps the painter as this button's content.
    DevialetSmallOutlineIconButton(modifier, interactionSource, enabled, onClick) {
        DevialetIconButton.Icon(iconPainter)
    }
}
