/*
 * Shows a display-settings section in which a titled, described list item sits above a brightness
 * slider. The composable holds no state: the caller supplies the current brightness and receives
 * changes through a callback that is passed straight to BrightnessSlider.
 */
package io.zalvaro.blaze.home.settings.displayscreen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetSection

@Preview
@Composable
private fun BrightnessCardPreview() {
    ColorSchemeColumnPreview {
    }
}

@Composable
fun BrightnessCard(
    modifier: Modifier = Modifier,
    brightness: Int,
    onBrightnessChanged: (Int) -> Unit,
) {
    DevialetSection(modifier = modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title and description are read from string resources, so they follow the app's
            // current locale.
            DevialetListItem(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.systemSettings_display_brightnessItem),
                description = stringResource(
                    id = R.string.systemSettings_display_brightnessDescription,
                ),
            )
            // The slider gets the caller's brightness and callback unchanged, and the Top
            // arrangement stacks it below the list item.
            BrightnessSlider(
                brightness = brightness,
                onBrightnessChanged = onBrightnessChanged,
            )
        }
    }
}
