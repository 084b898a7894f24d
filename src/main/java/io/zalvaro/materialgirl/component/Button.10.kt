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

// Ghost buttons: transparent background, primary text colour, no cut colour.
@Composable
fun DevialetSmallGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: @Composable (RowScope.() -> Unit)? = null
) =
    DevialetButton(
        modifier.heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        interactionSource,
        DevialetTheme.colorScheme.textPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        Color.Unspecified,
        marquee,
        enabled,
        onClick,
        text,
        icon
    )

/**
 * Slot overload: the caller supplies the whole row, so there is no text or marquee flag. Colours
 * and small minimum height match the text overload.
 */
@Composable
fun DevialetSmallGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) =
    DevialetButton(
        modifier.heightIn(min = DevialetTheme.shapes.buttonSmallMinHeight),
        interactionSource,
        DevialetTheme.colorScheme.textPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        Color.Unspecified,
        enabled,
        onClick,
        content
    )

/**
 * Wraps the painter in an icon lambda and forwards everything else to the lambda-based overload
 * below, so this variant always shows an icon.
 */
@Composable
fun DevialetLargeGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter
) =
    DevialetLargeGhostButton(
        modifier = modifier,
        interactionSource = interactionSource,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
        icon = {
            CompositionLocalProvider(
                LocalContentColor provides DevialetTheme.colorScheme.iconPrimary
            ) {
                // LocalContentColor is overridden only inside this lambda, so only the icon sees
                // iconPrimary while the label keeps textPrimary.
                DevialetButton.Icon(iconPainter)
            }
        }
    )

/**
 * Differs from the small text overload only in using buttonLargeMinHeight as the minimum height.
 */
@Composable
fun DevialetLargeGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: @Composable (RowScope.() -> Unit)? = null
) =
    DevialetButton(
        modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        interactionSource,
        DevialetTheme.colorScheme.textPrimary,
        DevialetTheme.colorScheme.backgroundTransparent,
        Color.Unspecified,
        marquee,
        enabled,
        onClick,
        text,
        icon
    )
