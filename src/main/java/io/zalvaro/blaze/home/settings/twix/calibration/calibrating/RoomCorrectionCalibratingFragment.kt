package io.zalvaro.blaze.home.settings.twix.calibration.calibrating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.setDeviceId
import io.zalvaro.blaze.home.settings.twix.calibration.error.RoomCorrectionErrorFragment
import io.zalvaro.blaze.home.settings.twix.calibration.success.RoomCorrectionSuccessFragment
import java.util.UUID
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoomCorrectionCalibratingFragment : Hilt_RoomCorrectionCalibratingFragment() {

    companion object {

        /**
         * The device id goes in the arguments so it is still there when the fragment is recreated.
         */
        fun newFragment(deviceId: UUID): RoomCorrectionCalibratingFragment {
            return RoomCorrectionCalibratingFragment().apply {
                arguments = Bundle().apply {
                    setDeviceId(this, deviceId)
                }
            }
        }
    }

    private val viewModel by viewModels<RoomCorrectionCalibratingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transition = TransitionInflater.from(requireContext())
        enterTransition = transition.inflateTransition(R.transition.default_fade)
        exitTransition = transition.inflateTransition(R.transition.default_fade)

        // Without overlap, the fade-in waits until the previous screen's fade-out has finished.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // Disable back pressed
        requireActivity().onBackPressedDispatcher.addCallback(this) {
        }

        // Observe commands
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED, so replaceFragment is
            // not reached while stopped. With receiveAsFlow each command is consumed once and is
            // not replayed after a restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel
                    .commands
                    .receiveAsFlow()
                    .collect { command ->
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
            // Disposes the composition with the fragment's view lifecycle, so it is rebuilt with
            // each new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RoomCorrectionCalibratingScreen()
            }
        }
    }


    private fun onCommand(command: RoomCorrectionCalibratingScreen.Command) {
        when (command) {
            RoomCorrectionCalibratingScreen.Command.GoToErrorScreen -> displayRoomCorrectionErrorScreen()
            RoomCorrectionCalibratingScreen.Command.GoToSuccessScreen -> displayRoomCorrectionSuccessScreen()
        }
    }

    private fun displayRoomCorrectionErrorScreen() {
        // The error screen gets the device id.
        replaceFragment(RoomCorrectionErrorFragment.newFragment(viewModel.deviceId))
    }

    private fun displayRoomCorrectionSuccessScreen() {
        replaceFragment(RoomCorrectionSuccessFragment())
    }

    private fun replaceFragment(fragment: Fragment) {
        // Committing a transaction after the state is saved would throw, so the command is dropped
        // and no navigation happens.
        if (parentFragmentManager.isStateSaved) {
            return
        } else {
            parentFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }
}
