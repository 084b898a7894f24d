/*
 * Shows a frameless confirmation dialog for deleting a room correction on the device whose id is
 * passed in its arguments. The Compose content draws the view model's loading state and sends the
 * delete click to it, while dismissing just closes the dialog. The view model reports the outcome
 * as one-off commands. The fragment turns each command into a short toast, and after a successful
 * deletion it also finishes the host activity.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.deletion

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.setDeviceId
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import java.util.UUID
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoomCorrectionDeletionDialog : Hilt_RoomCorrectionDeletionDialog() {

    private val viewModel by viewModels<RoomCorrectionDeletionDialogViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Commands are collected only while the fragment is at least STARTED, so no toast is
            // shown while it is stopped. Collection resumes on the next start, and receiveAsFlow
            // hands each channel element to just one collector.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.commands.receiveAsFlow().collect {
                    onCommand(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so a recreated view gets a
            // fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val isLoading by viewModel.isLoading.collectAsState()
                DevialetTheme(DevialetColorScheme.dark) {
                    RoomCorrectionDeleteDialog(
                        isLoading = isLoading,
                        onDeleteButtonClick = viewModel::deleteRoomCorrection,
                        onDismiss = ::dismiss
                    )
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before super.onCreateDialog, which builds the dialog with the style set here.
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
        return super.onCreateDialog(savedInstanceState)
    }

    private fun onCommand(event: RoomCorrectionDeleteScreen.Command) {
        when (event) {
            is RoomCorrectionDeleteScreen.Command.ShowSuccessfulDeletion -> showSuccessDeletionToast()
            is RoomCorrectionDeleteScreen.Command.ShowFailedDeletion -> showFailedDeletionToast()
        }
    }

    private fun showFailedDeletionToast() {
        val activity = requireActivity()
        BlazeToast.show(
            activity,
            R.string.twixSettings_roomCorrection_delete_errorToast,
            toastDuration = BlazeToast.Duration.SHORT
        )
    }

    private fun showSuccessDeletionToast() {
        val activity = requireActivity()
        BlazeToast.show(
            activity,
            R.string.twixSettings_roomCorrection_delete_successToast,
            toastDuration = BlazeToast.Duration.SHORT
        )
        // The toast is shown before the finish call. Finishing the activity also tears down this
        // dialog.
        activity.finish()
    }

    companion object {
        private val TAG_FRAGMENT = RoomCorrectionDeletionDialog::class.java.name

        fun show(fragmentManager: FragmentManager, deviceId: UUID) {
            // Committing after state is saved would throw, so the request is silently dropped
            // instead.
            if (fragmentManager.isStateSaved) return
            // Keeps repeated calls, such as a double tap, from stacking a second dialog.
            if (fragmentManager.findFragmentByTag(TAG_FRAGMENT) != null) return

            RoomCorrectionDeletionDialog()
                .apply {
                    // The arguments bundle survives fragment recreation, unlike a constructor
                    // parameter.
                    arguments = Bundle().apply {
                        setDeviceId(deviceId)
                    }
                }.show(fragmentManager, TAG_FRAGMENT)
        }
    }
}
