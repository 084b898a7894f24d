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
 * Base-size variant. The three tinted variants differ only in which theme minimum size they apply;
 * colours and click handling are identical.
 */
@Composable
public fun DevialetTintedIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (BoxScope.() -> Unit)
) {
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonBaseMinSize,
            minHeight = DevialetTheme.shapes.iconButtonBaseMinSize,
        ),
        interactionSource = interactionSource,
        contentColor = DevialetTheme.colorScheme.iconPrimary,
        backgroundColorEnabled = DevialetTheme.colorScheme.backgroundNeutral100,
        backgroundColorDisabled = Color.Unspecified,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

@Composable
public fun DevialetSmallTintedIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) {
    // The painter overload forwards to the content overload, so size and colours are defined in
    // one place. The trailing lambda picks that overload rather than calling itself.
    DevialetSmallTintedIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick
    ) {
        DevialetIconButton.Icon(painter = iconPainter)
    }
}

@Composable
public fun DevialetSmallTintedIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (BoxScope.() -> Unit)
) {
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonSmallMinSize,
            minHeight = DevialetTheme.shapes.iconButtonSmallMinSize,
        ),
        interactionSource = interactionSource,
        contentColor = DevialetTheme.colorScheme.iconPrimary,
        backgroundColorEnabled = DevialetTheme.colorScheme.backgroundNeutral100,
        backgroundColorDisabled = Color.Unspecified,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

@Composable
public fun DevialetLargeTintedIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) {
    // Forwards to the content overload, as the small variant does, so the large size is set once.
    DevialetLargeTintedIconButton(
        modifier = modifier,
        interactionSource = interactionSource,
        enabled = enabled,
        onClick = onClick
    ) {
        DevialetIconButton.Icon(painter = iconPainter)
    }
}

@Composable
public fun DevialetLargeTintedIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable (BoxScope.() -> Unit)
) {
    DevialetIconButton(
        modifier = modifier.sizeIn(
            minWidth = DevialetTheme.shapes.iconButtonLargeMinSize,
            minHeight = DevialetTheme.shapes.iconButtonLargeMinSize,
        ),
        interactionSource = interactionSource,
        contentColor = DevialetTheme.colorScheme.iconPrimary,
        backgroundColorEnabled = DevialetTheme.colorScheme.backgroundNeutral100,
        backgroundColorDisabled = Color.Unspecified,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}
