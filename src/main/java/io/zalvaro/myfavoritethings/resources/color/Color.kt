package io.zalvaro.myfavoritethings.resources.color

import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

/**
 * Resolves against no theme, so theme attributes in a colour resource are not applied.
 */
@ColorInt
fun Resources.getColorCompat(@ColorRes colorRes: Int): Int =
    ResourcesCompat.getColor(this, colorRes, null)

fun Resources.getColorStateListCompat(@ColorRes colorRes: Int): ColorStateList =
    requireNotNull(ResourcesCompat.getColorStateList(this, colorRes, null))
