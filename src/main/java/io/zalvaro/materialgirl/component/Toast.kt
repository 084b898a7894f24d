/*
 * Renders a themed toast: a rounded, tinted box with a one-line uppercase title, an optional
 * leading icon and an optional one-line subtitle underneath. Every size, gap, colour and text
 * style comes from the theme, so the composable itself holds no dimensions. A private preview
 * shows three variants, each inside a labelled PreviewRow, and all of them inside
 * ColorSchemeColumnPreview.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

@Preview
@Composable
private fun DevialetToastPreview() {
    ColorSchemeColumnPreview {
        PreviewRow(
            title = "Without icon",
            alignment = Alignment.CenterHorizontally,
        ) {
            DevialetToast(
                title = "Sub-line addition",
            )
        }
        PreviewRow(
            title = "With icon and subtitle",
            alignment = Alignment.CenterHorizontally,
        ) {
            DevialetToast(
                title = "Sub-line addition",
                icon = rememberVectorPainter(Icons.Default.Info),
                subtitle = "Missing DV Dolby Connection BTmiigbai",
            )
        }
        PreviewRow(
            title = "With icon and subtitle on Ellipsis",
            alignment = Alignment.CenterHorizontally,
        ) {
            // The long subtitle shows the single-line ellipsis cutting off text that is wider than
            // the toast.
            DevialetToast(
                title = "Sub-line addition",
                icon = rememberVectorPainter(Icons.Default.Info),
                subtitle =
                    "This is a long subtitle that would be ellipsised in case of overflow",
            )
        }
    }
}

/**
 * The title is required, while the icon and subtitle are left out entirely when they are null. The
 * caller's modifier is applied first, so any size it sets comes before the theme's minimum height.
 */
@Composable
fun DevialetToast(
    modifier: Modifier = Modifier,
    title: String,
    icon: Painter? = null,
    subtitle: String? = null,
) {
    // The modifier order matters here. The clip comes before the background, so the fill takes the
    // toast shape. The padding comes last, so it sits inside the coloured area.
    Column(
        modifier =
            modifier
                .heightIn(min = DevialetTheme.shapes.toastNoToggleButtonMinHeight)
                .clip(shape = DevialetTheme.shapes.toastShape)
                .background(
                    color =
                        DevialetTheme.colorScheme.backgroundStaticNeutral200,
                )
                .padding(
                    horizontal =
                        DevialetTheme.shapes.toastNoToggleButtonPaddingHorizontal,
                    vertical =
                        DevialetTheme.shapes.toastNoToggleButtonPaddingVertical,
                ),
        verticalArrangement =
            Arrangement.spacedBy(
                alignment = Alignment.CenterVertically,
                space = DevialetTheme.shapes.toastTitleandDescriptionGap,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(DevialetTheme.shapes.toastTitleandIconGap),
        ) {
            // Because spacedBy puts gaps only between children that are present, a toast without
            // an icon has no leading gap.
            if (icon != null) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    tint = DevialetTheme.colorScheme.iconStaticPrimary,
                    modifier = Modifier.size(DevialetTheme.shapes.toastIconTitleSize),
                )
            }
            // The title is uppercased in the current locale, so "Sub-line addition" shows as
            // "SUB-LINE ADDITION". It is cut to one line with an ellipsis.
            Text(
                text = title.toUpperCase(Locale.current),
                color = DevialetTheme.colorScheme.textStaticPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DevialetTheme.typography.toastTitle,
            )
        }
        if (subtitle != null) {
            // The subtitle uses the secondary text colour and the description style, and is also
            // limited to one ellipsised line.
            Text(
                text = subtitle,
                color = DevialetTheme.colorScheme.textStaticSecondary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DevialetTheme.typography.toastDescription,
            )
        }
    }
}

/**
 * Preview helper: a titled column holding one sample, aligned as given.
 */
@Composable
private fun PreviewRow(
    title: String,
    alignment: Alignment.Horizontal,
    content: @Composable () -> Unit,
) {
    // The caption and its sample are stacked 8dp apart, and both follow the given horizontal
    // alignment.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = alignment,
    ) {
        Text(text = title, color = DevialetTheme.colorScheme.textSecondary)
        content()
    }
}
