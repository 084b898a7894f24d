/*
 * Renders a settings screen that shows the Dolby logo and its trademark notice inside one section
 * card, under a navigation bar titled with the license item string. The bar's back action forwards
 * straight to the caller's onClickBack, so the caller alone decides what leaving the screen does.
 */
package io.zalvaro.blaze.home.settings.twix.license.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetSection
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Wraps the screen in the dark color scheme with an empty back callback, so the
 * DevialetTheme.colorScheme lookups inside the screen resolve against the dark palette.
 */
@Composable
private fun Preview() {
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        DolbyLicenseScreen(onClickBack = {})
    }
}

@Composable
fun DolbyLicenseScreen(
    modifier: Modifier = Modifier,
    onClickBack: () -> Unit,
) {
    // The scaffold's 16dp content padding adds to the inner column's own 16dp padding, which sits
    // inside the section.
    DevialetColumnScaffold(
        modifier = modifier,
        navigation = {
            DevialetNavigationBar(
                title = stringResource(id = R.string.systemSettings_licenseItem),
                onClickBack = onClickBack,
            )
        },
        contentPadding = PaddingValues(16.dp),
    ) {
        DevialetSection {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // A null contentDescription marks the logo as decorative, since the trademark text
                // below carries the meaning. The tint repaints the drawable in iconPrimary, so the
                // logo follows the active color scheme.
                Image(
                    painter = painterResource(R.drawable.ico_dolby_license),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary)
                )
                // The 16dp top padding is the only spacing between the logo and the notice,
                // because the column sets no arrangement.
                Text(
                    text = stringResource(R.string.license_dolbyTrademark),
                    modifier = Modifier.padding(top = 16.dp),
                    color = DevialetTheme.colorScheme.textSecondary,
                    style = DevialetTheme.typography.body2
                )
            }
        }
    }
}
