/*
 * Provides themed parts for a Material 3 slider: a color set, round thumbs and a hand-drawn track.
 * colors() maps theme colors onto SliderColors. The Thumb and SmallThumb variants each fill a 32dp
 * square. Track receives the caller's SliderState and derives pixel positions from its value and
 * valueRange. It then draws a full-width inactive line and, over it, an active line that starts at
 * a chosen origin.
 */
package io.zalvaro.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.theme.DevialetTheme
import kotlin.ranges.coerceIn

object DevialetSliderDefaults {
    /**
     * Every tick color is transparent, so stepped sliders show no tick marks. A disabled thumb
     * still uses primary, and only the track colors change when disabled.
     */
    @Composable
    fun colors(): SliderColors = SliderDefaults.colors(
        thumbColor = DevialetTheme.colorScheme.primary,
        activeTrackColor = DevialetTheme.colorScheme.primary,
        activeTickColor = Color.Transparent,
        inactiveTrackColor = DevialetTheme.colorScheme.neutralMediumContrast,
        inactiveTickColor = Color.Transparent,
        disabledThumbColor = DevialetTheme.colorScheme.primary,
        disabledActiveTrackColor = DevialetTheme.colorScheme.neutralMediumContrast,
        disabledActiveTickColor = Color.Transparent,
        disabledInactiveTrackColor = DevialetTheme.colorScheme.neutralLowContrast,
        disabledInactiveTickColor = Color.Transparent,
    )

    @Composable
    fun Thumb(
        @DrawableRes iconRes: Int? = null,
        iconColor: Color = DevialetTheme.colorScheme.onPrimary,
        thumbColor: Color = DevialetTheme.colorScheme.primary,
    ) {
        // Padding comes after clip and background, so it insets the icon rather than the circle: a
        // 24dp icon sits inside a 32dp colored circle.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(thumbColor)
                .padding(4.dp),
        ) {
            // With a null iconRes the thumb is a plain colored circle.
            if (iconRes != null) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = iconColor,
                )
            }
        }
    }

    @Composable
    fun Thumb(
        icon: ImageVector? = null,
        iconColor: Color = DevialetTheme.colorScheme.onPrimary,
        thumbColor: Color = DevialetTheme.colorScheme.primary,
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(thumbColor)
                .padding(4.dp),
        ) {
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = iconColor,
                )
            }
        }
    }

    @Composable
    fun SmallThumb(
        thumbColor: Color = DevialetTheme.colorScheme.onPrimary,
    ) {
        // Padding comes before clip and background here, so the visible dot is 16dp, centered in
        // the same 32dp footprint that Thumb uses.
        Box(
            modifier = Modifier
                .size(32.dp)
                .padding(8.dp)
                .clip(CircleShape)
                .background(thumbColor),
        )
    }

    /**
     * origin is given in the same units as sliderState.valueRange. The active segment is measured
     * from origin, not from the range start, so a centered origin gives a bipolar track.
     */
    @Composable
    fun Track(
        origin: Float = 0f,
        sliderState: SliderState,
        inactiveColor: Color = DevialetTheme.colorScheme.neutralMediumContrast,
        activeColor: Color = DevialetTheme.colorScheme.primary,
        thickness: Dp = 4.dp,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(thickness)
                .drawWithCache {
                    val value = sliderState.value
                    val range = sliderState.valueRange
                    val totalRange = range.endInclusive - range.start

                    val holderStart = Offset(0f, size.height / 2)
                    val holderEnd = Offset(size.width, size.height / 2)

                    // For example, with a range of 0..100, a width of 200px, an origin of 50 and a
                    // value of 80, the ratios are 0.5 and 0.8. That gives 100px and 160px, so the
                    // active line spans 100..160px. If the value is below the origin, the line
                    // runs leftward from the origin.
                    val originAndTotalRangeRatio = (origin - range.start) / totalRange
                    val valueAndTotalRangeRatio = (value - range.start) / totalRange

                    // Clamping pins an origin or value outside the range to a track end. For
                    // example, an origin of -20 on 0..100 maps to 0px.
                    val originPixels = (originAndTotalRangeRatio * size.width).coerceIn(0f, size.width)
                    val valuePixels = (valueAndTotalRangeRatio * size.width).coerceIn(0f, size.width)

                    val originOffset = Offset(originPixels, size.height / 2)
                    val valueOffset = Offset(valuePixels, size.height / 2)

                    // The inactive line is drawn first so that the active line paints over it.
                    // drawContent() comes last, so any child content would sit on top of both
                    // lines.
                    onDrawWithContent {
                        // The stroke width equals the box height, so each line fills the given
                        // thickness. Round caps extend each end by half that thickness.
                        drawLine(
                            color = inactiveColor,
                            start = holderStart,
                            end = holderEnd,
                            strokeWidth = size.height,
                            cap = StrokeCap.Round,
                        )
                        // Active segment runs from the origin to the current value.
                        drawLine(
                            color = activeColor,
                            start = originOffset,
                            end = valueOffset,
                            strokeWidth = size.height,
                            cap = StrokeCap.Round,
                        )
                        drawContent()
                    }
                },
        )
    }
}
