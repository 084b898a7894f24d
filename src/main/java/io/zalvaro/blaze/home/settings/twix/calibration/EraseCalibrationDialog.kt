/*
 * Confirmation dialog for erasing calibration that forwards confirm, cancel and Back-key actions
 * to the presenter and shows a progress indicator while erasing. The companion's show reuses a
 * dialog already attached under the tag or creates and shows a new one, so repeated calls update a
 * single instance. isErasing lives in a field so it can be set before the view exists and applied
 * once onViewCreated runs.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.GenericDialog

class EraseCalibrationDialog : GenericDialog() {
    /**
     * Kept outside the view so onViewCreated can apply it to the progress indicator.
     */
    private var isErasing = false

    private fun setErasing(value: Boolean) {
        isErasing = value
        // Before the view exists only the field changes; onViewCreated applies the visibility
        // later.
        if (view != null) {
            binding.progress.visibility = if (isErasing) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing is left to the presenter through the buttons and onKeyEvent.
        isCancelable = false

        binding.title.setText(R.string.twixSettings_roomCorrection_deleteConfirm_headline)
        binding.subtitle.setText(R.string.twixSettings_roomCorrection_deleteConfirm_description)
        binding.progress.visibility = if (isErasing) View.VISIBLE else View.INVISIBLE
        with(binding.actionConfirm) {
            setText(R.string.twixSettings_roomCorrection_deleteConfirm_confirmButton)
            setOnClickListener { presenter?.onEraseClickErase() }
        }
        with(binding.actionCancel) {
            visibility = View.VISIBLE
            setText(R.string.twixSettings_roomCorrection_deleteConfirm_cancelButton)
            setOnClickListener { presenter?.onEraseClickCancel() }
        }
    }

    /**
     * Every Back event is consumed, but cancel fires only on ACTION_UP, so one press triggers it
     * once; other keys return false.
     */
    override fun onKeyEvent(keyCode: Int, keyEvent: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK ->
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    presenter?.onEraseClickCancel()
                }
            else -> return false
        }
        return true
    }

    companion object {
        private const val TAG_FRAGMENT =
            "Io.Dvlt.Blaze.Home.Settings.Twix.Calibration.EraseCalibrationDialog"

        fun getFragment(fm: FragmentManager) =
            fm.findFragmentByTag(TAG_FRAGMENT) as? EraseCalibrationDialog

        fun show(fm: FragmentManager, erasing: Boolean) {
            // Showing after state is saved would throw, so the call is dropped.
            if (fm.isStateSaved) return
            // setErasing returns Unit, which is non-null, so the elvis branch runs only when no
            // dialog is found under the tag.
            getFragment(fm)?.setErasing(erasing)
                ?: EraseCalibrationDialog()
                    .also {
                        it.setErasing(erasing)
                        it.show(fm, TAG_FRAGMENT)
                    }
        }

        fun dismiss(fm: FragmentManager) {
            getFragment(fm)?.dismiss()
        }
    }
}
