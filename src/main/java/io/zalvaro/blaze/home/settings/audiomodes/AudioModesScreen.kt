/*
 * View contract the audio modes presenter drives: night mode state display and toast messages.
 */
package io.zalvaro.blaze.home.settings.audiomodes

import androidx.annotation.StringRes
import io.zalvaro.blaze.installation.NightModeState

interface AudioModesScreen {

    fun setNightModeState(state: NightModeState)

    fun showToast(@StringRes stringRes: Int)

}
