package io.zalvaro.blaze.home.settings.twix.calibration.found

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.setDeviceId
import io.zalvaro.blaze.home.settings.twix.calibration.calibrating.RoomCorrectionCalibratingFragment
import io.zalvaro.blaze.home.settings.twix.calibration.deletion.RoomCorrectionDeletionDialog
import io.zalvaro.blaze.home.settings.twix.calibration.error.RoomCorrectionMicsRequiredDialog
import io.zalvaro.compose.component.DevialetScaffold
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.UUID

@AndroidEntryPoint
class RoomCorrectionCalibrationFoundFragment : Hilt_RoomCorrectionCalibrationFoundFragment() {

    internal val viewModel by viewModels<RoomCorrectionCalibrationFoundViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.default_fade)
            exitTransition = inflateTransition(R.transition.default_fade)
        }

        // Lets the fade-out finish before the next screen fades in, instead of crossfading.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        lifecycleScope.launch {
            // Commands are collected only while STARTED, so no dialog or transaction runs while
            // stopped. receiveAsFlow hands each command to one collector once, and restarting
            // collection does not replay earlier ones.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.commands.receiveAsFlow().collect { command ->
                    onCommand(command)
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
            // Ties the composition to the fragment's view lifecycle, so it survives detach from
            // the window and is disposed when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DevialetTheme(DevialetColorScheme.light) {
                    DevialetScaffold(
                        onBackClick = { activity?.onBackPressedDispatcher?.onBackPressed() }
                    ) {
                        RoomCorrectionCalibrationFound(
                            onStartCalibrationClick = viewModel::startCalibration,
                            onDeletePreviousCalibPositionClick = { showRoomCorrectionDeletionDialog() }
                        )
                    }
                }
            }
        }
    }

    internal fun onCommand(command: RoomCorrectionCalibrationFoundScreen.Command) {
        when (command) {
            RoomCorrectionCalibrationFoundScreen.Command.ShowMicsRequiredDialog ->
                RoomCorrectionMicsRequiredDialog.show(parentFragmentManager)

            RoomCorrectionCalibrationFoundScreen.Command.GoToRoomCalibrationScreen ->
                goToRoomCorrectionCalibratingFragment()
        }
    }

    internal fun showRoomCorrectionDeletionDialog() {
        // Uses the activity's fragment manager, not the parent's; nothing is shown if the fragment
        // is detached.
        activity?.let { activity ->
            val fm = activity.supportFragmentManager
            RoomCorrectionDeletionDialog.show(fm, viewModel.deviceId)
        }
    }

    private fun goToRoomCorrectionCalibratingFragment() {
        // Committing after the state is saved throws IllegalStateException, so the navigation
        // command is dropped instead.
        if (parentFragmentManager.isStateSaved) return
        val fragment = RoomCorrectionCalibratingFragment.newFragment(viewModel.deviceId)
        parentFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        fun newFragment(deviceId: UUID): RoomCorrectionCalibrationFoundFragment {
            return RoomCorrectionCalibrationFoundFragment().apply {
                // The device id goes into the arguments so it survives fragment recreation.
                arguments = Bundle().apply { setDeviceId(deviceId) }
            }
        }
    }
}
