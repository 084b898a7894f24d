/*
 * Holds the timing and interpolation constants the loading screen shares, plus a helper that posts
 * a Kotlin lambda to a view's queue after a delay.
 */
@file:JvmName("LoadingFragmentKt")

package io.zalvaro.blaze.setup

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

private const val DISK_RADIUS_START_PERCENTAGE = 0f
private const val DISK_RADIUS_END_PERCENTAGE = 1f
internal const val SPINNER_DISPLAY_DELAY: Long = 1500L
internal const val MESSAGE_DISPLAY_DELAY: Long = 2500L
/**
 * Minimum time, measured from fragment construction, before progressiveStop lets the stop
 * animations begin.
 */
internal const val LOADER_MIN_DURATION: Long = 1000
internal const val PROGRESSIVE_STOP_DELAY: Long = 150L
private const val DISK_ANIMATION_DURATION = 20000L
private const val DISK_ANIMATION_DELAY = 400L
internal val DISK_ANIMATION_INTERPOLATOR = DecelerateInterpolator(15f)
internal val DISK_DISMISS_ANIMATION_INTERPOLATOR = AccelerateInterpolator(2f)
private const val DISK_DISMISS_ANIMATION_DURATION = 250L

/**
 * Runs on the view's UI thread. Nothing removes the callback, so callers re-check state when it
 * fires.
 */
internal fun postDelayed(view: View, delayMs: Long, runnable: () -> Unit) {
    view.postDelayed({ runnable() }, delayMs)
}
