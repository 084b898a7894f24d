package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Transparent container with an unspecified border color, and the large minimum height instead of
 * the small default.
 */
@Composable
fun DevialetLargeGhostButton(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) = DevialetButton(
    modifier = modifier.heightIn(min = DevialetTheme.shapes.buttonLargeMinHeight),
    interactionSource = interactionSource,
    contentColor = DevialetTheme.colorScheme.textPrimary,
    containerColor = DevialetTheme.colorScheme.backgroundTransparent,
    borderColor = Color.Unspecified,
    enabled = enabled,
    onClick = onClick,
    content = content,
)

// Text button with an optional leading icon, built on the content variant below.
@Composable
private fun DevialetButton(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    contentColor: Color,
    containerColor: Color,
    borderColor: Color,
    marquee: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    text: String,
    icon: (@Composable RowScope.() -> Unit)? = null,
) = DevialetButton(
    modifier = modifier,
    interactionSource = interactionSource,
    contentColor = contentColor,
    containerColor = containerColor,
    borderColor = borderColor,
    enabled = enabled,
    onClick = onClick,
) {
    // Runs in the row's scope, so the icon sits before the text, separated by buttonGap.
    icon?.invoke(this)
    DevialetButton.Text(text, marquee)
}

/**
 * Provides contentColor through LocalContentColor so text and icons that read it need no explicit
 * color.
 */
@Composable
private fun DevialetButton(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    contentColor: Color,
    containerColor: Color,
    borderColor: Color,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) = CompositionLocalProvider(
    LocalContentColor provides contentColor,
) {
    // Order matters: alpha dims border and content together, the border is drawn before clip so it
    // is not cut by the shape, clip precedes background and clickable so fill and ripple stay
    // inside the shape, and padding comes last so it lies inside the touch area. The caller's own
    // heightIn takes precedence over defaultMinSize here. When disabled, clicks are ignored and
    // alpha drops to the theme's disabledAlpha.
    Row(
        modifier = modifier
            .alpha(
                if (enabled) 1f
                else DevialetTheme.colorScheme.disabledAlpha,
            )
            .defaultMinSize(
                minHeight = DevialetTheme.shapes.buttonSmallMinHeight,
            )
            .border(2.dp, borderColor, DevialetTheme.shapes.buttonShape)
            .clip(DevialetTheme.shapes.buttonShape)
            .background(containerColor)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(
                horizontal = DevialetTheme.shapes.buttonPaddingHorizontal,
                vertical = DevialetTheme.shapes.buttonPaddingVertical,
            ),
        horizontalArrangement = Arrangement.spacedBy(
            DevialetTheme.shapes.buttonGap,
            Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
