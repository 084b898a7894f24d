package io.zalvaro.blaze.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * Convert Value in Dp to px, according to the device density
 */
fun Resources.convertDipToPx(dimension: Float): Float {
    // For example, 8dp at density 2.0 gives 16px. The result is not rounded.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimension, displayMetrics)
}
