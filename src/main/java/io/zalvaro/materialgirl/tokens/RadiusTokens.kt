package io.zalvaro.materialgirl.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * dRounded is Dp.Infinity rather than a finite radius, so any arithmetic on it stays infinite.
 */
internal fun defaultRadiusTokens() = DevialetRadiusTokens(
    dList = 20.dp,
    dSheet = 30.dp,
    dRounded = Dp.Infinity,
    dFields = 12.dp,
    dSetupTroubleContent = 40.dp,
)
