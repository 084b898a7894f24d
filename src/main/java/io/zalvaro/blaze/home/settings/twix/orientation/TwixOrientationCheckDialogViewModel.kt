/*
 * Persists through KeystoreManager that the orientation check was acknowledged; the dialog calls
 * onDismissClick just before dismissing itself.
 */
package io.zalvaro.blaze.home.settings.twix.orientation

import androidx.lifecycle.ViewModel
import io.zalvaro.blaze.keystore.KeystoreManager
import javax.inject.Inject

class TwixOrientationCheckDialogViewModel @Inject constructor(
    private val keystoreManager: KeystoreManager
) : ViewModel() {

    fun onDismissClick() {
        keystoreManager.saveString(TwixOrientationCheckDialog.TAG_TWIX_SYSTEM_ID_SETUP, "")
    }
}
