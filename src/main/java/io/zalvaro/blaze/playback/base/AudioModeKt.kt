/*
 * Extension properties map an AudioMode to a name string, a description string and an icon; any
 * value outside the five listed modes falls to an else branch.
 */
package io.zalvaro.blaze.playback.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.zalvaro.blaze.R
import io.zalvaro.sourceofall.AudioMode

/**
 * Never null; an unlisted mode shows the unknown-category label.
 */
@get:StringRes
val AudioMode.stringRes: Int
    get() = when (this) {
        AudioMode.NEUTRAL -> R.string.audioMode_neutral
        AudioMode.MOVIE -> R.string.audioMode_movie
        AudioMode.MUSIC -> R.string.audioMode_music
        AudioMode.SPATIAL -> R.string.audioMode_spatial
        AudioMode.VOICE -> R.string.audioMode_voice
        else -> R.string.category_unknown
    }

/**
 * An unlisted mode gets the unknown-category name as its fallback, not a description.
 */
@get:StringRes
val AudioMode.descriptionStringRes: Int
    get() = when (this) {
        AudioMode.NEUTRAL -> R.string.audioMode_neutralDescription
        AudioMode.MOVIE -> R.string.audioMode_movieDescription
        AudioMode.MUSIC -> R.string.audioMode_musicDescription
        AudioMode.SPATIAL -> R.string.audioMode_spatialDescription
        AudioMode.VOICE -> R.string.audioMode_voiceDescription
        else -> R.string.category_unknown
    }

/**
 * NEUTRAL has no icon and returns null, as any unlisted mode does, so callers must handle a
 * missing icon.
 */
@get:DrawableRes
val AudioMode.drawableRes: Int?
    get() = when (this) {
        AudioMode.MOVIE -> R.drawable.ico_audio_mode_movie
        AudioMode.MUSIC -> R.drawable.ico_audio_mode_music
        AudioMode.SPATIAL -> R.drawable.ico_audio_mode_spatial
        AudioMode.VOICE -> R.drawable.ico_audio_mode_voice
        else -> null
    }
