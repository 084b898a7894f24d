package io.zalvaro.myfavoritethings.resources.dimension

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts density-independent pixels to pixels with this display's density.
 */
fun Resources.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
