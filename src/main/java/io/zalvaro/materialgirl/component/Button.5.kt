package io.zalvaro.materialgirl.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import io.zalvaro.materialgirl.theme.DevialetTheme

// Small bold button with an icon drawn from a painter, tinted with the on-bold icon color.
@Composable
fun DevialetSmallBoldButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) {
    DevialetSmallBoldButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        interactionSource = interactionSource,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = {
            CompositionLocalProvider(LocalContentColor provides DevialetTheme.colorScheme.iconOnBold) {
                // LocalContentColor is overridden only inside this lambda. The icon takes
                // iconOnBold, while the text keeps textOnBold from the overload this delegates to.
                DevialetButton.Icon(iconPainter)
            }
        },
    )
}

@Composable
fun DevialetSmallBoldButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: (@Composable RowScope.() -> Unit)? = null,
) {
    // The arguments are positional, so their order must match DevialetButton's parameters.
    // Swapping the two color-scheme values would still compile.
    DevialetButton(
        modifier.heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        interactionSource,
        DevialetTheme.colorScheme.textOnBold,
        DevialetTheme.colorScheme.backgroundBold,
        Color.Unspecified,
        marquee,
        enabled,
        onClick,
        text,
        icon,
    )
}

@Composable
fun DevialetSmallBoldButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // There is no marquee or text here. The caller's content fills the row, so this calls a
    // different DevialetButton overload, with the colors in the same positional order.
    DevialetButton(
        modifier.heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        interactionSource,
        DevialetTheme.colorScheme.textOnBold,
        DevialetTheme.colorScheme.backgroundBold,
        Color.Unspecified,
        enabled,
        onClick,
        content,
    )
}
