/*
 * Defines the theme's color roles as one immutable value, with a dark preset and a light preset
 * built from DevialetColors constants. The dark preset is what LocalDevialetColorScheme yields
 * when no other scheme is provided. Because this is a data class, copy() can derive a variant that
 * overrides single roles while keeping the rest. Besides colors, a scheme carries a background
 * Brush and a disabledAlpha Float.
 */
package io.zalvaro.compose.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * The suppression keeps every role public. Equality is by value, so two schemes built from the
 * same constants compare equal.
 */
@Suppress("MemberVisibilityCanBePrivate")
data class DevialetColorScheme(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val neutralLowContrast: Color,
    val neutralMediumContrast: Color,
    val neutralHighContrast: Color,
    val background: Color,
    val inverse: Color,
    val outline: Color,
    val outlineVariant: Color,
    val content: Color,
    val contentVariant: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onTertiary: Color,
    val onInverse: Color,
    val disabledAlpha: Float,
    val screenBackground: Color,
    val screenBackgroundBrush: Brush,
    val error: Color,
) {
    /**
     * Both presets are built once, when the class is initialized, and are shared by every reader.
     */
    companion object {
        /**
         * Dark preset: black background with white content and outline. The screen background uses
         * separate pageBackground and topDown values, so the brush can differ from the flat color.
         */
        val dark = DevialetColorScheme(
            primary = DevialetColors.bold,

            secondary = DevialetColors.lightGray,
            tertiary = DevialetColors.bokaraGray,

            neutralLowContrast = DevialetColors.bokaraGray,
            neutralMediumContrast = DevialetColors.darkGray,
            neutralHighContrast = DevialetColors.mediumGray,

            background = DevialetColors.black,
            inverse = DevialetColors.white,
            outline = DevialetColors.white,
            outlineVariant = DevialetColors.cloudGray,

            content = DevialetColors.white,
            contentVariant = DevialetColors.mediumGray,

            onPrimary = DevialetColors.black,
            onSecondary = DevialetColors.pureBlack,
            onTertiary = DevialetColors.white,
            onInverse = DevialetColors.pureBlack,

            disabledAlpha = DevialetColors.disabledAlpha,

            screenBackground = DevialetColors.pageBackground,
            screenBackgroundBrush = DevialetColors.topDown,

            error = DevialetColors.error,
        )
        /**
         * The light preset inverts the dark one, with a white background, black content and
         * outline, and a tinted primary. Its brush wraps white in a SolidColor, so painting with
         * screenBackgroundBrush gives the same flat white as screenBackground. secondary,
         * tertiary, neutralHighContrast, contentVariant, onSecondary, onTertiary, disabledAlpha
         * and error are the same as in the dark preset.
         */
        val light = DevialetColorScheme(
            primary = DevialetColors.tinted,

            secondary = DevialetColors.lightGray,
            tertiary = DevialetColors.bokaraGray,

            neutralLowContrast = DevialetColors.lightGray,
            neutralMediumContrast = DevialetColors.cloudGray,
            neutralHighContrast = DevialetColors.mediumGray,

            background = DevialetColors.white,
            inverse = DevialetColors.black,
            outline = DevialetColors.black,
            outlineVariant = DevialetColors.mediumGray,

            content = DevialetColors.black,
            contentVariant = DevialetColors.mediumGray,

            onPrimary = DevialetColors.white,
            onSecondary = DevialetColors.pureBlack,
            onTertiary = DevialetColors.white,
            onInverse = DevialetColors.white,

            disabledAlpha = DevialetColors.disabledAlpha,

            screenBackground = DevialetColors.white,
            screenBackgroundBrush = SolidColor(DevialetColors.white),

            error = DevialetColors.error,
        )
    }
}
