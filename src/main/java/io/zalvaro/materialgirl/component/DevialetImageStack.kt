/*
 * Pure sizing math for a stack of overlapping images. The offsets share half the width, and each
 * item takes the rest.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import kotlin.math.min

public object DevialetImageStack {

    // Scale-down step per stacked item, capped at 10%.
    internal fun computeItemScaleDown(itemCount: Int) =
        min(0.1f, 0.3f / (itemCount - 1))

    /**
     * For example, 4 items in 200 dp give a 25 dp offset, so each item is 200 - 3 × 25 = 125 dp.
     */
    internal fun computeItemOffsetX(itemCount: Int, maxWidth: Dp) = (maxWidth * 0.5f) / itemCount

    internal fun computeItemSize(itemCount: Int, maxWidth: Dp, itemOffsetX: Dp) = maxWidth - itemOffsetX * (itemCount - 1)

    /**
     * With 125 dp items and a scale-down of 0.1, the result is 1.25 dp.
     */
    internal fun computeItemOffsetY(itemWidth: Dp, itemScaleDown: Float) = 0.1f * (itemWidth * itemScaleDown)
}
