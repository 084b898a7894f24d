/*
 * Lets the equalizer presenter push equalizer state, a nullable warning banner and string-resource
 * toasts to the screen.
 */
package io.zalvaro.blaze.home.settings.equalizer

import androidx.annotation.StringRes
import io.zalvaro.lightmyfire.settings.audio.model.EqualizerState

interface EqualizerScreen {
    fun setEqualizationState(state: EqualizerState)
    fun setWarningBanner(warningMessage: String?)
    fun showToast(@StringRes stringRes: Int)
}
