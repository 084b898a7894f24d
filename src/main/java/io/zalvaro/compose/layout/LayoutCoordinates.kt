/*
 * Derives points in a layout's own coordinate space from its measured integer size.
 */
package io.zalvaro.compose.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

fun LayoutCoordinates.center(): Offset =
    Offset(size.width / 2f, size.height / 2f)

fun LayoutCoordinates.bottomRight(): Offset =
    Offset(size.width.toFloat(), size.height.toFloat())
