/*
 * Holds a vertical range as a top and a bottom coordinate.
 */
package io.zalvaro.materialgirl.component

internal data class TrackBounds(val top: Float, val bottom: Float)
