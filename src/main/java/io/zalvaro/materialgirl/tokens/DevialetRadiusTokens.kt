/*
 * Holds the corner radius values as Dp, with one default set built once.
 */
package io.zalvaro.materialgirl.tokens

import androidx.compose.ui.unit.Dp

// Radius Tokens
data class DevialetRadiusTokens(
    val dList: Dp,
    val dSheet: Dp,
    val dRounded: Dp,
    val dFields: Dp,
    val dSetupTroubleContent: Dp,
) {
    companion object {
        val default = defaultRadiusTokens()
    }
}
