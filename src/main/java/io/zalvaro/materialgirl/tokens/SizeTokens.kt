/*
 * Builds the default icon sizes of 16, 20 and 24 dp.
 */
package io.zalvaro.materialgirl.tokens

import androidx.compose.ui.unit.dp

internal fun defaultSizeTokens() = DevialetSizeTokens(
    dIcon100 = 16.dp,
    dIcon200 = 20.dp,
    dIcon300 = 24.dp,
)
