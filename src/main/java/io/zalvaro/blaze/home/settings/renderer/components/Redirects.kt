/*
 * Renders a redirect settings element as a clickable list item and reports the matching click
 * event to the caller; a private preview shows the product-info item inside the shared
 * color-scheme preview.
 */
package io.zalvaro.blaze.home.settings.renderer.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.renderer.RendererSettingsScreen
import io.zalvaro.blaze.home.settings.renderer.domain.RendererSettingsElement
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetRedirectListItem

@Composable
fun RendererSettingsElement.Redirect.Content(
    modifier: Modifier = Modifier,
    onClick: (RendererSettingsScreen.Event.Click) -> Unit,
) {
    when (this) {
        is RendererSettingsElement.Redirect.ProductInfo -> {
            // The event is built from this item's device id and captured by the click lambda, so
            // each click reports the device this item was created for.
            val event = RendererSettingsScreen.Event.Click.ProductInfo(deviceId)
            val title = stringResource(R.string.systemSettings_productInfoItem)
            DevialetRedirectListItem(
                modifier.clickable { onClick(event) },
                title,
            )
        }
    }
}

@Composable
private fun Preview() {
    ColorSchemeColumnPreview(content = ComposableSingletonsRedirects.previewContent)
}
