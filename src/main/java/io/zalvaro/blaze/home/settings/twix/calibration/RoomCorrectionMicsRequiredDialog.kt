package io.zalvaro.blaze.home.settings.twix.calibration

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import dagger.hilt.android.AndroidEntryPoint

import io.zalvaro.blaze.home.settings.twix.calibration.components.RoomCorrectionMicsRequiredDialog

/**
 *  A dialog to be displayed when a room calibration is requested by the user but the device has its microphones disabled.
 */
@AndroidEntryPoint
class RoomCorrectionMicsRequiredDialog : Hilt_RoomCorrectionMicsRequiredDialog() {

    @Composable
    override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
        RoomCorrectionMicsRequiredDialog(onDismiss)
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Skips showing when the state is already saved, where committing the dialog would
            // throw, and when one is already attached, so repeated calls show at most one.
            if (fragmentManager.isStateSaved || fragmentManager.fragments.any { it is RoomCorrectionMicsRequiredDialog }) return
            RoomCorrectionMicsRequiredDialog().show(fragmentManager, null)
        }
    }
}
