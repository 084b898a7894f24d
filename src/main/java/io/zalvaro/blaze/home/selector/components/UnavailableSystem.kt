/*
 * Shows one clickable card row for a `PlayerSelector.UnavailableSystem`: a product illustration
 * with an error badge on its top-right corner, the system name in uppercase, and a trailing
 * chevron. The illustration is chosen once, before layout. The DUO artwork is used when the
 * product type has one, and the MAIN artwork otherwise. A tap anywhere on the row calls `onClick`.
 */
package io.zalvaro.blaze.home.selector.components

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.illustrationRes
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
@Preview
private fun PlayerSelectorUnavailableSystemPreview() {
    ColorSchemeColumnPreview(
        spacing = 16.dp,
    ) {
    }
}

@Composable
fun PlayerSelector.UnavailableSystem(
    modifier: Modifier = Modifier,
    system: PlayerSelector.UnavailableSystem,
    onClick: () -> Unit
) {
    // `illustrationRes` returning null means there is no DUO artwork for this product type, so the
    // MAIN illustration is loaded instead. For example, a type with a DUO resource gets the DUO
    // painter.
    val painter = if (system.productType.illustrationRes(ProductIllustrationType.DUO) != null) {
        painterResource(
            system.productType,
            illustrationType = ProductIllustrationType.DUO,
        )
    } else {
        painterResource(
            system.productType,
            illustrationType = ProductIllustrationType.MAIN,
        )
    }
    DevialetSection(
        modifier = modifier
    ) {
        // `clickable` comes before `padding`, so the 16dp padding is inside the tappable area and
        // the ripple covers the whole card width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The box is a fixed 64dp square, so every illustration is fitted to the same slot.
            // The badge overrides the TopStart default with its own TopEnd alignment.
            Box(
                modifier = Modifier.size(64.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
                // The badge is 20dp and sits 8dp below the top. The translation moves it 10dp
                // right, past the 64dp box and into the 16dp gap. Because `graphicsLayer` changes
                // only drawing, not layout, the text does not move to make room.
                Icon(
                    painter = painterResource(R.drawable.ico_error),
                    contentDescription = null,
                    tint = DevialetTheme.colorScheme.textPrimary,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .size(20.dp)
                        .align(Alignment.TopEnd)
                        // Shift the error badge half its width past the illustration's edge
                        .graphicsLayer {
                            translationX = size.width / 2f
                        },

                    )
            }
            // `weight(1f)` gives the name all the width left between the 64dp illustration and the
            // 40dp chevron. Long names wrap to two lines and then end with an ellipsis.
            Text(
                text = system.name.uppercase(),
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = DevialetTheme.typography.navigation,
            )
            // The 8dp padding inside the 40dp size draws the chevron at 24dp while keeping a 40dp
            // slot.
            Icon(
                painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_chevron_right),
                contentDescription = null,
                tint = DevialetTheme.colorScheme.textPrimary,
                modifier = Modifier
                    .size(40.dp)
                    .padding(8.dp)
            )
        }
    }
}
