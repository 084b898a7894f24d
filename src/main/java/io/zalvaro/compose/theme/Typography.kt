package io.zalvaro.compose.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import io.zalvaro.materialgirl.R

val LocalDevialetTypography: ProvidableCompositionLocal<DevialetTypography> =
    staticCompositionLocalOf { DevialetTypography() }

/** The bundled weights of the app font; any other requested weight is matched to one of these. */
internal val euclidSquare: FontFamily = FontFamily(
    Font(R.font.euclid_square_light, FontWeight.Light),
    Font(R.font.euclid_square_regular, FontWeight.Normal),
    Font(R.font.euclid_square_medium, FontWeight.Medium),
    Font(R.font.euclid_square_semibold, FontWeight.SemiBold),
    Font(R.font.euclid_square_bold, FontWeight.Bold)
)
