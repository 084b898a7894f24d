/*
 * Holds three float positions, top, bottom and origin, that are compared and copied as data.
 */
package io.zalvaro.compose.component

internal data class GraphBounds(
    val top: Float,
    val bottom: Float,
    val origin: Float,
)
