/*
 * Defines the typography composition local, a font family that bundles four weights of one
 * typeface, and a shared line height style.
 */
package io.zalvaro.materialgirl.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle

import io.zalvaro.materialgirl.R

internal val LocalDevialetTypography: ProvidableCompositionLocal<DevialetTypography> =
    staticCompositionLocalOf { DevialetTypography() }

internal val euclidSquare: FontFamily = FontFamily(
    Font(R.font.euclid_square_light, FontWeight.Light),
    Font(R.font.euclid_square_regular, FontWeight.Normal),
    Font(R.font.euclid_square_medium, FontWeight.Medium),
    Font(R.font.euclid_square_bold, FontWeight.Bold)
)

/**
 * This is a getter, so each read builds a new style. Proportional spreads extra line height above
 * and below the text, and Trim.Both removes it from the top of the first line and the bottom of
 * the last.
 */
internal val LineHeightStyle.Companion.DevialetDefault: LineHeightStyle
    get() = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Proportional,
        trim = LineHeightStyle.Trim.Both,
    )
