package io.zalvaro.materialgirl.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Large outlined variant with a transparent container and a neutral border. sizeIn sets only a
 * minimum, so the button can still grow with its content or with the caller's constraints.
 */
@Composable
fun DevialetLargeOutlineIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonLargeMinSize,
            minHeight = DevialetTheme.shapes.iconButtonLargeMinSize,
        ),
        interactionSource = interactionSource,
        color = DevialetTheme.colorScheme.iconPrimary,
        containerColor = DevialetTheme.colorScheme.backgroundTransparent,
        outlineColor = DevialetTheme.colorScheme.borderNeutral100,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * Painter overload that delegates to the slot version, so size and colours are defined in one
 * place only.
 */
@Composable
fun DevialetLargeOutlineIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter
) {
    DevialetLargeOutlineIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick,
        content = { DevialetIconButton.Icon(painter = iconPainter) },
    )
}

/**
 * Filled variant at the base minimum size. Icon colour is the on-bold colour, paired with the bold
 * background.
 */
@Composable
fun DevialetBoldIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonBaseMinSize,
            minHeight = DevialetTheme.shapes.iconButtonBaseMinSize
        ),
        interactionSource = interactionSource,
        color = DevialetTheme.colorScheme.iconOnBold,
        containerColor = DevialetTheme.colorScheme.backgroundBold,
        outlineColor = Color.Unspecified, // No outline for that one
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * Painter overload that delegates to the slot version like the large outline one, wrapping the
 * painter in DevialetIconButton.Icon.
 */
@Composable
fun DevialetBoldIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter
) {
    DevialetBoldIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick,
        content = { DevialetIconButton.Icon(painter = iconPainter) },
    )
}

/**
 * Uses the same colours and border as the large outline button; only the minimum size differs.
 */
@Composable
fun DevialetSmallOutlineIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonSmallMinSize,
            minHeight = DevialetTheme.shapes.iconButtonSmallMinSize
        ),
        interactionSource = interactionSource,
        color = DevialetTheme.colorScheme.iconPrimary,
        containerColor = DevialetTheme.colorScheme.backgroundTransparent,
        outlineColor = DevialetTheme.colorScheme.borderNeutral100,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}
