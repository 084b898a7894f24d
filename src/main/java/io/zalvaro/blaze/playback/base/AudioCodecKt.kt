/*
 * Extension properties map an AudioCodec to display resource ids and a Dolby flag. DOLBY_DIGITAL,
 * DOLBY_DIGITAL_PLUS and DOLBY_TRUE_HD form one group in each property, and every other codec
 * falls to an else branch.
 */
package io.zalvaro.blaze.playback.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.zalvaro.blaze.R
import io.zalvaro.sourceofall.AudioCodec

/**
 * Never null: NONE shows the raw label, and any unlisted codec shows the unknown-category label.
 */
@get:StringRes
val AudioCodec.stringRes: Int
    get() = when (this) {
        AudioCodec.DOLBY_DIGITAL -> R.string.audioCodec_dolbyDigital
        AudioCodec.DOLBY_DIGITAL_PLUS -> R.string.audioCodec_dolbyDigitalPlus
        AudioCodec.DOLBY_TRUE_HD -> R.string.audioCodec_dolbyTrueHD
        AudioCodec.NONE -> R.string.audioCodec_raw
        else -> R.string.category_unknown
    }

/**
 * Null for non-Dolby codecs, so callers must skip the technology label.
 */
@get:StringRes
val AudioCodec.technologyStringRes: Int?
    get() = when (this) {
        AudioCodec.DOLBY_DIGITAL,
        AudioCodec.DOLBY_DIGITAL_PLUS,
        AudioCodec.DOLBY_TRUE_HD -> R.string.audioTechnology_dolbyAudio
        else -> null
    }

@get:DrawableRes
val AudioCodec.drawableRes: Int?
    get() = when (this) {
        AudioCodec.DOLBY_DIGITAL,
        AudioCodec.DOLBY_DIGITAL_PLUS,
        AudioCodec.DOLBY_TRUE_HD -> R.drawable.ico_dolby
        else -> null
    }

/**
 * Lists the same codecs as technologyStringRes and drawableRes, and must stay in step with them.
 */
val AudioCodec.isDolby: Boolean
    get() = when (this) {
        AudioCodec.DOLBY_DIGITAL,
        AudioCodec.DOLBY_DIGITAL_PLUS,
        AudioCodec.DOLBY_TRUE_HD -> true
        else -> false
    }
