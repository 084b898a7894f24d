package io.zalvaro.materialgirl.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Returns the center offset of the [LayoutCoordinates].
 *
 * This function calculates the center point by dividing both width and height
 * by two and returns an [Offset] representing this center position.
 *
 * @receiver [LayoutCoordinates] for which to calculate the center.
 * @return [Offset] representing the center position.
 */
fun LayoutCoordinates.center(): Offset {
    // Local coordinates, relative to this layout's own top-left. Float division keeps odd sizes
    // exact: a 101x50 size gives (50.5, 25).
    val centerX = size.width / 2f
    val centerY = size.height / 2f
    return Offset(centerX, centerY)
}

/**
 * Returns the bottom right corner offset of the [LayoutCoordinates].
 *
 * This function converts the width and height values from [Int] to [Float] type
 * and returns an [Offset] representing the bottom right corner.
 *
 * @receiver [LayoutCoordinates]  for which to get the bottom right corner.
 * @return [Offset] representing the bottom right corner.
 */
fun LayoutCoordinates.bottomRight() = Offset(size.width.toFloat(), size.height.toFloat())
