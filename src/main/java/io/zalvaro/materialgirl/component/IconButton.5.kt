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
 * Wraps the painter in DevialetIconButton.Icon and forwards to the content-slot overload below.
 * Arguments go by position, so that overload's first four parameters must keep this order.
 */
@Composable
fun DevialetSmallBoldIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) = DevialetSmallBoldIconButton(
    modifier,
    interactionSource,
    enabled,
    onClick
) {
    DevialetIconButton.Icon(iconPainter)
}

/**
 * Small and large bold variants differ only in the minimum-size token. sizeIn sets a lower bound
 * only and is appended after the caller's modifier.
 */
@Composable
fun DevialetSmallBoldIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) = DevialetIconButton(
    modifier = modifier.sizeIn(
        minWidth = DevialetTheme.shapes.iconButtonSmallMinSize,
        minHeight = DevialetTheme.shapes.iconButtonSmallMinSize
    ),
    interactionSource = interactionSource,
    contentColor = DevialetTheme.colorScheme.iconOnBold,
    containerColor = DevialetTheme.colorScheme.backgroundBold,
    disabledContentColor = Color.Unspecified,
    enabled = enabled,
    onClick = onClick,
    content = content
)

@Composable
fun DevialetLargeBoldIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) = DevialetLargeBoldIconButton(
    modifier,
    interactionSource,
    enabled,
    onClick
) {
    DevialetIconButton.Icon(iconPainter)
}

/**
 * Same as the small bold variant, but with the large minimum-size token.
 */
@Composable
fun DevialetLargeBoldIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) = DevialetIconButton(
    modifier = modifier.sizeIn(
        minWidth = DevialetTheme.shapes.iconButtonLargeMinSize,
        minHeight = DevialetTheme.shapes.iconButtonLargeMinSize
    ),
    interactionSource = interactionSource,
    contentColor = DevialetTheme.colorScheme.iconOnBold,
    containerColor = DevialetTheme.colorScheme.backgroundBold,
    disabledContentColor = Color.Unspecified,
    enabled = enabled,
    onClick = onClick,
    content = content
)

/**
 * Wraps the painter in DevialetIconButton.Icon and forwards to the content-slot tinted variant by
 * name.
 */
@Composable
fun DevialetTintedIconButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    iconPainter: Painter,
) = DevialetTintedIconButton(
    modifier = modifier,
    interactionSource = interactionSource,
    enabled = enabled,
    onClick = onClick
) {
    DevialetIconButton.Icon(iconPainter)
}
