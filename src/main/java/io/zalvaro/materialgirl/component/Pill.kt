/*
 * Renders a tappable pill: a bordered row, clipped to the pill shape, holding an optional leading
 * icon, a one-line uppercase label and a trailing action icon inside its own filled container.
 * Every size, gap, color, shape and text style comes from DevialetTheme. One onClick covers the
 * whole row, so the action icon has no separate handler. A preview shows the pill with and without
 * the leading icon.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * text, action and onClick are required, while a null icon drops the leading icon. The caller's
 * modifier comes first in the chain, so any size or padding it sets applies outside the border.
 */
@Composable
fun DevialetPill(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter? = null,
    action: Painter,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The border is drawn with the shape, then clip confines the
    // background and the click ripple to the rounded corners. Padding comes last, so it insets the
    // content while the padded area still counts as part of the tap target.
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = DevialetTheme.colorScheme.borderNeutral100,
                shape = DevialetTheme.shapes.interactivePillShape
            )
            .clip(shape = DevialetTheme.shapes.interactivePillShape) // apply shape to background & clickable
            .background(DevialetTheme.colorScheme.backgroundTransparent)
            .clickable(onClick = onClick)
            .padding(
                start = DevialetTheme.shapes.interactivePillPaddingLeft,
                top = DevialetTheme.shapes.interactivePillPaddingVertical,
                end = DevialetTheme.shapes.interactivePillPaddingRight,
                bottom = DevialetTheme.shapes.interactivePillPaddingVertical
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon's end padding creates the gap before the label, so the gap disappears along
        // with the icon when it is null.
        icon?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = DevialetTheme.shapes.interactivePillLeadingIconandTitleGap)
                    .size(DevialetTheme.shapes.interactivePillLeadingIconSize),
                tint = DevialetTheme.colorScheme.iconPrimary
            )
        }
        // The label is uppercased for the current locale, so "label" shows as "LABEL". It stays on
        // one line and ends in an ellipsis when the row is too narrow.
        Text(
            text = text.toUpperCase(Locale.current),
            color = DevialetTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = DevialetTheme.typography.interactivePillTitle
        )
        // The first padding sets the gap from the label, and background fills the clipped
        // container. The second padding insets the icon inside it, and size fixes the glyph. No
        // icon has a contentDescription, so only the label is announced.
        Icon(
            painter = action,
            contentDescription = null,
            modifier = Modifier
                // trailing icon sits in its own shaped, filled container
                .padding(start = DevialetTheme.shapes.interactivePillTitleandTrailingContainerGap)
                .clip(shape = DevialetTheme.shapes.interactivePillTrailingContainerShape)
                .background(DevialetTheme.colorScheme.backgroundNeutral200)
                .padding(DevialetTheme.shapes.interactivePillTrailingIconPadding)
                .size(DevialetTheme.shapes.interactivePillTrailingIconSize),
            tint = DevialetTheme.colorScheme.iconPrimary
        )
    }
}

@Preview
@Composable
private fun PreviewDevialetPill() {
    // Stacks the two variants 12dp apart: first without the leading icon, then with it.
    ColorSchemeColumnPreview(spacing = 12.dp) {
        DevialetPill(
            text = "label",
            action = rememberVectorPainter(image = Icons.Outlined.Close),
            onClick = {},
        )
        DevialetPill(
            text = "label",
            icon = rememberVectorPainter(image = Icons.Outlined.Info),
            action = rememberVectorPainter(image = Icons.Outlined.Close),
            onClick = {},
        )
    }
}
