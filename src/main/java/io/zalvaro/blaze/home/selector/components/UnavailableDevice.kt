/*
 * Draws a card for a device that cannot be played to yet: the product image with an error badge, a
 * title, and a marker that depends on the device's status. The status drives the whole card.
 * WakingUp dims it and stops it taking clicks. Idle and Error keep it at full opacity and pass
 * taps to onClick. The title comes from the system name and role when a system name exists, and
 * from the serial otherwise. A preview stacks one card per status.
 */
package io.zalvaro.blaze.home.selector.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.blaze.common.resources.wording.resourceString
import io.zalvaro.blaze.home.selector.components.PlayerSelector.UnavailableDevice.Status
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetCircularProgress
import io.zalvaro.materialgirl.component.DevialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.product.ProductType

/**
 * Shows one card for each Status. The Error card has a null systemName, so its title falls back to
 * the serial.
 */
@Composable
fun PlayerSelectorUnavailableDevicePreview() {
    ColorSchemeColumnPreview(spacing = 16.dp) {
        PlayerSelector.UnavailableDevice(
            device = PlayerSelector.UnavailableDevice(
                productType = ProductType.Paula.Green(), // Fake product to adapt to status and not product
                status = Status.Idle,
                role = Device.Role.FrontLeft,
                serial = "0129111289010",
                systemName = "Ambiance Salon",
            ),
            onClick = {},
        )

        PlayerSelector.UnavailableDevice(
            device = PlayerSelector.UnavailableDevice(
                productType = ProductType.Paula.Green(), // Fake product to adapt to status and not product
                status = Status.Error,
                role = Device.Role.FrontLeft,
                serial = "0129111289010",
                systemName = null,
            ),
            onClick = {},
        )

        PlayerSelector.UnavailableDevice(
            device = PlayerSelector.UnavailableDevice(
                productType = ProductType.Paula.Green(), // Fake product to adapt to status and not product
                status = Status.WakingUp,
                role = Device.Role.FrontLeft,
                serial = "0129111289010",
                systemName = "Ambiance Sdb Longue",
            ),
            onClick = {},
        )
    }
}

@Composable
fun PlayerSelector.UnavailableDevice(
    modifier: Modifier = Modifier,
    device: PlayerSelector.UnavailableDevice,
    onClick: () -> Unit,
) {
    // WakingUp is the only status that disables the card. Idle and Error both stay clickable.
    val enabled = device.status != Status.WakingUp
    // Animates toward 1 or the theme's disabledAlpha, so a status change fades the card instead of
    // jumping.
    val cardAlpha by animateFloatAsState(
        targetValue = if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha,
        label = "card_alpha",
    )
    // The alpha is read inside the layer block. Each animation frame then updates the layer
    // without recomposing the card's content.
    DevialetSection(modifier = modifier.graphicsLayer { alpha = cardAlpha }) {
        // Clickable comes before padding, so the 16dp padding is part of the touch target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = enabled, onClick = onClick)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Box lets the badge sit on top of the 64dp product image.
            Box(modifier = Modifier.size(64.dp)) {
                Image(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(device.productType),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )

                // This badge is drawn for every status, not only Error. It sits 8dp below the
                // image's top-right corner.
                Icon(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .size(20.dp)
                        .align(Alignment.TopEnd)
                        .graphicsLayer {
                            // The shift is half the badge's own width in pixels. Half the 20dp
                            // badge therefore hangs past the image's right edge, into the 16dp
                            // gap.
                            translationX = size.width / 2
                        },
                    painter = painterResource(R.drawable.ico_error),
                    contentDescription = null,
                    tint = DevialetTheme.colorScheme.textPrimary,
                )
            }

            // With systemName "Ambiance Salon", the title is "Ambiance Salon - " plus the role
            // text when the role resolves to a string. If the role has no string, the title is the
            // name alone. With a null systemName it is the serial "0129111289010", and the role is
            // left out.
            val title = when (device.systemName) {
                null -> device.serial
                else -> buildString {
                    append(device.systemName)
                    device.role.resourceString()?.let {
                        append(" - ")
                        append(it)
                    }
                }
            }

            // The weight gives the title all the width the other items leave, which keeps the
            // status marker at the right edge. Long titles wrap to two lines and then end in an
            // ellipsis.
            Text(
                modifier = Modifier.weight(1f),
                text = title.uppercase(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = DevialetTheme.typography.navigation,
            )

            // A 40dp box with 8dp padding leaves 24dp for the drawing. All three markers share
            // this slot, so the row keeps the same size when the status changes.
            val statusModifier = Modifier
                .size(40.dp)
                .padding(8.dp)
            when (device.status) {
                Status.Idle -> Icon(
                    painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_standby),
                    contentDescription = null,
                    tint = DevialetTheme.colorScheme.textPrimary,
                    modifier = statusModifier,
                )

                // While waking up, a spinner replaces the icon.
                Status.WakingUp -> {
                    DevialetCircularProgress(modifier = statusModifier)
                }

                // Error reuses the same drawable as the badge, at the larger marker size.
                Status.Error -> Icon(
                    painter = painterResource(R.drawable.ico_error),
                    contentDescription = null,
                    tint = DevialetTheme.colorScheme.textPrimary,
                    modifier = statusModifier,
                )
            }
        }
    }
}
