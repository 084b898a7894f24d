package io.zalvaro.blaze.home.controller.modes

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.zalvaro.sourceofall.AudioMode

data class AudioModeState(
    val mode: AudioMode,
    @StringRes val modeNameRes: Int, // Localized mode name
    @StringRes val modeDescriptionRes: Int, // Localized mode description

    @DrawableRes val modeIconRes: Int?,
    val status: Status
) {
  enum class Status {
    Active, // applied
    NotActive, // can be applied
    Disabled, // not available for this speaker
    /**
     * A change request is in flight; the row shows progress instead of the select button.
     */
    Applying
  }
}
