/*
 * Renders a speaker entry of the system settings as a redirect list item, with different content
 * depending on whether the speaker is online or offline. Online speakers are clickable and send a
 * device settings event carrying their device id, with the product's hero illustration as the
 * leading image. Offline speakers are faded, cannot be clicked, and show a product family icon.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview

import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.iconPainterResource
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.blaze.common.resources.wording.resourceString
import io.zalvaro.blaze.home.settings.system.SystemSettingsView.Event.Click.DeviceSettings
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetRedirectListItem
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType

@Composable
@Preview
private fun Preview() {
    ColorSchemeColumnPreview {
    }
}

@Composable
fun SystemSettingsElement.Speaker.Content(modifier: Modifier = Modifier, onClick: (DeviceSettings) -> Unit) {
    // Binding this to element lets each branch read the fields of its own subtype after the smart
    // cast.
    when (val element = this) {
        is SystemSettingsElement.Speaker.Online -> {
            // remember, keyed on onClick and element, keeps the same click lambda across
            // recompositions until either one changes; a click emits DeviceSettings with the
            // element's deviceId.
            DevialetRedirectListItem(
                modifier = modifier.clickable(
                    onClick = remember(onClick, element) { { onClick(DeviceSettings(element.deviceId)) } },
                ),
                title = element.deviceName,
                description = element.channel.resourceString(),
                startContent = { element.productType.cardImage() },
            )
        }

        is SystemSettingsElement.Speaker.Offline -> {
            // No clickable modifier is applied here, so an offline speaker cannot open device
            // settings; it is dimmed to the theme's disabledAlpha and shows the system name
            // instead of a device name.
            DevialetRedirectListItem(
                modifier = modifier.alpha(DevialetTheme.colorScheme.disabledAlpha),
                title = element.systemName,
                description = element.channel.resourceString(),
                startContent = { element.productFamily.cardImage() },
            )
        }
    }
}

/**
 * Online speakers know their exact product type, so they get its HERO illustration.
 */
@Composable
private fun ProductType.cardImage() =
    DevialetListItem.Image(painter = painterResource(this, ProductIllustrationType.HERO))

/**
 * Offline speakers only expose a product family, so they get that family's icon.
 */
@Composable
private fun ProductType.Family.cardImage() =
    DevialetListItem.Image(painter = iconPainterResource(this))
