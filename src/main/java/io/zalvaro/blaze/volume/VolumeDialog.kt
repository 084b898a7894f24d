package io.zalvaro.blaze.volume

import androidx.fragment.app.FragmentManager

interface VolumeDialog {
    companion object {
        fun show(fragmentManager: FragmentManager) {
            // If the fragment state has been saved, we don't want to show the dialog to avoid
            // IllegalStateException when showing it.
            if (fragmentManager.isStateSaved) return

            // Repeated calls while a VolumeDialogImp is attached never stack a second dialog.
            val dialogAlreadyDisplayed =
                fragmentManager.fragments.any { it is VolumeDialogImp }
            if (dialogAlreadyDisplayed) return

            VolumeDialogImp().show(fragmentManager, null)
        }
    }
}
