/*
 * Renders a fixed-height panel for a stereo pair: a left card and a right card sit side by side
 * with a divider between them, and a circular swap button is centred over both. Each card shows a
 * channel label, a secondary line and a product picture. A card can be tapped only when its device
 * id is known. Every tap goes through the one onClick callback, either as DeviceIdentify carrying
 * that card's id or as SwapStereoChannels.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.ProductIconType
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.iconPainterResource
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.blaze.home.settings.system.SystemSettingsView
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.materialgirl.R as DevialetR
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetListItemVerticalDivider
import io.zalvaro.materialgirl.component.DevialetTintedIconButton
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID

@Preview
@Composable
private fun Preview() {
    ColorSchemeColumnPreview {
    }
}

/**
 * As an extension on StereoChannels, it reads the left and right fields, isSwapEnabled and
 * systemProductFamily straight from the receiver. The caller's modifier is chained after the
 * built-in full width and 166 dp height.
 */
@Composable
fun SystemSettingsElement.StereoChannels.Content(
    modifier: Modifier = Modifier,
    onClick: (SystemSettingsView.Event.Click) -> Unit
) {
    // It is declared locally so that it captures onClick and systemProductFamily from Content. The
    // RowScope receiver is required for weight(1f), which splits the row's width equally between
    // the two cards.
    @Composable
    fun RowScope.ProductCard(
        deviceId: UUID?,
        channel: String,
        productType: ProductType?,
        serial: String?
    ) {
        // The event is built once, outside the click lambda. A null id falls back to a bare
        // Modifier, so that card ignores taps.
        val clickableModifier = if (deviceId != null) {
            val event = SystemSettingsView.Event.Click.DeviceIdentify(deviceId)
            Modifier.clickable { onClick(event) }
        } else {
            Modifier
        }
        // A card without a device is also drawn at the theme's disabled alpha. For example, if
        // only the right speaker is missing, the right card is faded and inert while the left
        // stays fully opaque and tappable.
        Column(
            modifier = clickableModifier
                .fillMaxHeight()
                .weight(1f)
                .let { if (deviceId != null) it else it.alpha(DevialetTheme.colorScheme.disabledAlpha) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The channel label is upper-cased using the current locale and is kept to a single
            // line.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        bottom = 6.dp
                    ),
                text = channel.toUpperCase(Locale.current),
                maxLines = 1,
                style = DevialetTheme.typography.navigation
            )
            // This line shows the serial when it is known and otherwise falls back to the system's
            // product family name.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 0.dp, 0.dp, 0.dp),
                text = serial ?: systemProductFamily.familyName,
                color = DevialetTheme.colorScheme.textSecondary,
                maxLines = 1,
                style = DevialetTheme.typography.caption,
            )
            // weight(1f) gives the image the column height left over after the two texts, and
            // aspectRatio(1f) keeps it square within that space.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .weight(1f)
                    .padding(0.dp, 25.dp, 0.dp, 23.dp),
                painter = if (productType != null) {
                    // A known product type gets its hero illustration, drawn untinted because
                    // takeIf returns a null filter. An unknown type gets the family's main icon,
                    // tinted with iconSecondary.
                    painterResource(productType, ProductIllustrationType.HERO)
                } else {
                    iconPainterResource(systemProductFamily, ProductIconType.MAIN)
                },
                alignment = Alignment.Center,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconSecondary)
                    .takeIf { productType == null }
            )
        }
    }

    // Left and right cards must keep their physical positions whatever the locale's direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Centre alignment stacks the swap button on top of the row, so it sits over the divider
        // between the two cards.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(166.dp)
                .then(modifier),
            contentAlignment = Alignment.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Because the direction is forced to LTR, this first card always renders on the
                // physical left.
                ProductCard(
                    deviceId = leftDeviceId,
                    channel = stringResource(id = R.string.systemSettings_swap_leftSection),
                    productType = leftProductType,
                    serial = leftSerial,
                )
                DevialetListItemVerticalDivider()
                ProductCard(
                    deviceId = rightDeviceId,
                    channel = stringResource(id = R.string.systemSettings_swap_rightSection),
                    productType = rightProductType,
                    serial = rightSerial,
                )
            }
            // The border draws a 1 dp ring in the page background colour around the button. While
            // isSwapEnabled is false, the button is disabled and no swap event is sent.
            DevialetTintedIconButton(
                modifier = Modifier.border(
                    1.dp,
                    DevialetTheme.colorScheme.pageBackgroundMain,
                    CircleShape
                ),
                enabled = isSwapEnabled,
                onClick = { onClick(SystemSettingsView.Event.Click.SwapStereoChannels) },
                painter = painterResource(DevialetR.drawable.ico_swap)
            )
        }
    }
}
