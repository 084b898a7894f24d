/*
 * Supplies the pieces of a navigation bar: a centered title, the tinted brand logo, a small
 * progress spinner and an icon button. Each piece reads its colors, text style or dimensions from
 * DevialetTheme. Only IconButton lets the caller change its tint, and only IconButton takes input.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.theme.DevialetTheme

object DevialetNavigationBar {
    @Composable
    fun Title(text: String) {
        // The text is uppercased using the current locale, so locale-specific casing rules apply.
        // Long titles wrap to at most two lines and then end with an ellipsis.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text.toUpperCase(Locale.current),
            style = DevialetTheme.typography.navigationBarTitle,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }

    @Composable
    fun DevialetLogo() {
        // The logo drawable is tinted with textPrimary so it follows the theme's text color. Its
        // width is fixed at 74dp, and ContentScale.Fit scales it without distorting it.
        Image(
            painter = painterResource(id = R.drawable.logo_devialet),
            contentDescription = null,
            colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.textPrimary),
            modifier = Modifier.width(74.dp),
            contentScale = ContentScale.Fit
        )
    }

    @Composable
    fun Progress() {
        // A 44dp outer box minus 12dp on each side leaves a 20dp spinner.
        DevialetCircularProgress(modifier = Modifier.size(44.dp).padding(12.dp))
    }

    @Composable
    fun IconButton(
        enabled: Boolean = true,
        painter: Painter,
        tint: Color = DevialetTheme.colorScheme.iconPrimary,
        onClick: () -> Unit
    ) {
        // clickable comes before padding and size, so the touch target covers the padded area and
        // not only the icon. navigationBarPaddingVertical is applied on all four sides. When the
        // button is disabled, clicks are ignored and the icon is drawn at disabledAlpha.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .clickable(role = Role.Button, enabled = enabled, onClick = onClick, indication = ripple(bounded = false), interactionSource = null)
                .padding(DevialetTheme.shapes.navigationBarPaddingVertical)
                .size(DevialetTheme.shapes.navigationBarIconSize)
                .alpha(if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha),
            tint = tint
        )
    }
}
