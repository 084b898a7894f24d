/*
 * Draws icon-button settings elements: Content maps the element to a drawable and a screen event,
 * centres a large tinted icon button in a Box with the caller's modifier, and passes that event to
 * onClick on each tap. Preview shows Shutdown in a colour-scheme column.
 */
package io.zalvaro.blaze.home.settings.accessory.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsScreen
import io.zalvaro.blaze.home.settings.accessory.domain.AccessorySettingsElement
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetLargeTintedIconButton

@Composable
private fun Preview() {
    ColorSchemeColumnPreview {
        AccessorySettingsElement.IconButton.Shutdown.Content(onClick = {})
    }
}

@Composable
fun AccessorySettingsElement.IconButton.Content(
    modifier: Modifier = Modifier,
    onClick: (AccessorySettingsScreen.Event) -> Unit,
) {
    // Each when has only the Shutdown branch and is still exhaustive, so a new IconButton case
    // must get a branch in both before this compiles.
    val iconRes = when (this) {
        AccessorySettingsElement.IconButton.Shutdown -> R.drawable.ico_power
    }
    val event = when (this) {
        AccessorySettingsElement.IconButton.Shutdown -> AccessorySettingsScreen.Event.ShutdownClicked
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        DevialetLargeTintedIconButton(
            painter = painterResource(iconRes),
            onClick = { onClick(event) }
        )
    }
}
