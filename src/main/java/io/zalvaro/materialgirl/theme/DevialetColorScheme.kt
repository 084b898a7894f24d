/*
 * Holds one complete set of named theme colors and derives Material 3 color sets from it for
 * switches, checkboxes, radio buttons and sliders. Each derived set is built lazily from the
 * constructor colors the first time it is read and then kept for the life of the instance.
 * Ready-made dark and light instances come from the token sets in the companion object.
 */
package io.zalvaro.materialgirl.theme

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SwitchColors
import androidx.compose.ui.graphics.Color
import io.zalvaro.materialgirl.tokens.DevialetColorTokens
import io.zalvaro.materialgirl.tokens.DevialetOpacityTokens
import io.zalvaro.materialgirl.tokens.toColorScheme

/**
 * Only constructor values take part in equals, hashCode and copy, so the lazy component color sets
 * below are left out of them. A copy with changed colors gets its own lazies, which are rebuilt
 * from the new values. disabledAlpha defaults to the opacity token's disabled base value.
 */
data class DevialetColorScheme(
    val textPrimary: Color,
    val textSecondary: Color,
    val textOnBold: Color,
    val iconPrimary: Color,
    val iconSecondary: Color,
    val iconOnBold: Color,
    val backgroundActive: Color,
    val backgroundWarning: Color,
    val backgroundCritical: Color,
    val backgroundTransparent: Color,
    val backgroundNeutral100: Color,
    val backgroundNeutral200: Color,
    val backgroundNeutral300: Color,
    val backgroundNeutral400: Color,
    val backgroundNeutral500: Color,
    val backgroundBold: Color,
    val backgroundOnPageBackgroundMain: Color,
    val borderNeutral600: Color,
    val borderNeutral300: Color,
    val borderNeutral200: Color,
    val borderNeutral100: Color,
    val borderBold: Color,
    val pageBackgroundMain: Color,
    val pageBackgroundAlternative: Color,
    val backgroundGaugeTrack: Color,
    val dividerBase: Color,
    val dividerList: Color,
    val popIn: Color,
    val gradientOnPageBackgroundMain: Color,
    val gradientOnPageBackgroundAlternative: Color,
    val gradientOnBackgroundNeutral100: Color,
    val gradientOnBackgroundNeutral200: Color,
    val textStaticPrimary: Color,
    val textStaticSecondary: Color,
    val iconStaticPrimary: Color,
    val iconStaticOnBold: Color,
    val backgroundStaticNeutral200: Color,
    val backgroundStaticNeutral500: Color,
    val backgroundStaticBold: Color,
    val disabledAlpha: Float = DevialetOpacityTokens.default.dDisabledBase
) {

    /**
     * The lazy is not synchronized, so the first read should come from one thread; later reads
     * return the cached SwitchColors.
     */
    val switch by lazy(LazyThreadSafetyMode.NONE) {
        // Checked, unchecked and disabled states all use the same thumb, track and border colors,
        // so a state change does not alter the switch's colors. Icons get Color.Unspecified, so no
        // icon color is given here.
        SwitchColors(
            checkedThumbColor = iconPrimary,
            checkedTrackColor = backgroundTransparent,
            checkedBorderColor = borderNeutral300,
            checkedIconColor = Color.Unspecified,
            uncheckedThumbColor = iconPrimary,
            uncheckedTrackColor = backgroundTransparent,
            uncheckedBorderColor = borderNeutral300,
            uncheckedIconColor = Color.Unspecified,
            disabledCheckedThumbColor = iconPrimary,
            disabledCheckedTrackColor = backgroundTransparent,
            disabledCheckedBorderColor = borderNeutral300,
            disabledCheckedIconColor = Color.Unspecified,
            disabledUncheckedThumbColor = iconPrimary,
            disabledUncheckedTrackColor = backgroundTransparent,
            disabledUncheckedBorderColor = borderNeutral300,
            disabledUncheckedIconColor = Color.Unspecified,
        )
    }

    val checkbox by lazy(LazyThreadSafetyMode.NONE) {
        // A checked box fills and outlines with backgroundNeutral300, so its border merges into
        // the fill, while an unchecked box is transparent with a borderNeutral300 outline.
        // Disabled states reuse these enabled colors without applying disabledAlpha.
        CheckboxColors(
            checkedCheckmarkColor = iconPrimary,
            uncheckedCheckmarkColor = Color.Transparent,
            checkedBoxColor = backgroundNeutral300,
            uncheckedBoxColor = Color.Transparent,
            disabledCheckedBoxColor = backgroundNeutral300,
            disabledUncheckedBoxColor = Color.Transparent,
            disabledIndeterminateBoxColor = Color.Transparent,
            checkedBorderColor = backgroundNeutral300,
            uncheckedBorderColor = borderNeutral300,
            disabledBorderColor = backgroundNeutral300,
            disabledUncheckedBorderColor = borderNeutral300,
            disabledIndeterminateBorderColor = borderNeutral300,
        )
    }

    val radioButton by lazy(LazyThreadSafetyMode.NONE) {
        // Selection is shown by iconPrimary against borderNeutral300, and disabled buttons keep
        // the same two colors.
        RadioButtonColors(
            selectedColor = iconPrimary,
            unselectedColor = borderNeutral300,
            disabledSelectedColor = iconPrimary,
            disabledUnselectedColor = borderNeutral300,
        )
    }

    val slider by lazy(LazyThreadSafetyMode.NONE) {
        // This is the only derived set that uses disabledAlpha, applied to the thumb and active
        // track. For example, with an alpha of 0.3, the disabled thumb is backgroundBold at 30%
        // opacity. The inactive track is not faded, and ticks are transparent, so stepped sliders
        // show no tick marks.
        SliderColors(
            thumbColor = backgroundBold,
            activeTrackColor = backgroundBold,
            activeTickColor = Color.Transparent,
            inactiveTrackColor = backgroundNeutral300,
            inactiveTickColor = Color.Transparent,
            disabledThumbColor =  backgroundBold.copy(alpha = disabledAlpha),
            disabledActiveTrackColor = backgroundBold.copy(alpha = disabledAlpha),
            disabledActiveTickColor = Color.Transparent,
            disabledInactiveTrackColor = backgroundNeutral300,
            disabledInactiveTickColor = Color.Transparent,
        )
    }

    companion object {
        /**
         * Built from the dark token set when the companion object is initialized, then shared by
         * every caller.
         */
        val dark = DevialetColorTokens.dark.toColorScheme()

        val light = DevialetColorTokens.light.toColorScheme()
    }

}
