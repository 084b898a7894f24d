/*
 * Groups typography values (font weights, sizes, line heights and letter spacings) into one
 * immutable data class, with a shared default instance held on the companion object.
 */
package io.zalvaro.materialgirl.tokens

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Being a data class, copy() can change single values of default and keep the rest, and equality
 * compares all twenty-one fields.
 */
data class DevialetFontTokens(
    val dFontWeightBold: FontWeight,
    val dFontWeightMedium: FontWeight,
    val dFontWeightRegular: FontWeight,
    val dFontWeightLight: FontWeight,
    val dFontSize000: TextUnit,
    val dFontSize025: TextUnit,
    val dFontSize050: TextUnit,
    val dFontSize075: TextUnit,
    val dFontSize100: TextUnit,
    val dFontSize125: TextUnit,
    val dFontSize150: TextUnit,
    val dFontSize300: TextUnit,
    val dFontSize450: TextUnit,
    val dFontSize600: TextUnit,
    val dLineHeight120: TextUnit,
    val dLineHeight140: TextUnit,
    val dLineHeight170: TextUnit,
    val dLetterSpacingBase: TextUnit,
    val dLetterSpacing100: TextUnit,
    val dLetterSpacing200: TextUnit,
    val dLetterSpacing300: TextUnit
) {
    /**
     * Filled once, on first companion use.
     */
    companion object {
        // Built by defaultFontTokens() in FontTokens.kt
        val default: DevialetFontTokens = defaultFontTokens()
    }
}
