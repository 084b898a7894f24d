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
 * Painter overload: it wraps the painter into the icon slot of the overload below, so colors,
 * height and click handling are set in one place.
 */
@Composable
fun DevialetGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter
) {
    // The trailing lambda becomes the icon slot, so the label keeps textPrimary and only this icon
    // gets iconPrimary.
    DevialetGhostButton(
        onClick = onClick,
        text = text,
        modifier = modifier,
        interactionSource = interactionSource,
        marquee = marquee,
        enabled = enabled
    ) {
        // Tints only the icon with the theme's primary icon color.
        CompositionLocalProvider(LocalContentColor provides DevialetTheme.colorScheme.iconPrimary) {
            DevialetButton.Icon(iconPainter)
        }
    }
}

@Composable
fun DevialetGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: (@Composable RowScope.() -> Unit)? = null
) {
    // The minimum height comes from the theme's buttonBaseMinHeight, which the custom-content
    // overload also uses, so both kinds of ghost button share it.
    DevialetButton(
        onClick = onClick,
        label = text,
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
        interactionSource = interactionSource,
        textColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundTransparent,
        borderColor = Color.Unspecified,
        buttonIcon = icon,
        marquee = marquee,
        enabled = enabled,
    )
}

/**
 * Overload for custom row content. There is no label here, so there is no marquee option, and the
 * content color matches the text variants.
 */
@Composable
fun DevialetGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    // The height, background and border values match the text overload; keep the two in step when
    // changing either.
    DevialetButton(
        content = content,
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonBaseMinHeight),
        contentColor = DevialetTheme.colorScheme.textPrimary,
        backgroundColor = DevialetTheme.colorScheme.backgroundTransparent,
        borderColor = Color.Unspecified,
        enabled = enabled,
        interactionSource = interactionSource,
        onClick = onClick
    )
}

/**
 * A small ghost button showing a text and an icon.
 *
 * @param onClick Lambda that is triggered on ghost button press.
 * @param text The text displayed in the button.
 * @param iconPainter The painter to display the icon.
 * @param modifier The modifier for this button.
 * @param interactionSource Interaction source for this button.
 * @param marquee If the text should start scrolling if it's too long.
 * @param enabled The enabled state of the button.
 */
@Composable
fun DevialetSmallGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter
) {
    // Mirrors the painter overload of DevialetGhostButton, sending the tinted icon into the small
    // variant's icon slot.
    DevialetSmallGhostButton(
        onClick = onClick,
        text = text,
        modifier = modifier,
        interactionSource = interactionSource,
        marquee = marquee,
        enabled = enabled
    ) {
        // Tints only the icon with the theme's primary icon color.
        CompositionLocalProvider(LocalContentColor provides DevialetTheme.colorScheme.iconPrimary) {
            DevialetButton.Icon(iconPainter)
        }
    }
}
