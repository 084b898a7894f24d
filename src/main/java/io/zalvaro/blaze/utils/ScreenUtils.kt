package io.zalvaro.blaze.utils

import android.content.Context

object ScreenUtils {

    /** Width of the display in pixels, as the context's resources see it. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.widthPixels
}
