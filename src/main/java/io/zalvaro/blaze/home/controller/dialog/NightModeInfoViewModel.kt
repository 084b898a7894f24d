/*
 * Handles dismissal of the night mode card: stores the opt-out when asked and always reports a
 * rating event.
 */
package io.zalvaro.blaze.home.controller.dialog

import androidx.lifecycle.ViewModel
import io.zalvaro.blaze.keystore.KeystoreManager
import io.zalvaro.blaze.utils.rating.RatingEvent
import io.zalvaro.blaze.utils.rating.RatingManager
import javax.inject.Inject

class NightModeInfoViewModel @Inject constructor(
    private val keystoreManager: KeystoreManager,
    private val ratingManager: RatingManager,
) : ViewModel() {
    fun onDismiss(dontShowAgain: Boolean) {
        if (dontShowAgain) {
            // Once saved, shouldShow returns false; nothing here clears it.
            keystoreManager.saveBoolean(NightModeInfoDialog.TAG_DONT_SHOW, true)
        }
        // Sent on every dismissal, whether or not the opt-out was chosen.
        ratingManager.sendEvent(RatingEvent.NightModeEnabled)
    }
}
