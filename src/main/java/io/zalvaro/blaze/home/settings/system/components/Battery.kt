/*
 * Draws the battery status row for a `SystemSettingsElement.BatteryStatus` as two sections side by
 * side. The left section shows the product image and its model name. The right section shows the
 * charge level as a percentage inside a circular progress ring. A charging badge is added on top
 * of the ring only while `isPlugged` is true. All values come from the receiver's properties, and
 * the function keeps no state of its own.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetCircularProgress
import io.zalvaro.materialgirl.component.DevialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
private fun Preview() {
    ColorSchemeColumnPreview {
    }
}

@Composable
internal fun SystemSettingsElement.BatteryStatus.Content() {
    Row(
        modifier =
            Modifier
                .padding(bottom = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1f)` makes this section fill whatever width the fixed-size battery section
        // leaves. Its 96dp height matches the battery section's 60dp ring plus 18dp of padding
        // above and below.
        DevialetSection(
            modifier =
                Modifier
                    .weight(1f),
            content = {
                Row(
                    modifier =
                        Modifier
                            .height(96.dp)
                            .fillMaxWidth()
                            .padding(start = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image has a null content description because the model name in the text
                    // beside it already names the product.
                    Image(
                        painter = painterResource(productType),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )
                    // Uppercasing uses the current locale, so the casing follows that locale's
                    // rules rather than a fixed one.
                    Text(
                        text = productType.genericModelName.toUpperCase(Locale.current),
                        style = DevialetTheme.typography.navigation
                    )
                }
            }
        )
        // This section has no weight, so its width is set by its content: a 60dp box plus 32dp of
        // padding on each side, 124dp in all.
        DevialetSection(
            content = {
                Box(
                    modifier =
                        Modifier
                            .padding(horizontal = 32.dp, vertical = 18.dp)
                            .size(60.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The label and the ring both take `chargeLevel`, so the number and the arc
                    // always show the same value.
                    Text(
                        text = "${chargeLevel}%",
                        style = DevialetTheme.typography.footnote
                    )
                    DevialetCircularProgress(
                        modifier = Modifier.fillMaxSize(),
                        progress = chargeLevel
                    )
                    // The badge is centred in the 60dp box, 30dp below its top edge. The -30dp
                    // offset moves its centre onto that top edge, so it straddles the top of the
                    // ring. Half of the 24dp badge, 12dp, sits above the ring, inside the 18dp top
                    // padding.
                    if (isPlugged) {
                        Box(
                            modifier =
                                Modifier
                                    .offset(y = (-30).dp)
                                    .size(24.dp)
                                    .background(
                                        color = DevialetTheme.colorScheme.backgroundNeutral200,
                                        shape = CircleShape
                                    )
                                    .padding(4.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The 4dp padding inside the 24dp circle leaves the icon 16dp across.
                            Icon(
                                painter = painterResource(id = R.drawable.ico_charging),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                }
            }
        )
    }
}
