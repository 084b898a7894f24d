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

@Composable
fun DevialetSmallTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: @Composable (RowScope.() -> Unit)? = null,
) {
    // Small and large tinted buttons share the same text and background colours. Only the minimum
    // height differs. Color.Unspecified is passed as the border colour rather than a visible
    // colour.
    DevialetButton(
        modifier = modifier
            .heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        source = source,
        textColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundNeutral100,
        borderColor = Color.Unspecified,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = icon,
    )
}

/**
 * Overload for custom row content. It takes no marquee flag because the caller lays out the whole
 * row, not a single text.
 */
@Composable
fun DevialetSmallTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    DevialetButton(
        modifier = modifier
            .heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        source = source,
        textColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundNeutral100,
        borderColor = Color.Unspecified,
        enabled = enabled,
        onClick = onClick,
        content = content,
    )
}

@Composable
fun DevialetLargeTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) {
    // Wraps the painter in an icon slot and hands off to the slot-taking overload below, so the
    // tinted colours are set in one place for both large variants.
    DevialetLargeTintedButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        source = source,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = {
            // The icon takes its colour from the theme's primary icon colour
            CompositionLocalProvider(LocalContentColor provides DevialetTheme.colorScheme.iconPrimary) {
                DevialetButton.Icon(painter = iconPainter)
            }
        },
    )
}

@Composable
fun DevialetLargeTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: @Composable (RowScope.() -> Unit)? = null,
) {
    // Keep these colours in step with the small tinted button so both sizes look alike.
    DevialetButton(
        modifier = modifier
            .heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        source = source,
        textColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundNeutral100,
        borderColor = Color.Unspecified,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = icon,
    )
}
