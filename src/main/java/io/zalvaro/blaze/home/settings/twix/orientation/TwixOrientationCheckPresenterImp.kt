/*
 * Presenter for the orientation-check popup. It holds the attached view between attach and detach,
 * and on dismiss writes an entry through the keystore manager under a fixed key. The dismiss
 * action does not depend on whether a view is attached.
 */
package io.zalvaro.blaze.home.settings.twix.orientation

import io.zalvaro.blaze.keystore.KeystoreManager

class TwixOrientationCheckPresenterImp(
        private val keystoreManager: KeystoreManager
) : TwixOrientationCheckPresenter {
    private var view: TwixOrientationCheckPopup? = null

    override fun attach(view: TwixOrientationCheckPopup) {
        this.view = view
    }

    override fun detach() {
        this.view = null
    }

    override fun onDismissClick() {
        // Stores the given value under this fixed key, replacing any value already saved there.
        keystoreManager.saveString(
                "Io.Dvlt.Blaze.Home.Settings.Twix.Orientation.TwixOrientationCheckDialog.TAG_TWIX_SYSTEM_ID_SETUP",
                ""
        )
    }
}
