/*
 * Renders a compact battery badge: a 20dp circular gauge with an optional charging icon on top of
 * it, followed by a percentage label. These sit inside a clipped, padded pill whose sizes and
 * colors come from the theme. The caller's charge is clamped to 0–100 once, and that single value
 * drives the gauge fill, both color helpers and the label text. The two private extension
 * functions on the color scheme pick the gauge's fill and track colors from the charge and
 * charging state.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeFlowRowPreview
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
@DevicePreviews
@ComponentVariations
private fun PreviewDevialetBattery() {
    ColorSchemeFlowRowPreview(
        horizontalSpacing = 16.dp,
        verticalSpacing = 16.dp,
    ) {
        // The preview shows a half-charged, non-charging battery under each color scheme.
        DevialetSmallBatteryIndicator(
            charge = 50,
            charging = false,
        )
    }
}

/**
 * A Battery indicator.
 */
@Composable
fun DevialetSmallBatteryIndicator(
    modifier: Modifier = Modifier,
    charge: Int,
    charging: Boolean,
) {
    val colorScheme = DevialetTheme.colorScheme
    val shapes = DevialetTheme.shapes
    // Clamping here keeps the gauge and the label in range for any caller value, so 130 shows 100%
    // and -5 shows 0%.
    val progress = charge.coerceIn(0..100)
    // animateContentSize comes first in the chain, so the clip and background after it follow the
    // animated bounds when the label width changes, such as from 9% to 10%.
    Row(
        modifier
            .animateContentSize()
            .clip(shapes.batteryIndicatorShape)
            .background(colorScheme.backgroundNeutral200)
            .padding(
                start = shapes.batteryIndicatorPaddingLeft,
                end = shapes.batteryIndicatorPaddingRight,
                top = shapes.batteryIndicatorPaddingVertical,
                bottom = shapes.batteryIndicatorPaddingVertical,
            ),
        horizontalArrangement = Arrangement.spacedBy(
            space = shapes.batteryIndicatorGap,
            alignment = Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 20dp box stacks the gauge and the charging icon on the same center, so the
        // icon sits inside the ring.
        Box(
            Modifier.size(20.dp),
            contentAlignment = Alignment.Center,
        ) {
            DevialetCircularProgress(
                modifier = Modifier.fillMaxSize(),
                color = colorScheme.batteryIndicationColor(progress, charging),
                trackColor = colorScheme.batteryTrackColor(progress, charging),
                progress = progress,
            )

            // The icon has no content description and is drawn only while charging; the percentage
            // text still states the level.
            if (charging) {
                Icon(
                    painter = painterResource(R.drawable.ico_charging),
                    contentDescription = null,
                    modifier = Modifier.size(shapes.batteryIndicatorInChargeIconSize),
                    tint = DevialetTheme.colorScheme.iconPrimary,
                )
            }
        }
        Text(
            "$progress%",
            Modifier
                .graphicsLayer {
                    // This shifts the label down by 1sp at draw time only, so layout and the row's
                    // vertical centering are unaffected.
                    translationY = 1.sp.toPx()
                },
            maxLines = 1,
            style = DevialetTheme.typography.batteryIndicatorTitle,
        )
    }
}

/**
 * Every branch returns backgroundGaugeTrack, so the track color does not change with charge or
 * charging.
 */
private fun DevialetColorScheme.batteryTrackColor(
    charge: Int,
    charging: Boolean,
): Color {
    return when {
        charging -> backgroundGaugeTrack
        charge < 10 -> backgroundGaugeTrack
        charge < 20 -> backgroundGaugeTrack
        else -> backgroundGaugeTrack
    }
}

/**
 * Branch order matters because charging is checked before level, so a charging battery at 5% gets
 * backgroundActive. When not charging, 5 gives backgroundCritical, 15 gives backgroundWarning, and
 * 20 or more gives backgroundBold.
 */
private fun DevialetColorScheme.batteryIndicationColor(
    charge: Int,
    charging: Boolean,
): Color {
    return when {
        charging -> backgroundActive
        charge < 10 -> backgroundCritical
        charge < 20 -> backgroundWarning
        else -> backgroundBold
    }
}
