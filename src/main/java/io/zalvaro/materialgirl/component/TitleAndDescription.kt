/*
 * Draws a centered vertical stack: an optional circled top icon, an optional uppercased caption, a
 * required title, an optional description and an optional circled bottom icon, always in that
 * order. Each optional part is left out when its argument is null. All sizes, gaps, colors and
 * text styles come from the theme. A preview shows five combinations of these arguments.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview

import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeFlowColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * The modifier argument is applied only to the outer Column. Passing only a title gives a single
 * centered line of text, because every other argument defaults to null.
 */
@Composable
fun DevialetTitleAndDescription(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null,
    caption: String? = null,
    topIcon: Painter? = null,
    bottomIcon: Painter? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (topIcon != null) {
            // Modifier order builds the circle. The first padding adds the gap outside the circle.
            // size then fixes the circle box, and background and border draw on that box only. The
            // last padding shrinks the icon inside it. For example, a 48dp circle and a 24dp icon
            // give 12dp on each side, leaving 24dp for the icon.
            Icon(
                painter = topIcon,
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = DevialetTheme.shapes.titleAndDescCircleandTitleGap)
                    .size(DevialetTheme.shapes.titleAndDescCircleSize)
                    .background(
                        color = DevialetTheme.colorScheme.backgroundTransparent,
                        shape = DevialetTheme.shapes.titleAndDescCircleShape,
                    )
                    .border(
                        width = DevialetTheme.shapes.titleAndDescCircleBorderThickness,
                        color = DevialetTheme.colorScheme.borderNeutral100,
                        shape = DevialetTheme.shapes.titleAndDescCircleShape,
                    )
                    .padding(
                        (DevialetTheme.shapes.titleAndDescCircleSize - DevialetTheme.shapes.titleAndDescIconSize) / 2,
                    ),
                tint = DevialetTheme.colorScheme.iconPrimary,
            )
        }
        // The caption is uppercased with the current locale, so case mapping follows the device
        // language. No color is passed, so its color comes from the footnote style or the
        // surrounding defaults.
        if (caption != null) {
            Text(
                text = caption.toUpperCase(Locale.current),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = DevialetTheme.shapes.titleAndDescTitleandDescriptionGap),
                style = DevialetTheme.typography.footnote,
                textAlign = TextAlign.Center,
            )
        }
        // The title is the only element that is always drawn. fillMaxWidth with center alignment
        // centers wrapped lines across the full width, not just within the text's own bounds.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = DevialetTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = DevialetTheme.typography.titleAndDescTitle,
        )
        // The description uses the same gap token as the caption, placed above it rather than
        // below, so title-to-neighbour spacing matches on both sides.
        if (description != null) {
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DevialetTheme.shapes.titleAndDescTitleandDescriptionGap),
                color = DevialetTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.titleAndDescDescription,
            )
        }
        // The bottom icon mirrors the top icon's circle, except the outer gap sits above the
        // circle instead of below it.
        if (bottomIcon != null) {
            val iconPrimary = DevialetTheme.colorScheme.iconPrimary
            // This local value shadows the function's modifier parameter inside this block, so the
            // caller's modifier never reaches the bottom icon.
            val modifier = Modifier
                .padding(top = DevialetTheme.shapes.titleAndDescCircleandTitleGap)
                .size(DevialetTheme.shapes.titleAndDescCircleSize)
                .background(
                    color = DevialetTheme.colorScheme.backgroundTransparent,
                    shape = DevialetTheme.shapes.titleAndDescCircleShape,
                )
                .border(
                    width = DevialetTheme.shapes.titleAndDescCircleBorderThickness,
                    color = DevialetTheme.colorScheme.borderNeutral100,
                    shape = DevialetTheme.shapes.titleAndDescCircleShape,
                )
                .padding(
                    (DevialetTheme.shapes.titleAndDescCircleSize - DevialetTheme.shapes.titleAndDescIconSize) / 2,
                )
            Icon(
                painter = bottomIcon,
                contentDescription = null,
                modifier = modifier,
                tint = iconPrimary,
            )
        }
    }
}

/**
 * The preview renders five variants: title with description, top icon with caption and
 * description, top icon with caption only, bottom icon with description, and bottom icon alone.
 */
@Preview
@Composable
private fun PreviewDevialetTitleAndDescription() {
    ColorSchemeFlowColumnPreview {
        DevialetTitleAndDescription(title = "Welcome", description = "To the Musical Era")

        DevialetTitleAndDescription(
            topIcon = painterResource(R.drawable.ico_star),
            caption = "Overline",
            title = "Top Icon",
            description = "Demystify remains",
        )

        DevialetTitleAndDescription(
            topIcon = painterResource(R.drawable.ico_star),
            caption = "Overline",
            title = "Top Icon",
        )

        DevialetTitleAndDescription(
            bottomIcon = painterResource(R.drawable.ico_star),
            title = "Title",
            description = "Demystify remains",
        )

        DevialetTitleAndDescription(
            bottomIcon = painterResource(R.drawable.ico_star),
            title = "Title",
        )
    }
}
