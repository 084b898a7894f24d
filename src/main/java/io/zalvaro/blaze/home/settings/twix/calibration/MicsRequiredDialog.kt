/*
 * Informational dialog telling the user that microphones are needed. Its single button only
 * dismisses it and never calls the presenter.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.GenericDialog

class MicsRequiredDialog : GenericDialog() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.icon.visibility = View.VISIBLE
        binding.icon.setImageResource(R.drawable.ico_mic_off)
        binding.title.setText(R.string.twixSettings_roomCorrection_micPopup_headline)
        binding.subtitle.setText(R.string.twixSettings_roomCorrection_micPopup_description)
        with(binding.actionConfirm) {
            setText(R.string.twixSettings_roomCorrection_micPopup_confirmButton)
            setOnClickListener { dismiss() }
        }
    }

    companion object {
        private const val TAG_FRAGMENT =
            "Io.Dvlt.Blaze.Home.Settings.Twix.Calibration.MicsRequiredDialog"

        fun show(fm: FragmentManager) {
            // The call is skipped after state is saved, because showing at that point would throw.
            if (fm.isStateSaved) return
            // At most one instance is shown, because a dialog already added under the tag blocks a
            // new one.
            if (fm.findFragmentByTag(TAG_FRAGMENT) != null) return

            val dialog = MicsRequiredDialog()
            dialog.show(fm, TAG_FRAGMENT)
        }
    }
}
