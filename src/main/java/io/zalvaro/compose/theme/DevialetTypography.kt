/*
 * Holds one set of named Compose text styles for the theme as a single value object. Each style is
 * built from the same euclidSquare font family and TextMotion.Animated, and differs only in size,
 * weight, letter spacing and line height, so a screen can take a style by its role instead of
 * building a TextStyle by hand. Every field has a default, and the type is a data class, so a
 * variant is made with copy() by replacing only the styles named.
 */
package io.zalvaro.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Line heights are given in em, so they scale with each style's own font size: 1.2.em on title1's
 * 28.sp gives 33.6sp, while body1 and body2 use 1.4.em, so body1's 16.sp gives 22.4sp. Letter
 * spacing is set only on caption, volume, section, button, navigation and value; the other styles
 * keep TextStyle's unspecified default. Fields are not ordered by size, since volume at 9.sp comes
 * before section at 10.sp. TextMotion.Animated lays out text to stay smooth while it is scaled or
 * moved.
 */
data class DevialetTypography(
  val title1: TextStyle = TextStyle(
    fontSize = 28.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = euclidSquare,
    lineHeight = 1.2.em,
    textMotion = TextMotion.Animated,
  ),
  val title2: TextStyle = TextStyle(
    fontSize = 26.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = euclidSquare,
    lineHeight = 1.2.em,
    textMotion = TextMotion.Animated,
  ),
  val headline: TextStyle = TextStyle(
    fontSize = 22.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = euclidSquare,
    lineHeight = 1.2.em,
    textMotion = TextMotion.Animated,
  ),
  val form: TextStyle = TextStyle(
    fontSize = 22.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = euclidSquare,
    lineHeight = 1.2.em,
    textMotion = TextMotion.Animated,
  ),
  val body1: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = euclidSquare,
    lineHeight = 1.4.em,
    textMotion = TextMotion.Animated,
  ),
  val body2: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = euclidSquare,
    lineHeight = 1.4.em,
    textMotion = TextMotion.Animated,
  ),
  val footnote: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = euclidSquare,
    lineHeight = 1.2.em,
    textMotion = TextMotion.Animated,
  ),
  val description: TextStyle = TextStyle(
    fontSize = 13.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = euclidSquare,
    lineHeight = 1.2.em,
    textMotion = TextMotion.Animated,
  ),
  val caption: TextStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = euclidSquare,
    letterSpacing = 0.5.sp,
    lineHeight = 1.2.em,
    textMotion = TextMotion.Animated,
  ),
  val volume: TextStyle = TextStyle(
    fontSize = 9.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = euclidSquare,
    letterSpacing = 0.18.sp,
    lineHeight = 1.2.em,
    textMotion = TextMotion.Animated,
  ),
  val section: TextStyle = TextStyle(
    fontSize = 10.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = euclidSquare,
    letterSpacing = 1.5.sp,
    lineHeight = 1.2.em,
    textMotion = TextMotion.Animated,
  ),
  val button: TextStyle = TextStyle(
    fontSize = 11.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = euclidSquare,
    letterSpacing = 2.5.sp,
    lineHeight = 1.2.em,
    textMotion = TextMotion.Animated,
  ),
  val navigation: TextStyle = TextStyle(
    fontSize = 10.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = euclidSquare,
    letterSpacing = 1.5.sp,
    lineHeight = 1.2.em,
    textMotion = TextMotion.Animated,
  ),
  val value: TextStyle = TextStyle(
    fontSize = 10.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = euclidSquare,
    letterSpacing = 1.5.sp,
    lineHeight = 1.2.em,
    textMotion = TextMotion.Animated,
  ),
)
