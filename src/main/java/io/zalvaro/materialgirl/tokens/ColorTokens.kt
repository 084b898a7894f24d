/*
 * Builds two fixed palettes of Compose colors, one for a dark look and one for a light look, each
 * as a new token object with every role set by a literal ARGB value. An extension function then
 * copies a token object into a color scheme object, role by role, so the scheme carries the same
 * colors. A caller is expected to pick one palette, convert it, and hand the scheme to theming
 * code. The two factories hold no shared state, and each call returns a fresh object.
 */
package io.zalvaro.materialgirl.tokens

import androidx.compose.ui.graphics.Color
import io.zalvaro.materialgirl.theme.DevialetColorScheme

/**
 * Dark palette: near-white text and icons on near-black pages, with the bold roles inverted to
 * dark on light. Each gradient role is its matching surface with alpha 00, so a fade ends fully
 * transparent in that surface's hue; for example 0x00050505 pairs with page background 0xFF050505,
 * and 0x00171717 with neutral 100. The transparent background is white at zero alpha, so it shows
 * nothing.
 */
internal fun dark(): DevialetColorTokens = DevialetColorTokens(
    dTextPrimary = Color(0xFFF3F3F3),
    dTextSecondary = Color(0xFF979797),
    dTextOnBold = Color(0xFF020202),
    dIconPrimary = Color(0xFFF3F3F3),
    dIconSecondary = Color(0xFF979797),
    dIconOnBold = Color(0xFF020202),
    dBackgroundActive = Color(0xFF19CB61),
    dBackgroundWarning = Color(0xFFF19604),
    dBackgroundCritical = Color(0xFFE60404),
    dBackgroundTransparent = Color(0x00FFFFFF),
    dBackgroundNeutral100 = Color(0xFF171717),
    dBackgroundNeutral200 = Color(0xFF272727),
    dBackgroundNeutral300 = Color(0xFF2A2A2A),
    dBackgroundNeutral400 = Color(0xFF333333),
    dBackgroundNeutral500 = Color(0xFF414141),
    dBackgroundBold = Color(0xFFF3F3F3),
    dBackgroundOnPageBackgroundMain = Color(0xFF171717),
    dBorderNeutral600 = Color(0xFF686868),
    dBorderNeutral300 = Color(0xFF343434),
    dBorderNeutral200 = Color(0xFF343434),
    dBorderNeutral100 = Color(0xFF252525),
    dBorderBold = Color(0xFFF3F3F3),
    dPageBackgroundMain = Color(0xFF050505),
    dPageBackgroundAlternative = Color(0xFF050505),
    dBackgroundGaugeTrack = Color(0xFF414141),
    dDividerBase = Color(0xFF9EFF53),
    dDividerList = Color(0xFF050505),
    dPopIn = Color(0xFF171717),
    dGradientOnPageBackgroundMain = Color(0x00050505),
    dGradientOnPageBackgroundAlternative = Color(0x00050505),
    dGradientOnBackgroundNeutral100 = Color(0x00171717),
    dGradientOnBackgroundNeutral200 = Color(0x00272727),
    dTextStaticPrimary = Color(0xFFF3F3F3),
    dTextStaticSecondary = Color(0xFF979797),
    dIconStaticPrimary = Color(0xFFF3F3F3),
    dIconStaticOnBold = Color(0xFF020202),
    dBackgroundStaticNeutral200 = Color(0xFF272727),
    dBackgroundStaticNeutral500 = Color(0xFF414141),
    dBackgroundStaticBold = Color(0xFFF3F3F3),
)

/**
 * Light palette, the mirror of the dark one: near-black text and icons on light grays, with the
 * gradient roles again equal to their surfaces at zero alpha (0x00F2F2F2 pairs with page
 * background 0xFFF2F2F2). The static roles and the base divider are the same values as in the dark
 * palette, so those colors do not change between modes. Here the transparent background is black
 * at zero alpha rather than white.
 */
