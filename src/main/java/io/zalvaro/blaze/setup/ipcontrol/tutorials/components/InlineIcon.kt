/*
 * Draws a drawable resource as a Compose Image that is tinted by default with the theme's
 * contentVariant color.
 */
package io.zalvaro.blaze.setup.ipcontrol.tutorials.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import io.zalvaro.compose.theme.DevialetTheme

/**
 * The default tint is read from the theme when the caller omits colorFilter, and passing null
 * draws the drawable's own colors.
 */
@Composable
fun InlineIcon(
  modifier: Modifier = Modifier,
  @DrawableRes iconRes: Int,
  contentDescription: String? = null,
  colorFilter: ColorFilter? = ColorFilter.tint(DevialetTheme.colorScheme.contentVariant),
  contentScale: ContentScale = ContentScale.Fit,
) {
  // With the default null contentDescription, accessibility services treat the icon as decorative.
  Image(
    painter = painterResource(iconRes),
    contentDescription = contentDescription,
    modifier = modifier,
    contentScale = contentScale,
    colorFilter = colorFilter,
  )
}
