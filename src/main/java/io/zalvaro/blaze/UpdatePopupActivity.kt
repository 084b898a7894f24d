/*
 * Keeps at most one update dialog, found by its tag. Showing adds one only if none exists, and
 * onStop dismisses it only while it shows the update-available view.
 */
package io.zalvaro.blaze

import io.zalvaro.blaze.update.UpdateDialogFragment
import io.zalvaro.blaze.update.UpdateViewManager

open class UpdatePopupActivity : VolumeActivity() {
    companion object {
        private const val UPDATE_DIALOG_TAG = "Io.Dvlt.Blaze.UpdatePopup"
    }

    override fun onStop() {
        super.onStop()
        hideUpdateDialog()
    }

    protected fun showUpdateDialog(fromSettings: Boolean = false) {
        if (supportFragmentManager.findFragmentByTag(UPDATE_DIALOG_TAG) == null) {
            UpdateDialogFragment
                    .newInstance(fromSettings)
                    .show(supportFragmentManager, UPDATE_DIALOG_TAG)
        }
    }

    protected fun hideUpdateDialog() {
        (supportFragmentManager.findFragmentByTag(UPDATE_DIALOG_TAG) as UpdateViewManager?)?.let {
            if (it.viewIsUpdateAvailable()) it.dismissAllowingStateLoss()
        }
    }
}
