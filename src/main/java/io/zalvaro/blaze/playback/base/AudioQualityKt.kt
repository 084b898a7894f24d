/*
 * Maps AudioQuality to display resources: HIRES and CD each have their own label and icon, while
 * any other value gets the unknown-category label and a null icon, which callers must handle.
 */
package io.zalvaro.blaze.playback.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.zalvaro.blaze.R
import io.zalvaro.sourceofall.AudioQuality

@get:StringRes
val AudioQuality.stringRes: Int
    get() = when (this) {
        AudioQuality.HIRES -> R.string.audioQuality_hires
        AudioQuality.CD -> R.string.audioQuality_cd
        else -> R.string.category_unknown
    }

@get:DrawableRes
val AudioQuality.drawableRes: Int?
    get() = when (this) {
        AudioQuality.HIRES -> R.drawable.ico_quality_hires
        AudioQuality.CD -> R.drawable.ico_quality_cd
        else -> null
    }
