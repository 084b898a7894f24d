/*
 * Builds the default font tokens: numeric weights, font sizes and letter spacings in sp, and line
 * heights in em relative to the font size.
 */
package io.zalvaro.materialgirl.tokens

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Each call builds a new instance; em line heights scale with the text, so 1.4.em on 14.sp gives
 * about 19.6sp.
 */
internal fun defaultFontTokens() = DevialetFontTokens(
    dFontWeightBold = FontWeight(700),
    dFontWeightMedium = FontWeight(500),
    dFontWeightRegular = FontWeight(400),
    dFontWeightLight = FontWeight(300),
    dFontSize000 = 10.sp,
    dFontSize025 = 11.sp,
    dFontSize050 = 12.sp,
    dFontSize075 = 13.sp,
    dFontSize100 = 14.sp,
    dFontSize125 = 15.sp,
    dFontSize150 = 16.sp,
    dFontSize300 = 22.sp,
    dFontSize450 = 28.sp,
    dFontSize600 = 32.sp,
    dLineHeight120 = 1.2.em,
    dLineHeight140 = 1.4.em,
    dLineHeight170 = 1.7.em,
    dLetterSpacingBase = 0.sp,
    dLetterSpacing100 = 0.5.sp,
    dLetterSpacing200 = 1.sp,
    dLetterSpacing300 = 1.5.sp,
)
