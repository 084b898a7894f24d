/*
 * Stores the license screen's composable lambdas as values on one object instead of writing them
 * inline. sectionContent lays out a tinted logo above the trademark text in a padded column.
 * scaffoldContent wraps sectionContent in a section, and previewContent renders the full screen
 * with a no-op back action. Colors and text styles are read from the theme when each lambda runs,
 * so they follow whichever theme encloses the call site.
 */
package io.zalvaro.blaze.home.settings.twix.license.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.component.DevialetSection
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Each val is created once when the object is first accessed, so every caller shares the same
 * lambda instance.
 */
internal object ComposableSingletonsDolbyLicenseScreen {
    // Full screen license page with a no-op back action
    val previewContent: @Composable () -> Unit = {
        DolbyLicenseScreen(
            onBackClick = { },
            modifier = Modifier.devialetFullScreenPage()
        )
    }

    // Dolby logo followed by the trademark notice
    val sectionContent: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null contentDescription makes accessibility services skip the logo, leaving the
            // text below to carry the meaning. The tint recolors the drawable to the theme's icon
            // color, and Fit keeps its aspect ratio within the available width.
            Image(
                painter = painterResource(R.drawable.ico_dolby_license),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary)
            )
            // The top padding spaces the notice 16dp below the logo, and the secondary text color
            // sets it apart from primary content.
            Text(
                text = stringResource(R.string.license_dolbyTrademark),
                modifier = Modifier.padding(top = 16.dp),
                color = DevialetTheme.colorScheme.textSecondary,
                style = DevialetTheme.typography.body2
            )
        }
    }

    /**
     * The ColumnScope receiver suits a column-based scaffold body. Calling sectionContent inside
     * the section's content compiles only because that content block supplies the BoxScope
     * receiver sectionContent requires.
     */
    val scaffoldContent: @Composable ColumnScope.() -> Unit = {
        DevialetSection { sectionContent() }
    }
}
