/*
 * Defines the app's text styles as one immutable data class, where each property is a Compose
 * TextStyle built from its default argument whenever the caller does not pass one. Every style
 * uses the euclidSquare font family, LineHeightStyle.DevialetDefault and TextMotion.Animated. Most
 * styles take their weight, size, line height and letter spacing from DevialetFontTokens.default.
 * The styles from title1 onward instead use literal sp font sizes, and some of them also use
 * literal letter spacing. Because the defaults are evaluated at construction time, a new instance
 * reads whatever DevialetFontTokens.default holds at that moment.
 */
package io.zalvaro.materialgirl.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.sp
import io.zalvaro.materialgirl.tokens.DevialetFontTokens

/**
 * Every default is a separate TextStyle expression, so editing one style never changes another,
 * even where two styles share identical values, such as buttonTitle and interactivePillTitle.
 * Being a data class, copy(toastTitle = ...) replaces one style and keeps every other value of the
 * receiver, and equality compares every style. Styles that omit letterSpacing, such as title1
 * through description, keep TextStyle's unspecified letter spacing, so an enclosing or merged
 * style supplies it. Unlike the token-based styles, the literal sizes such as 28.sp for title1
 * will not follow a change to the font tokens.
 */
data class DevialetTypography constructor(
    val alertTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize100,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val audioSourceTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize125,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val audioSourceDescription: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize125,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val badgeTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize000,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing200,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val bannerTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize100,
        lineHeight = DevialetFontTokens.default.dLineHeight140,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val bannerDescription: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize100,
        lineHeight = DevialetFontTokens.default.dLineHeight140,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val batteryIndicatorTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize075,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val buttonTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize050,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val interactivePillTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize050,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val inputLabel: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize150,
        lineHeight = DevialetFontTokens.default.dLineHeight140,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val inputTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize150,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val inputSupportMessage: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize050,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val listItemTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize150,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val listItemDescription: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize100,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val marqueeButtonLeadingText: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize050,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val marqueeButtonTrailingText: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize050,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val navigationBarTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightMedium,
        fontSize = DevialetFontTokens.default.dFontSize000,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing300,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val networkCardTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize150,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val networkCardDescription: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize100,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val networkCardRowTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightMedium,
        fontSize = DevialetFontTokens.default.dFontSize100,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val networkCardRowValue: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize100,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val segmentedControlTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize050,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val selectionCardIllustrationOutlinedTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize075,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing200,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val selectionCardVerticalTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize150,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val selectionCardHorizontalTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize150,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val snackBarTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize075,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val tabNavigationTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize050,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val titleAndDescTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightMedium,
        fontSize = DevialetFontTokens.default.dFontSize300,
        lineHeight = DevialetFontTokens.default.dLineHeight140,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val titleAndDescDescription: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize100,
        lineHeight = DevialetFontTokens.default.dLineHeight140,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val toastTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize050,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val toastDescription: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize100,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacingBase,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val volumeControllerTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightLight,
        fontSize = DevialetFontTokens.default.dFontSize300,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val volumeControllerMutedTitle: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightLight,
        fontSize = DevialetFontTokens.default.dFontSize125,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val volumeControllerAstraDecibels: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightLight,
        fontSize = DevialetFontTokens.default.dFontSize100,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val heading600: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightMedium,
        fontSize = DevialetFontTokens.default.dFontSize600,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val heading450: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightMedium,
        fontSize = DevialetFontTokens.default.dFontSize450,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val body150: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize150,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val body100: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize100,
        lineHeight = DevialetFontTokens.default.dLineHeight140,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val body050: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = DevialetFontTokens.default.dFontSize050,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        letterSpacing = DevialetFontTokens.default.dLetterSpacing100,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val title1: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightMedium,
        fontSize = 28.sp,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val title2: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightMedium,
        fontSize = 26.sp,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val headline: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightMedium,
        fontSize = 22.sp,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val form: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = 22.sp,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val body1: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = 16.sp,
        lineHeight = DevialetFontTokens.default.dLineHeight140,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val body2: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = 14.sp,
        lineHeight = DevialetFontTokens.default.dLineHeight140,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val footnote: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightMedium,
        fontSize = 14.sp,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val description: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = 13.sp,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val caption: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = 12.sp,
        letterSpacing = 0.5.sp,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val volume: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = 9.sp,
        letterSpacing = 0.18.sp,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val section: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightMedium,
        fontSize = 10.sp,
        letterSpacing = 1.5.sp,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val button: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightMedium,
        fontSize = 11.sp,
        letterSpacing = 2.5.sp,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val navigation: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightMedium,
        fontSize = 10.sp,
        letterSpacing = 1.5.sp,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    ),

    val value: TextStyle = TextStyle(
        fontFamily = euclidSquare,
        fontWeight = DevialetFontTokens.default.dFontWeightRegular,
        fontSize = 10.sp,
        letterSpacing = 1.5.sp,
        lineHeight = DevialetFontTokens.default.dLineHeight120,
        lineHeightStyle = LineHeightStyle.DevialetDefault,
        textMotion = TextMotion.Animated
    )
)
