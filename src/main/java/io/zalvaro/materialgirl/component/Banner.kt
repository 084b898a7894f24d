/*
 * Draws a theme-styled notice card with an icon, a title, an optional subtitle and an optional row
 * of action buttons. Both public functions forward all their arguments to one private function and
 * differ only in the large flag. That flag picks the padding and gap sizes from the theme's shapes
 * before the layout is built. Every size, color, shape and text style comes from the theme object
 * rather than from parameters.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Compact variant. The default icon is a warning drawable with a null content description, so
 * accessibility services treat it as decorative.
 */
@Composable
fun DevialetBanner(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    icon: @Composable (() -> Unit) = @Composable { Icon(painterResource(R.drawable.ico_warning), contentDescription = null) },
    actions: @Composable (RowScope.() -> Unit)? = null,
) = DevialetBanner(
    modifier = modifier,
    large = false,
    title = title,
    subtitle = subtitle,
    icon = icon,
    actions = actions,
)

/**
 * Takes the same parameters as the compact variant but passes large = true, so the theme's large
 * padding and gap values are used.
 */
@Composable
fun DevialetLargeBanner(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    icon: @Composable (() -> Unit) = @Composable { Icon(painterResource(R.drawable.ico_warning), contentDescription = null) },
    actions: @Composable (RowScope.() -> Unit)? = null,
) = DevialetBanner(
    modifier = modifier,
    large = true,
    title = title,
    subtitle = subtitle,
    icon = icon,
    actions = actions,
)

/**
 * Both public wrappers pass a non-null icon, so when called through them the icon slot is always
 * drawn.
 */
@Composable
private fun DevialetBanner(
    modifier: Modifier = Modifier,
    large: Boolean,
    title: String,
    subtitle: String?,
    icon: @Composable (() -> Unit)?,
    actions: @Composable (RowScope.() -> Unit)?,
) {
    val shapes = DevialetTheme.shapes
    // Start and end use the same horizontal value, while top and bottom each have their own. Each
    // size class reads three separate theme values.
    val paddings = if (large) {
        PaddingValues(
            start = shapes.bannerLargePaddingHorizontal,
            top = shapes.bannerLargePaddingTop,
            end = shapes.bannerLargePaddingHorizontal,
            bottom = shapes.bannerLargePaddingBottom,
        )
    } else {
        PaddingValues(
            start = shapes.bannerSmallPaddingHorizontal,
            top = shapes.bannerSmallPaddingTop,
            end = shapes.bannerSmallPaddingHorizontal,
            bottom = shapes.bannerSmallPaddingBottom,
        )
    }
    // Sets the vertical space between the information row and the actions row. With actions null
    // the Column has a single child, so this gap never appears.
    val informationAndButtonsGap = if (large) {
        shapes.bannerLargeInformationandButtonsGap
    } else {
        shapes.bannerSmallInformationandButtonsGap
    }
    // Modifier order matters here. Clip comes before background so the fill follows the banner
    // shape. Padding comes last so it insets the content inside the colored area instead of adding
    // space outside it.
    Column(
        modifier = modifier
            .clip(shape = shapes.bannerShape)
            .background(color = DevialetTheme.colorScheme.backgroundNeutral100)
            .padding(paddings),
        verticalArrangement = Arrangement.spacedBy(informationAndButtonsGap, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = shapes.bannerInformationPaddingVertical),
            horizontalArrangement = Arrangement.spacedBy(shapes.bannerIconandTextsGap, Alignment.Start),
            verticalAlignment = Alignment.Top,
        ) {
            if (icon != null) {
                // The Box pads the icon vertically. Because the row aligns children to Top, this
                // shifts the icon down relative to the title.
                Box(modifier = Modifier.padding(vertical = shapes.bannerIconContainerPaddingVertical)) {
                    icon()
                }
            }
            // The Row measures the icon first, so fillMaxWidth here only gets the width left after
            // the icon and the icon-to-text gap. The texts wrap within that width.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(shapes.bannerTitleandDescriptionGap, Alignment.Top),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    color = DevialetTheme.colorScheme.textPrimary,
                    textAlign = TextAlign.Start,
                    style = DevialetTheme.typography.bannerTitle,
                )
                // A null subtitle omits the Text entirely, so no title-to-description gap is added
                // under the title.
                if (subtitle != null) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = subtitle,
                        color = DevialetTheme.colorScheme.textSecondary,
                        textAlign = TextAlign.Start,
                        style = DevialetTheme.typography.bannerDescription,
                    )
                }
            }
        }
        // With no actions, the button row and its padding are skipped. The lambda runs in
        // RowScope, so callers can apply weight or alignment to each button.
        if (actions != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(shapes.bannerButtonsContainerPadding),
                horizontalArrangement = Arrangement.spacedBy(shapes.bannerButtonandButtonGap, Alignment.Start),
                verticalAlignment = Alignment.Top,
            ) {
                actions()
            }
        }
    }
}

@Preview
@Composable
private fun PreviewDevialetBanner() {
    // Previews the large banner with two buttons under the dark color scheme.
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        DevialetLargeBanner(
            title = "Meet Phantom Maks: Only €8,990",
            subtitle = "Get your limited edition today, only until August 2nd! This signed edition comes with free global shipping.",
            actions = {
                DevialetBoldButton(text = "Order", onClick = { })
                DevialetGhostButton(text = "Cancel", onClick = { })
            },
        )
    }
}
