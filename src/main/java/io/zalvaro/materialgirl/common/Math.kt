/*
 * Small float helpers for angles and normalization: unit conversion by constant factors, atan2
 * over an Offset, the central angle a chord spans, and a value's position within a range.
 */
package io.zalvaro.materialgirl.common

import androidx.compose.ui.geometry.Offset
import kotlin.math.asin
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.IntRange

fun Float.radiansToDegrees(): Float = this * TO_DEGREES_RATIO

fun Float.degreesToRadians(): Float = this * TO_RADIANS_RATIO

// Angle of the offset vector from the positive x axis, in radians
fun atan2(offset: Offset): Float {
    val x = offset.x
    val y = offset.y
    return kotlin.math.atan2(y, x)
}

/**
 * Chord-to-angle in radians: a chord equal to the diameter gives 2 * asin(1), which is pi; a chord
 * longer than the diameter makes asin return NaN.
 */
fun segmentAngle(
    segmentLength: Float,
    diameter: Float,
): Float {
    return 2 * asin(segmentLength / diameter)
}

/**
 * Not clamped, so 5 in 0..10 gives 0.5 while 15 gives 1.5; a single-value range divides by zero.
 */
fun ratio(
    value: Int,
    range: IntRange,
): Float = (value - range.first).toFloat() / (range.last - range.first)

fun ratio(
    value: Float,
    range: ClosedFloatingPointRange<Float>,
): Float = (value - range.start) / (range.endInclusive - range.start)

const val TO_DEGREES_RATIO = 57.295776F
const val TO_RADIANS_RATIO = 0.017453292F
