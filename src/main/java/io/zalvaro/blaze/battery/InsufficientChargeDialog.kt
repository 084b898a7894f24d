/*
 * Warns the user that charging power is insufficient, built on the shared GenericDialog layout.
 * onViewCreated fills the binding's icon, texts and two buttons: confirm dismisses the dialog and
 * the other button opens an info page in a browser. The companion show function is the entry
 * point. It adds the dialog under a class-name tag only when no fragment with that tag exists, so
 * repeated calls show at most one dialog.
 */
package io.zalvaro.blaze.battery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import io.zalvaro.blaze.common.externalapps.openBrowser
import io.zalvaro.blaze.utils.GenericDialog
import io.zalvaro.materialgirl.R
import io.zalvaro.myfavoritethings.resources.dimension.dpToPx
import timber.log.Timber

class InsufficientChargeDialog : GenericDialog() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            icon.apply {
                // Clearing the tint keeps the drawable's own colors instead of any tint the shared
                // layout applies.
                imageTintList = null
                setImageResource(R.drawable.ico_charge_warning)
                visibility = View.VISIBLE

                // Force a fixed display size for the icon
                layoutParams = layoutParams?.apply {
                    // 96 dp is converted to pixels for the screen density, e.g. 288 px at density
                    // 3. If layoutParams is null, it stays null.
                    val displaySize = icon.resources.dpToPx(96f).toInt()
                    width = displaySize
                    height = displaySize
                }
                requestLayout()
            }

            title.setText(io.zalvaro.blaze.R.string.charging_unsufficientPopup_headline)
            subtitle.setText(io.zalvaro.blaze.R.string.charging_unsufficientPopup_description)
            actionConfirm.setText(io.zalvaro.blaze.R.string.generic_button_accept)
            actionConfirm.setOnClickListener { dismiss() }
            actionOther.setText(io.zalvaro.blaze.R.string.charging_unsufficientPopup_footnote)
            actionOther.visibility = View.VISIBLE
            actionOther.setOnClickListener { showInfoPage() }
        }
    }

    private fun showInfoPage() {
        // activity is null once the fragment is detached, and then nothing is opened.
        activity?.openBrowser(infoUrl)
    }

    companion object {
        private val fragmentTag by lazy { InsufficientChargeDialog::class.java.name }

        /* ktlint-disable max-line-length */ // it's an URL...
        private const val infoUrl = "https://help.example/hc/articles/7938591313042"
        /* ktlint-enable */

        fun show(fragmentManager: FragmentManager) {
            // Committing a fragment transaction after state is saved throws IllegalStateException,
            // so in that state the warning is dropped rather than shown.
            if (fragmentManager.isStateSaved) {
                return
            }

            // Running pending transactions first lets the tag lookup find a dialog added by an
            // earlier show call that has not yet been committed.
            fragmentManager.executePendingTransactions()
            if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
                InsufficientChargeDialog()
                    .show(fragmentManager, fragmentTag)
                Timber.i("Displaying insufficient charge warning")
            }
        }
    }
}
