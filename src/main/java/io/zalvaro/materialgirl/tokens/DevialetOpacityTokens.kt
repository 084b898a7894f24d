/*
 * Holds opacity values, with a default disabled opacity of 0.5f.
 */
package io.zalvaro.materialgirl.tokens

data class DevialetOpacityTokens(
    val dDisabledBase: Float
) {
    companion object {
        val default = DevialetOpacityTokens(
            dDisabledBase = 0.5f
        )
    }
}
