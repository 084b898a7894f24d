package io.zalvaro.materialgirl.component

/**
 * Represents the vertical bounds of a graph.
 *
 * @property top The Y coordinate of the top of the graph area.
 * @property bottom The Y coordinate of the bottom of the graph area.
 * @property origin The Y coordinate of the origin.
 */
internal data class GraphBounds(
    val top: Float,
    val bottom: Float,
    val origin: Float,
)
