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
 * Large button with the bold background color and a painter based icon.
 *
 * The icon is drawn with [DevialetButton.Icon] using the iconOnBold color as content color.
 *
 * @param modifier - [Modifier] to apply to this layout node.
 * @param interactionSource - [MutableInteractionSource] that will be used to dispatch press events.
 * @param marquee - [Boolean] Modifies text to scroll if text doesn't fit the button size.
 * @param enabled - Controls the enabled state of the Button.
 * @param onClick - Invoked when Button is pressed.
 * @param text - Text used for button.
 * @param iconPainter - Painter for default Icon.
 */
@Composable
fun DevialetLargeBoldButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) {
    // The trailing lambda binds to `icon`, not to `content`, because passing `text` selects the
    // text-and-icon overload. That overload appends the same minimum height again.
    DevialetLargeBoldButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        interactionSource = interactionSource,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
    ) {
        // The color override is scoped to the icon only, so the label keeps the textOnBold color
        // set by the delegate.
        CompositionLocalProvider(
            LocalContentColor provides DevialetTheme.colorScheme.iconOnBold
        ) {
            DevialetButton.Icon(
                painter = iconPainter
            )
        }
    }
}

/**
 * Large button with the bold background color and the text drawn in the textOnBold color.
 *
 * @param modifier - [Modifier] to apply to this layout node.
 * @param interactionSource - [MutableInteractionSource] that will be used to dispatch press events.
 * @param marquee - [Boolean] Modifies text to scroll if text doesn't fit the button size.
 * @param enabled - Controls the enabled state of the Button.
 * @param onClick - Invoked when Button is pressed.
 * @param text - Text used for button.
 * @param icon - optional lambda with [RowScope] for custom icon composable. You can use [DevialetButton.Icon] for a basic icon.
 */
@Composable
fun DevialetLargeBoldButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    icon: (@Composable RowScope.() -> Unit)? = null,
) {
    // Theme colors are fixed here, so callers cannot change them. `heightIn` only sets a floor:
    // taller content still grows the button. Because it is appended after the caller's modifier,
    // an explicit height set by the caller still constrains it.
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        interactionSource = interactionSource,
        textColor = DevialetTheme.colorScheme.textOnBold,
        backgroundColor = DevialetTheme.colorScheme.backgroundBold,
        contentColor = Color.Unspecified,
        enabled = enabled,
        marquee = marquee,
        onClick = onClick,
        text = text,
        icon = icon,
    )
}

/**
 * Large button with the bold background color and custom content.
 *
 * [content] is your content composable with [RowScope.() -> Unit] lambda
 *
 * @param modifier - [Modifier] to apply to this layout node.
 * @param interactionSource - [MutableInteractionSource] that will be used to dispatch press events.
 * @param enabled - Controls the enabled state of the Button.
 * @param onClick - Invoked when Button is pressed.
 * @param content - Composable with [RowScope].
 */
@Composable
fun DevialetLargeBoldButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Uses the same colors and minimum height as the text variant, so custom content sits on an
    // identical large bold surface. There is no marquee here; any scrolling is up to the content.
    DevialetButton(
        modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
        interactionSource = interactionSource,
        textColor = DevialetTheme.colorScheme.textOnBold,
        backgroundColor = DevialetTheme.colorScheme.backgroundBold,
        contentColor = Color.Unspecified,
        enabled = enabled,
        onClick = onClick,
        content = content
    )
}

/**
 * Outline button with a painter based icon.
 *
 * The icon is drawn with [DevialetButton.Icon] using the iconPrimary color as content color.
 *
 * @param modifier - [Modifier] to apply to this layout node.
 * @param interactionSource - [MutableInteractionSource] that will be used to dispatch press events.
 * @param marquee - [Boolean] Modifies text to scroll if text doesn't fit the button size.
 * @param enabled - Controls the enabled state of the Button.
 * @param onClick - Invoked when Button is pressed.
 * @param text - Text used for button.
 * @param iconPainter - Painter for default Icon.
 */
@Composable
fun DevialetOutlineButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    marquee: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit,
    text: String,
    iconPainter: Painter,
) {
    // The caller's modifier is passed unchanged, with no large minimum height. The trailing lambda
    // again binds to `icon` because `text` is given.
    DevialetOutlineButton(
        modifier = modifier,
        interactionSource = interactionSource,
        marquee = marquee,
        enabled = enabled,
        onClick = onClick,
        text = text,
    ) {
        // Scoped to the icon only, so iconPrimary does not change the color of the label text.
        CompositionLocalProvider(
            LocalContentColor provides DevialetTheme.colorScheme.iconPrimary
        ) {
            DevialetButton.Icon(
                painter = iconPainter
            )
        }
    }
}
