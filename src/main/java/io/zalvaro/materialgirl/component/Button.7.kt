package io.zalvaro.materialgirl.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import io.zalvaro.materialgirl.theme.DevialetTheme

// Outlined buttons: primary text on a transparent container with a neutral border,
// sized from the theme and drawn by the shared DevialetButton.

@Composable
fun DevialetOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: (@Composable RowScope.() -> Unit)? = null,
) {
    // The three unnamed colors bind by position (text, container, border). This works only while
    // interactionSource stays at its declared place in DevialetButton's parameter list.
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
        interactionSource = interactionSource,
        DevialetTheme.colorScheme.textPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        DevialetTheme.colorScheme.borderNeutral100,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = icon,
    )
}

/**
 * This overload takes free-form row content instead of a label, so it has no marquee option.
 */
@Composable
fun DevialetOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
        interactionSource = interactionSource,
        DevialetTheme.colorScheme.textPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        DevialetTheme.colorScheme.borderNeutral100,
        enabled = enabled,
        onClick = onClick,
        content = content,
    )
}

@Composable
fun DevialetSmallOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) {
    // The trailing lambda is a composable RowScope block, so this resolves to the icon-lambda
    // overload below rather than back to this one.
    DevialetSmallOutlineButton(
        modifier,
        interactionSource,
        marquee,
        enabled,
        onClick,
        text,
    ) {
        // Icon content gets iconPrimary as its content color, separate from the textPrimary label.
        CompositionLocalProvider(
            value = LocalContentColor provides DevialetTheme.colorScheme.iconPrimary
        ) {
            DevialetButton.Icon(painter = iconPainter)
        }
    }
}

/**
 * heightIn sets only a minimum, so the button can still grow taller.
 */
@Composable
fun DevialetSmallOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: (@Composable RowScope.() -> Unit)? = null,
) {
    DevialetButton(
        modifier = modifier.heightIn(
            min = DevialetTheme.shapes.buttonSmallMinHeight,
        ),
        interactionSource = interactionSource,
        DevialetTheme.colorScheme.textPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        DevialetTheme.colorScheme.borderNeutral100,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = icon,
    )
}
