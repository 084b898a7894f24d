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

/**
 * Painter overload: wraps the painter in an icon slot tinted with iconPrimary, then delegates to
 * the slot overload below.
 */
@Composable
fun DevialetTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) {
    DevialetTintedButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
        source = source,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = {
            CompositionLocalProvider(
                LocalContentColor provides DevialetTheme.colorScheme.iconPrimary,
            ) {
                // LocalContentColor is set just around the icon, so only the icon takes
                // iconPrimary.
                DevialetButton.Icon(painter = iconPainter)
            }
        },
    )
}

@Composable
fun DevialetTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: @Composable (RowScope.() -> Unit)? = null,
) {
    // iconColor stays Unspecified here, so any icon tint comes from the slot itself, as in the
    // painter overloads.
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
        source = source,
        textColor = DevialetTheme.colorScheme.textPrimary,
        containerColor = DevialetTheme.colorScheme.backgroundNeutral100,
        iconColor = Color.Unspecified,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = icon,
    )
}

/**
 * Free-form overload with no text or marquee parameters; the caller fills the whole row through
 * content.
 */
@Composable
fun DevialetTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
        source = source,
        textColor = DevialetTheme.colorScheme.textPrimary,
        containerColor = DevialetTheme.colorScheme.backgroundNeutral100,
        iconColor = Color.Unspecified,
        enabled = enabled,
        onClick = onClick,
        content = content,
    )
}

@Composable
fun DevialetSmallTintedButton(
    modifier: Modifier = Modifier,
    source: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) {
    // Uses buttonSmallMinHeight rather than buttonBaseMinHeight; the trailing lambda is the icon
    // slot.
    DevialetSmallTintedButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        source = source,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
    ) {
        // Same iconPrimary tint as the base painter overload.
        CompositionLocalProvider(LocalContentColor provides DevialetTheme.colorScheme.iconPrimary) {
            DevialetButton.Icon(painter = iconPainter)
        }
    }
}
