/*
 * Draws a tinted icon inside a fixed-size, shape-clipped, bordered frame, from either a Painter or
 * an ImageVector. Both public overloads pass the caller's modifier through one private extension
 * that appends the frame steps, so both get the sizes and shape from DevialetOutlineIconDefaults.
 * The preview renders one of each under the theme.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

/**
 * The default tints are read from DevialetTheme.colorScheme at the call site, so they follow
 * whichever theme encloses the call.
 */
@Composable
fun DevialetOutlineIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    iconTint: Color = DevialetTheme.colorScheme.primary,
    borderTint: Color = DevialetTheme.colorScheme.outlineVariant,
) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.configureAsDevialetOutlineIcon(borderTint),
        tint = iconTint,
    )
}

/**
 * Mirrors the Painter overload; only the image argument handed to Icon differs.
 */
@Composable
fun DevialetOutlineIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    iconTint: Color = DevialetTheme.colorScheme.primary,
    borderTint: Color = DevialetTheme.colorScheme.outlineVariant,
) {
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier.configureAsDevialetOutlineIcon(borderTint),
        tint = iconTint,
    )
}

/**
 * Steps apply after the caller's own modifiers, so the caller's modifiers sit outside the fixed
 * size: padding a caller passes, like the preview's 8.dp, adds space around the frame instead of
 * shrinking it. Clipping comes before the border and both use the same shape, and the last padding
 * insets the icon within the border.
 */
private fun Modifier.configureAsDevialetOutlineIcon(
    borderTint: Color,
): Modifier =
    size(DevialetOutlineIconDefaults.iconSize)
        .clip(DevialetOutlineIconDefaults.iconOutlineShape)
        .border(
            width = DevialetOutlineIconDefaults.iconBorderWidth,
            color = borderTint,
            shape = DevialetOutlineIconDefaults.iconOutlineShape,
        )
        .padding(DevialetOutlineIconDefaults.iconPadding)

@Composable
@PreviewLightDark
private fun PreviewOutlineIcons() {
    val colors = DevialetColorScheme.dark
    val iconModifier = Modifier.padding(8.dp)
    DevialetTheme(colorScheme = colors) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DevialetOutlineIcon(
                painter = painterResource(17301540),
                contentDescription = "",
                modifier = iconModifier,
            )
            DevialetOutlineIcon(
                imageVector = Icons.Default.MailOutline,
                contentDescription = "",
                modifier = iconModifier,
            )
        }
    }
}
