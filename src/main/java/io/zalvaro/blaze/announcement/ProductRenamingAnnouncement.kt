/*
 * Decides when the product-renaming announcement applies. It is only considered until the user
 * opts out in its dialog or a fixed epoch-millisecond cutoff passes. It is shown over the player
 * selector or player controller screens.
 */
package io.zalvaro.blaze.announcement

import android.app.Activity
import androidx.fragment.app.DialogFragment
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.keystore.KeystoreManager

class ProductRenamingAnnouncement(private val keystoreManager: KeystoreManager) : Announcement {

    companion object {
        private const val expirationDate = 1627776000000L // August 1st 2021, GMT

        const val TAG_DO_NOT_SHOW_AGAIN = "Io.Dvt.Blaze.Announcement.ProductRenamingAnnouncement.DoNotShowAgain"
    }

    /**
     * Re-evaluated on every read; the flag is written by the dialog's dismiss action, so an
     * opted-out user drops out the next time initialize runs.
     */
    override val shouldBeChecked: Boolean
        get() = !keystoreManager.getBoolean(TAG_DO_NOT_SHOW_AGAIN, false) &&
                System.currentTimeMillis() < expirationDate

    override fun shouldBeDisplayed(startedActivity: Activity): Boolean {
        return startedActivity is PlayerSelectorActivity ||
                startedActivity is PlayerControllerActivity
    }

    override fun newDialogFragment(): DialogFragment {
        return ProductRenamingAnnouncementDialog()
    }
}
