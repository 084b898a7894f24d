package io.zalvaro.bigwilliestyle.extension

import android.content.Context

/**
 * Width of the display in pixels, in the current orientation.
 */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
