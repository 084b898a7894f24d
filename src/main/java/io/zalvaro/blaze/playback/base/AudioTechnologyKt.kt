/*
 * Maps AudioTechnology to display resources. Only DOLBY_ATMOS has a label and an icon, and that
 * icon is the one the Dolby codecs use. Every other value yields null for both.
 */
package io.zalvaro.blaze.playback.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.zalvaro.blaze.R
import io.zalvaro.sourceofall.AudioTechnology

@get:StringRes
val AudioTechnology.stringRes: Int?
    get() = when (this) {
        AudioTechnology.DOLBY_ATMOS -> R.string.audioTechnology_atmos
        else -> null
    }

@get:DrawableRes
val AudioTechnology.drawableRes: Int?
    get() = when (this) {
        AudioTechnology.DOLBY_ATMOS -> R.drawable.ico_dolby
        else -> null
    }
