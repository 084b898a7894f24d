/*
 * Helpers that create ObjectAnimators for a view's translationX, scaleX, scaleY or alpha from the
 * given values.
 */
@file:JvmName("DraggableTabLayoutKt")

package io.zalvaro.blaze.utils

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.View

internal fun translationXAnimator(view: View, vararg values: Float): ObjectAnimator = ObjectAnimator.ofFloat(view, "translationX", *values)
internal fun scaleXAnimator(view: View, vararg values: Float): ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", *values)
internal fun scaleYAnimator(view: View, vararg values: Float): ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", *values)
internal fun alphaAnimator(view: View, vararg values: Float): ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", *values)
/**
 * Fills this Rect with the view's hit rectangle and returns the same Rect, so callers can chain
 * centerX() or contains().
 */
internal fun Rect.asHitBoxOf(view: View) = this.also { view.getHitRect(it) }
