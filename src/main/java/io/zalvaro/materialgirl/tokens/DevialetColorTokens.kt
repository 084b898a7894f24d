/*
 * Holds one complete set of theme colours, named by role: text, icons, backgrounds, borders, page
 * backgrounds, dividers, gradients and static variants. The companion builds a dark set and a
 * light set once, and callers share those two instances; as a data class, a variant can be made
 * with copy.
 */
package io.zalvaro.materialgirl.tokens

import androidx.compose.ui.graphics.Color

/**
 * One palette of colour tokens; toColorScheme turns it into the theme's DevialetColorScheme.
 */
data class DevialetColorTokens(
    val dTextPrimary: Color,
    val dTextSecondary: Color,
    val dTextOnBold: Color,
    val dIconPrimary: Color,
    val dIconSecondary: Color,
    val dIconOnBold: Color,
    val dBackgroundActive: Color,
    val dBackgroundWarning: Color,
    val dBackgroundCritical: Color,
    val dBackgroundTransparent: Color,
    val dBackgroundNeutral100: Color,
    val dBackgroundNeutral200: Color,
    val dBackgroundNeutral300: Color,
    val dBackgroundNeutral400: Color,
    val dBackgroundNeutral500: Color,
    val dBackgroundBold: Color,
    val dBackgroundOnPageBackgroundMain: Color,
    val dBorderNeutral600: Color,
    val dBorderNeutral300: Color,
    val dBorderNeutral200: Color,
    val dBorderNeutral100: Color,
    val dBorderBold: Color,
    val dPageBackgroundMain: Color,
    val dPageBackgroundAlternative: Color,
    val dBackgroundGaugeTrack: Color,
    val dDividerBase: Color,
    val dDividerList: Color,
    val dPopIn: Color,
    val dGradientOnPageBackgroundMain: Color,
    val dGradientOnPageBackgroundAlternative: Color,
    val dGradientOnBackgroundNeutral100: Color,
    val dGradientOnBackgroundNeutral200: Color,
    val dTextStaticPrimary: Color,
    val dTextStaticSecondary: Color,
    val dIconStaticPrimary: Color,
    val dIconStaticOnBold: Color,
    val dBackgroundStaticNeutral200: Color,
    val dBackgroundStaticNeutral500: Color,
    val dBackgroundStaticBold: Color,
) {
    /**
     * Both palettes are built on the companion's first use and then reused.
     */
    companion object {
        /**
         * Qualified so that it names the package-level function and not this property of the same
         * name.
         */
        val dark: DevialetColorTokens = io.zalvaro.materialgirl.tokens.dark()

        val light: DevialetColorTokens = io.zalvaro.materialgirl.tokens.light()
    }
}
