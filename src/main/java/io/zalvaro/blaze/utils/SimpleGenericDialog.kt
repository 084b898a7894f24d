/*
 * Shows a GenericDialog whose title, subtitle, confirm button and icon are each an optional
 * resource passed through the fragment arguments. show packs the ids into a Bundle and commits the
 * dialog. onViewCreated reads the ids back and hides any part whose id is 0. Tapping the confirm
 * button dismisses the dialog.
 */
package io.zalvaro.blaze.utils

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

/**
 * Implementation of the [GenericDialog] to display a simple title, subtitle, action, and icon.
 * Dismisses on confirm action.
 */
class SimpleGenericDialog : GenericDialog() {

    companion object {
        private const val TAG_FRAGMENT = "Io.Dvlt.Blaze.Utils.SimpleGenericDialog"
        private const val TAG_TITLE_RES = "titleRes"
        private const val TAG_SUBTITLE_RES = "subtitleRes"
        private const val TAG_DISMISS_RES = "dismissRes"
        private const val TAG_ICON_RES = "iconRes"


        /**
         * A null id is stored as 0, the same value an absent key reads back as, so that view is
         * hidden. For example, a title id followed by three nulls leaves only the title visible.
         */
        fun show(fm: FragmentManager, @StringRes titleRes: Int?, @StringRes subtitleRes: Int?, @StringRes dismissRes: Int?, @DrawableRes iconRes: Int?) {
            // Passing the ids as arguments rather than fields lets the fragment manager restore
            // them when it recreates the dialog.
            val arguments = Bundle().apply {
                putInt(TAG_TITLE_RES, titleRes ?: 0)
                putInt(TAG_SUBTITLE_RES, subtitleRes ?: 0)
                putInt(TAG_DISMISS_RES, dismissRes ?: 0)
                putInt(TAG_ICON_RES, iconRes ?: 0)
            }
            val fragment = SimpleGenericDialog().apply { this.arguments = arguments }
            fragment.show(fm, TAG_FRAGMENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleRes = arguments?.getInt(TAG_TITLE_RES) ?: 0
        if (titleRes != 0) {
            binding.title.setText(titleRes)
            binding.title.visibility = View.VISIBLE
        } else {
            binding.title.visibility = View.GONE
        }

        val subtitleRes = arguments?.getInt(TAG_SUBTITLE_RES) ?: 0
        if (subtitleRes != 0) {
            binding.subtitle.setText(subtitleRes)
            binding.subtitle.visibility = View.VISIBLE
        } else {
            binding.subtitle.visibility = View.GONE
        }

        val dismissRes = arguments?.getInt(TAG_DISMISS_RES) ?: 0
        if (dismissRes != 0) {
            binding.actionConfirm.setText(dismissRes)
            binding.actionConfirm.visibility = View.VISIBLE
        } else {
            binding.actionConfirm.visibility = View.GONE
        }

        val iconRes = arguments?.getInt(TAG_ICON_RES) ?: 0
        if (iconRes != 0) {
            binding.icon.setImageResource(iconRes)
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }

        // When dismissRes is 0 this button is gone, so the dialog closes only by other means, such
        // as the background tap in GenericDialog when it is cancelable.
        binding.actionConfirm.setOnClickListener {
            dismiss()
        }
    }

}
