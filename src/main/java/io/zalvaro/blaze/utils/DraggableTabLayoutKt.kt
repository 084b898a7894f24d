@file:JvmName("DraggableTabLayoutKt")

package io.zalvaro.blaze.utils

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

/**
 * ObjectAnimator finds the setter from the property name, so each string must match a View setter
 * such as setTranslationX.
 */
internal fun View.translationXAnimator(vararg values: Float): ObjectAnimator = ObjectAnimator.ofFloat(this, "translationX", *values)
internal fun View.scaleXAnimator(vararg values: Float): ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleX", *values)
internal fun View.scaleYAnimator(vararg values: Float): ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleY", *values)
internal fun View.alphaAnimator(vararg values: Float): ObjectAnimator = ObjectAnimator.ofFloat(this, "alpha", *values)
/**
 * This fills and returns the same Rect, so one instance can be reused.
 */
internal fun Rect.asHitBoxOf(view: View) = this.also { view.getHitRect(it) }
/**
 * For example, 72 dip at density 2.0 gives 144 px. Callers truncate the Float with toInt().
 */
internal fun Resources.convertDipToPx(dimension: Float) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimension, displayMetrics)