internal fun light(): DevialetColorTokens = DevialetColorTokens(
    dTextPrimary = Color(0xFF050505),
    dTextSecondary = Color(0xFF626262),
    dTextOnBold = Color(0xFFF3F3F3),
    dIconPrimary = Color(0xFF050505),
    dIconSecondary = Color(0xFF626262),
    dIconOnBold = Color(0xFFF3F3F3),
    dBackgroundActive = Color(0xFF11CF5D),
    dBackgroundWarning = Color(0xFFEE9F20),
    dBackgroundCritical = Color(0xFFE01616),
    dBackgroundTransparent = Color(0x00000000),
    dBackgroundNeutral100 = Color(0xFFE4E4E4),
    dBackgroundNeutral200 = Color(0xFFE0E0E0),
    dBackgroundNeutral300 = Color(0xFFD0D0D0),
    dBackgroundNeutral400 = Color(0xFFB6B6B6),
    dBackgroundNeutral500 = Color(0xFF979797),
    dBackgroundBold = Color(0xFF050505),
    dBackgroundOnPageBackgroundMain = Color(0xFFFBFBFB),
    dBorderNeutral600 = Color(0xFFE0E0E0),
    dBorderNeutral300 = Color(0xFFE0E0E0),
    dBorderNeutral200 = Color(0xFFC6C6C6),
    dBorderNeutral100 = Color(0xFFE0E0E0),
    dBorderBold = Color(0xFF050505),
    dPageBackgroundMain = Color(0xFFF2F2F2),
    dPageBackgroundAlternative = Color(0xFFFBFBFB),
    dBackgroundGaugeTrack = Color(0xFFD0D0D0),
    dDividerBase = Color(0xFF9EFF53),
    dDividerList = Color(0xFFF2F2F2),
    dPopIn = Color(0xFFF3F3F3),
    dGradientOnPageBackgroundMain = Color(0x00F2F2F2),
    dGradientOnPageBackgroundAlternative = Color(0x00FBFBFB),
    dGradientOnBackgroundNeutral100 = Color(0x00E4E4E4),
    dGradientOnBackgroundNeutral200 = Color(0x00E0E0E0),
    dTextStaticPrimary = Color(0xFFF3F3F3),
    dTextStaticSecondary = Color(0xFF979797),
    dIconStaticPrimary = Color(0xFFF3F3F3),
    dIconStaticOnBold = Color(0xFF020202),
    dBackgroundStaticNeutral200 = Color(0xFF272727),
    dBackgroundStaticNeutral500 = Color(0xFF414141),
    dBackgroundStaticBold = Color(0xFFF3F3F3),
)

/**
 * Copies each token field into the scheme field with the same name minus its leading d, with no
 * blending or alpha change, so the scheme's colors match the tokens exactly. Named arguments tie
 * each value to its field by name, so the order of the lines here does not have to match the
 * constructor.
 */
fun DevialetColorTokens.toColorScheme(): DevialetColorScheme = DevialetColorScheme(
    textPrimary = dTextPrimary,
    textSecondary = dTextSecondary,
    textOnBold = dTextOnBold,
    iconPrimary = dIconPrimary,
    iconSecondary = dIconSecondary,
    iconOnBold = dIconOnBold,
    backgroundActive = dBackgroundActive,
    backgroundWarning = dBackgroundWarning,
    backgroundCritical = dBackgroundCritical,
    backgroundTransparent = dBackgroundTransparent,
    backgroundNeutral100 = dBackgroundNeutral100,
    backgroundNeutral200 = dBackgroundNeutral200,
    backgroundNeutral300 = dBackgroundNeutral300,
    backgroundNeutral400 = dBackgroundNeutral400,
    backgroundNeutral500 = dBackgroundNeutral500,
    backgroundBold = dBackgroundBold,
    backgroundOnPageBackgroundMain = dBackgroundOnPageBackgroundMain,
    borderNeutral600 = dBorderNeutral600,
    borderNeutral300 = dBorderNeutral300,
    borderNeutral200 = dBorderNeutral200,
    borderNeutral100 = dBorderNeutral100,
    borderBold = dBorderBold,
    pageBackgroundMain = dPageBackgroundMain,
    pageBackgroundAlternative = dPageBackgroundAlternative,
    backgroundGaugeTrack = dBackgroundGaugeTrack,
    dividerBase = dDividerBase,
    dividerList = dDividerList,
    popIn = dPopIn,
    gradientOnPageBackgroundMain = dGradientOnPageBackgroundMain,
    gradientOnPageBackgroundAlternative = dGradientOnPageBackgroundAlternative,
    gradientOnBackgroundNeutral100 = dGradientOnBackgroundNeutral100,
    gradientOnBackgroundNeutral200 = dGradientOnBackgroundNeutral200,
    textStaticPrimary = dTextStaticPrimary,
    textStaticSecondary = dTextStaticSecondary,
    iconStaticPrimary = dIconStaticPrimary,
    iconStaticOnBold = dIconStaticOnBold,
    backgroundStaticNeutral200 = dBackgroundStaticNeutral200,
    backgroundStaticNeutral500 = dBackgroundStaticNeutral500,
    backgroundStaticBold = dBackgroundStaticBold,
)
