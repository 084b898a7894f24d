/*
 * Draws a dual-amplifier system element as a fixed-height row of two equal cards split by a
 * vertical divider, with a preview. Content pins left-to-right layout and hands each card one
 * amplifier's id, serial and product type, plus the whole element for fallbacks. ProductCard turns
 * a non-null id into a clickable DeviceIdentify event and dims the card when the id is null. A
 * missing serial or product type falls back to the system product family's name or icon.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.ProductIconType
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.iconPainterResource
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.blaze.home.settings.system.SystemSettingsView
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetListItemVerticalDivider
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType

import java.util.UUID

/**
 * The preview covers both image paths: amplifier A has a null product type, so it gets the tinted
 * family icon, and B has a known type, so it gets its illustration.
 */
@Composable
private fun Preview() {
    ColorSchemeColumnPreview {
        SystemSettingsElement.DualAmplifier(
            amplifierAId = UUID.randomUUID(),
            amplifierASerial = "DEV-075-0104",
            amplifierAProductType = null,
            amplifierBId = UUID.randomUUID(),
            amplifierBSerial = "DEV-075-0105",
            amplifierBProductType = ProductType.Unknown("Warhol"),
            systemProductFamily = ProductType.Family.Phoenix
        ).Content(
            onClick = {}
        )
    }
}

/**
 * The 166 dp height comes before the caller's modifier in the chain, so both cards fill that
 * height through fillMaxHeight.
 */
@Composable
fun SystemSettingsElement.DualAmplifier.Content(
    modifier: Modifier = Modifier,
    onClick: (SystemSettingsView.Event.Click) -> Unit
) {
    // Amplifier A always stays on the left, whatever the layout direction
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier = Modifier.height(166.dp).then(modifier),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each card gets the whole element rather than just the family, because ProductCard
            // reads systemProductFamily for both its text fallback and its image fallback.
            ProductCard(
                onClick = onClick,
                amplifier = this@Content,
                deviceId = amplifierAId,
                label = stringResource(R.string.role_amplifier_loop, "A"),
                productType = amplifierAProductType,
                serial = amplifierASerial
            )
            DevialetListItemVerticalDivider()
            // The label argument "B" goes into the same format resource as card A, so only the
            // letter differs between the two labels.
            ProductCard(
                onClick = onClick,
                amplifier = this@Content,
                deviceId = amplifierBId,
                label = stringResource(R.string.role_amplifier_loop, "B"),
                productType = amplifierBProductType,
                serial = amplifierBSerial
            )
        }
    }
}

@Composable
private fun RowScope.ProductCard(
    onClick: (SystemSettingsView.Event.Click) -> Unit,
    amplifier: SystemSettingsElement.DualAmplifier,
    deviceId: UUID?,
    label: String,
    productType: ProductType?,
    serial: String?
) {
    // The modifier order matters here. A clickable is added only when deviceId is present. Alpha
    // is applied last, so a disabled card dims everything it draws.
    Column(
        modifier = Modifier
            .let {
                if (deviceId != null) {
                    // The event is built once, outside the click lambda, so every tap sends the
                    // same DeviceIdentify carrying this card's id.
                    val event = SystemSettingsView.Event.Click.DeviceIdentify(deviceId)
                    it.clickable { onClick(event) }
                } else {
                    it
                }
            }
            .fillMaxHeight()
            .weight(1f)
            .let {
                // A card with a null id has no click handler and is drawn at the theme's disabled
                // alpha. Since both cards take weight 1f, they still split the row width equally.
                if (deviceId != null) it else it.alpha(DevialetTheme.colorScheme.disabledAlpha)
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label is upper-cased with the current locale, so case mapping follows the user's
        // language.
        Text(
            text = label.toUpperCase(Locale.current),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, bottom = 6.dp),
            maxLines = 1,
            style = DevialetTheme.typography.navigation
        )
        // When the serial is null, the family name is shown instead. This keeps the second line
        // from being empty.
        Text(
            text = serial ?: amplifier.systemProductFamily.familyName,
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
            color = DevialetTheme.colorScheme.textSecondary,
            maxLines = 1,
            style = DevialetTheme.typography.caption
        )
        // A known product type draws its main illustration untinted. A null type falls back to the
        // family's main icon, tinted white by the colorFilter below. With weight 1f, the image
        // fills whatever height the two text lines leave.
        Image(
            painter = productType?.let { painterResource(productType, ProductIllustrationType.MAIN) }
                ?: iconPainterResource(amplifier.systemProductFamily, ProductIconType.MAIN),
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(1f, false)
                .fillMaxWidth()
                .weight(1f)
                .padding(top = 25.dp, bottom = 23.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = if (productType != null) null else ColorFilter.tint(Color.White)
        )
    }
}
