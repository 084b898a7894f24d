package io.zalvaro.materialgirl.tokens

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Line heights are in em, so they scale with font size: 1.4.em on 14.sp gives 19.6sp. Letter
 * spacing is in sp and stays fixed.
 */
internal fun defaultFontTokens() = DevialetFontTokens(
    dFontBold = FontWeight(700),
    dFontMedium = FontWeight(500),
    dFontRegular = FontWeight(400),
    dFontLight = FontWeight(300),
    dFontSize100 = 10.sp,
    dFontSize200 = 11.sp,
    dFontSize300 = 12.sp,
    dFontSize400 = 13.sp,
    dFontSize500 = 14.sp,
    dFontSize600 = 15.sp,
    dFontSize700 = 16.sp,
    dFontSize800 = 22.sp,
    dFontSize900 = 28.sp,
    dFontSize1000 = 32.sp,
    dLineHeight100 = 1.2.em,
    dLineHeight200 = 1.4.em,
    dLineHeight300 = 1.7.em,
    dLetterSpacing100 = 0.sp,
    dLetterSpacing200 = 0.5.sp,
    dLetterSpacing300 = 1.sp,
    dLetterSpacing400 = 1.5.sp,
)
