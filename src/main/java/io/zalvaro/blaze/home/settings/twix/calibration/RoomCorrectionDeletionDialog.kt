/*
 * Shows a Compose confirmation dialog for deleting a device's room correction and reports the
 * result to the user. The composable card gets the view model and this fragment's toast callback,
 * and the dismiss action comes from the base dialog. The static show method puts the device id
 * into the fragment arguments, where the Hilt view model reads it back through its
 * SavedStateHandle.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import android.os.Bundle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.setDeviceId
import io.zalvaro.blaze.home.settings.twix.calibration.components.RoomCorrectionDeleteDialog
import io.zalvaro.blaze.utils.BlazeToast
import java.util.UUID

@AndroidEntryPoint
class RoomCorrectionDeletionDialog : Hilt_RoomCorrectionDeletionDialog() {
    private val viewModel by viewModels<RoomCorrectionDeletionDialogViewModel>()

    @Composable
    override fun ColumnScope.CardContent(onDismiss: () -> Unit) {
        RoomCorrectionDeleteDialog(
            viewModel = viewModel,
            onShowCompletionToast = ::showCompletionToast,
            onDismissDialog = onDismiss
        )
    }

    /**
     * Picks the success or error message from the result. Only a successful deletion also finishes
     * the host activity; on failure the user stays on the screen and can retry. Nothing is shown
     * if the fragment is no longer attached.
     */
    fun showCompletionToast(isSuccessful: Boolean) {
        val messageResId = if (isSuccessful)
            R.string.twixSettings_roomCorrection_delete_successToast
        else
            R.string.twixSettings_roomCorrection_delete_errorToast
        activity?.let {
            BlazeToast.show(it, messageResId, duration = BlazeToast.Duration.SHORT)
            if (isSuccessful)
                activity?.finish()
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            deviceId: UUID
        ) {
            // Returns early because showing after state is saved would throw, and because a second
            // tap must not stack another copy of the dialog.
            if (fragmentManager.isStateSaved || fragmentManager.fragments.any { it is RoomCorrectionDeletionDialog }) {
                return
            }
            val bundle = Bundle().apply { setDeviceId(deviceId) }
            RoomCorrectionDeletionDialog().apply { arguments = bundle }.show(fragmentManager, null)
        }
    }
}
