/*
 * Themed building blocks for a Material 3 slider: two thumb styles, a track, and three text
 * labels, all colored and styled from DevialetTheme. Track reads SliderState's range and value and
 * paints a grey full-width line with a colored segment from an origin value to the current value.
 * The value label is bold and centred, while the min and max labels use the secondary text color
 * and align to the start and end.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import io.zalvaro.materialgirl.theme.DevialetTheme

object DevialetSlider {
    @Composable
    fun Thumb(
        icon: Painter? = null
    ) {
        // Modifier order builds the layers: a 34dp circle in the page background color, a 4dp ring
        // of it around a thumb-colored circle, then a 5dp inset, leaving a 16dp area (34 − 2·4 −
        // 2·5) that the icon fills.
        Box(
            modifier = Modifier
                .size(34.dp)
                .background(DevialetTheme.colorScheme.backgroundOnPageBackgroundMain, CircleShape)
                .padding(4.dp)
                .background(DevialetTheme.colorScheme.slider.thumbColor, CircleShape)
                .padding(5.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // With no icon, the thumb is just the ring and filled circle.
            if (icon != null)
                Icon(
                    modifier = Modifier.fillMaxSize(),
                    painter = icon,
                    contentDescription = null,
                    tint = DevialetTheme.colorScheme.iconOnBold
                )
        }
    }

    @Composable
    fun SmallThumb() {
        // Padding comes before clip, so the layout takes 32dp but the drawn dot is only 16dp wide.
        Box(
            modifier = Modifier
                .size(32.dp)
                .padding(8.dp)
                .clip(CircleShape)
                .background(DevialetTheme.colorScheme.slider.thumbColor)
        )
    }

    @Composable
    fun Track(
        origin: Float = 0f, // where the active track begins
        sliderState: SliderState
    ) {
        val inactiveTrackColor = DevialetTheme.colorScheme.slider.inactiveTrackColor
        val activeTrackColor = DevialetTheme.colorScheme.slider.activeTrackColor
        val range = remember(sliderState.valueRange) { sliderState.valueRange }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .drawWithCache {
                    // Everything computed here is cached and recomputed only when the cache is
                    // invalidated, such as on a size change.
                    val rangeSize = range.endInclusive - range.start
                    val sliderCenter = Offset(0f, size.height / 2f)

                    val sliderStartOffset = sliderCenter
                    val sliderEndOffset = Offset(size.width, size.height / 2f)
                    // Maps origin from value space to pixels, clamped to the track; for example,
                    // range 0..10, origin 5 and width 200 give x = 100, and an origin beyond the
                    // range sits at an end.
                    val originToPositionFraction = (origin - range.start) / rangeSize
                    val originOffset = Offset((size.width * originToPositionFraction).coerceIn(0f, size.width), size.height / 2f)

                    // sliderState.value is read in the draw block, so moving the slider only
                    // redraws and leaves the cached offsets alone.
                    onDrawWithContent {
                        // The active line runs from origin to value in either direction; value 2
                        // in the example above gives x = 40, so the segment spans 40..100, left of
                        // the origin.
                        val valuePositionFraction = (sliderState.value - range.start) / rangeSize
                        val valueOffset = Offset((size.width * valuePositionFraction).coerceIn(0f, size.width), size.height / 2f)
                        // The stroke is as thick as the 4dp box, and the round caps stick out half
                        // a thickness past each end.
                        val thickness: Float = size.height
                        drawLine(
                            color = inactiveTrackColor,
                            cap = StrokeCap.Round,
                            start = sliderStartOffset,
                            end = sliderEndOffset,
                            strokeWidth = thickness
                        )
                        drawLine(
                            color = activeTrackColor,
                            cap = StrokeCap.Round,
                            start = originOffset,
                            end = valueOffset,
                            strokeWidth = thickness
                        )

                        // Any content is drawn over both lines.
                        drawContent()
                    }
                }
        )
    }

    @Composable
    fun ValueLabel(value: String) {
        // softWrap false with Visible overflow keeps the value on one line and lets it extend past
        // its bounds rather than be cut; lineHeight 1em keeps the line box tight.
        Text(
            text = value,
            style = DevialetTheme.typography.body2.copy(
                lineHeight = 1.em
            ),
            fontWeight = FontWeight.Bold,
            softWrap = false,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            maxLines = 1
        )
    }

    @Composable
    fun MinValueLabel(value: String) {
        // Because softWrap is false, a second line appears only at an explicit line break, and
        // longer text ends in an ellipsis.
        Text(
            text = value,
            color = DevialetTheme.colorScheme.textSecondary,
            style = DevialetTheme.typography.body2.copy(
                lineHeight = 1.em
            ),
            softWrap = false,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }

    @Composable
    fun MaxValueLabel(value: String) {
        // Mirrors MinValueLabel but aligned to the end, for the right side of the track.
        Text(
            text = value,
            color = DevialetTheme.colorScheme.textSecondary,
            style = DevialetTheme.typography.body2.copy(
                lineHeight = 1.em
            ),
            softWrap = false,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
