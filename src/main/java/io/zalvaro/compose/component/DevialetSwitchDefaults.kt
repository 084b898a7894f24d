/*
 * Supplies the theme's switch styling: a composable that draws a plain filled circle for use as a
 * thumb, and a SwitchColors set derived from DevialetTheme's primary color and disabledAlpha.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import io.zalvaro.compose.theme.DevialetTheme

object DevialetSwitchDefaults {
    /**
     * Diameter of the circle that DefaultThumbContent draws; changing it resizes only that circle,
     * not the track.
     */
    private val ThumbDiameter = 28.dp

    /**
     * Fills a ThumbDiameter circle with LocalContentColor.current, so its color comes from
     * whatever content color is provided where it is composed, not from the theme directly.
     */
    @Composable
    internal fun DefaultThumbContent() =
        Box(Modifier.size(ThumbDiameter).background(LocalContentColor.current, CircleShape))

    /**
     * Every state paints the thumb, border and icon in primary and leaves the track transparent,
     * so the colors alone never tell checked from unchecked; disabled states differ only by using
     * primary with alpha set to disabledAlpha.
     */
    @Composable
    fun colors(): SwitchColors =
        with(DevialetTheme.colorScheme) {
            SwitchDefaults.colors(
                checkedThumbColor = primary,
                checkedTrackColor = Color.Transparent,
                checkedBorderColor = primary,
                checkedIconColor = primary,
                uncheckedThumbColor = primary,
                uncheckedTrackColor = Color.Transparent,
                uncheckedBorderColor = primary,
                uncheckedIconColor = primary,
                disabledCheckedThumbColor = primary.copy(alpha = disabledAlpha),
                disabledCheckedTrackColor = Color.Transparent,
                disabledCheckedBorderColor = primary.copy(alpha = disabledAlpha),
                disabledCheckedIconColor = primary.copy(alpha = disabledAlpha),
                disabledUncheckedThumbColor = primary.copy(alpha = disabledAlpha),
                disabledUncheckedTrackColor = Color.Transparent,
                disabledUncheckedBorderColor = primary.copy(alpha = disabledAlpha),
                disabledUncheckedIconColor = primary.copy(alpha = disabledAlpha),
            )
        }
}
