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

/**
 * Uses the same colours as the large outline variants; only the minimum height differs.
 */
@Composable
fun DevialetSmallOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // heightIn sets only a floor, so taller content can still grow the button past
    // buttonSmallMinHeight.
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        interactionSource = interactionSource,
        contentColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundTransparent,
        borderColor = DevialetTheme.colorScheme.borderNeutral100,
        enabled = enabled,
        onClick = onClick,
        content = content,
    )
}

/**
 * Wraps a Painter as the icon lambda. Arguments go by position, so their order must match the
 * parameter order of the icon-lambda overload.
 */
@Composable
fun DevialetLargeOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) = DevialetLargeOutlineButton(modifier, interactionSource, marquee, enabled, onClick, text) {
    // Overrides LocalContentColor for the icon alone, so the icon uses iconPrimary while the
    // button's contentColor stays textPrimary.
    CompositionLocalProvider(LocalContentColor provides DevialetTheme.colorScheme.iconPrimary) {
        DevialetButton.Icon(painter = iconPainter)
    }
}

/**
 * Text form with an optional icon slot that defaults to null; marquee defaults to true.
 */
@Composable
fun DevialetLargeOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: @Composable (RowScope.() -> Unit)? = null,
) {
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        interactionSource = interactionSource,
        contentColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundTransparent,
        borderColor = DevialetTheme.colorScheme.borderNeutral100,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = icon,
    )
}

/**
 * Free-form content form; it keeps the large minimum height and colours but takes no marquee flag.
 */
@Composable
fun DevialetLargeOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        interactionSource = interactionSource,
        contentColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundTransparent,
        borderColor = DevialetTheme.colorScheme.borderNeutral100,
        enabled = enabled,
        onClick = onClick,
        content = content,
    )
}
