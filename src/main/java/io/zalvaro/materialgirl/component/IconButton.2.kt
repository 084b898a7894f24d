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
public fun DevialetGhostIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) {
    // Delegates to the content overload, so size and colours are defined in one place for each
    // variant.
    DevialetGhostIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick,
    ) {
        DevialetIconButton.Icon(iconPainter)
    }
}

@Composable
public fun DevialetGhostIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (BoxScope.() -> Unit),
) {
    // sizeIn only sets a lower bound, so a caller's modifier can make the button larger but never
    // smaller than iconButtonBaseMinSize. The arguments below are passed by position, so their
    // order must match DevialetIconButton's parameter order.
    val adaptedModifier = modifier.sizeIn(
        minWidth = DevialetTheme.shapes.iconButtonBaseMinSize,
        minHeight = DevialetTheme.shapes.iconButtonBaseMinSize,
    )
    // Ghost style: primary icon colour on a transparent background
    DevialetIconButton(
        adaptedModifier,
        interactionSource,
        DevialetTheme.colorScheme.iconPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        Color.Unspecified,
        enabled,
        onClick,
        content,
    )
}

@Composable
public fun DevialetSmallGhostIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) {
    // Delegates like the base variant, wrapping iconPainter in DevialetIconButton.Icon.
    DevialetSmallGhostIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick,
    ) {
        DevialetIconButton.Icon(iconPainter)
    }
}

@Composable
public fun DevialetSmallGhostIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (BoxScope.() -> Unit),
) {
    // Same as the base variant, but the lower bound is iconButtonSmallMinSize.
    val adaptedModifier = modifier.sizeIn(
        minWidth = DevialetTheme.shapes.iconButtonSmallMinSize,
        minHeight = DevialetTheme.shapes.iconButtonSmallMinSize,
    )
    // Ghost style: primary icon colour on a transparent background
    DevialetIconButton(
        adaptedModifier,
        interactionSource,
        DevialetTheme.colorScheme.iconPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        Color.Unspecified,
        enabled,
        onClick,
        content,
    )
}

@Composable
public fun DevialetLargeGhostIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) {
    // Size and colours come from the content overload of DevialetLargeGhostIconButton.
    DevialetLargeGhostIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick,
    ) {
        DevialetIconButton.Icon(iconPainter)
    }
}
