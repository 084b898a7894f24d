package io.zalvaro.materialgirl.tokens

import androidx.compose.ui.unit.dp

/**
 * dRounded is a radius far beyond any component's half size: the shapes scale overflowing corners
 * down to a pill. (Dp.Infinity there scales to NaN, which the Compose shapes reject.)
 */
internal fun defaultRadiusTokens() = DevialetRadiusTokens(
    dList = 20.dp,
    dSheet = 30.dp,
    dRounded = 10_000.dp,
    dFields = 12.dp,
    dSetupTroubleContent = 40.dp,
)
