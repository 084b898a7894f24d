/*
 * Pairs a top and a bottom float coordinate into one immutable value.
 */
package io.zalvaro.compose.component

internal data class TrackBounds(
    val top: Float,
    val bottom: Float,
)
