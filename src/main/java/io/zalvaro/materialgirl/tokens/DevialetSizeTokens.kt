/*
 * Holds three icon sizes as Dp, with one default set built once.
 */
package io.zalvaro.materialgirl.tokens

import androidx.compose.ui.unit.Dp

// Size Tokens
data class DevialetSizeTokens(
    val dIcon100: Dp,
    val dIcon200: Dp,
    val dIcon300: Dp,
) {
    companion object {
        val default = defaultSizeTokens()
    }
}
