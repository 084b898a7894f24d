package io.zalvaro.blaze.home.settings.twix.calibration.intro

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
import io.zalvaro.blaze.home.settings.twix.calibration.error.RoomCorrectionMicsRequiredDialog
import io.zalvaro.compose.component.DevialetScaffold
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.UUID

@AndroidEntryPoint
class RoomCorrectionIntroFragment : Hilt_RoomCorrectionIntroFragment() {

  private val viewModel: RoomCorrectionIntroViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val inflater = TransitionInflater.from(requireContext())
    enterTransition = inflater.inflateTransition(R.transition.default_fade)
    exitTransition = inflater.inflateTransition(R.transition.default_fade)

    // The outgoing fade finishes before this screen fades in.
    allowEnterTransitionOverlap = false
    allowReturnTransitionOverlap = false

    lifecycleScope.launch {
      // Collection pauses below STARTED, so navigation and dialogs only happen while visible.
      // receiveAsFlow hands each command to a single collector, so a command is not replayed after
      // restart.
      repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.commands.receiveAsFlow().collect { onCommand(it) } }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      // Ties the composition to the fragment's view lifecycle, so it is disposed when the view is
      // destroyed even though the fragment stays.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        DevialetTheme(colorScheme = DevialetColorScheme.light) {
          // Goes through the dispatcher so any registered back callbacks still run.
          DevialetScaffold(onClickBack = { activity?.onBackPressedDispatcher?.onBackPressed() }) {
            RoomCorrectionIntro(onStart = viewModel::startCalibration)
          }
        }
      }
    }
  }

  private fun onCommand(command: RoomCorrectionIntroScreen.Command) {
    when (command) {
      RoomCorrectionIntroScreen.Command.ShowMicsRequiredDialog -> RoomCorrectionMicsRequiredDialog.show(parentFragmentManager)
      RoomCorrectionIntroScreen.Command.GoToRoomCalibrationScreen -> goToRoomCorrectionCalibratingFragment()
    }
  }

  private fun goToRoomCorrectionCalibratingFragment() {
    // A transaction committed after state is saved throws IllegalStateException, so the navigation
    // is dropped instead.
    if (parentFragmentManager.isStateSaved) return
    parentFragmentManager.beginTransaction()
      .replace(R.id.container, RoomCorrectionCalibratingFragment.newFragment(deviceId = viewModel.deviceId))
      .commit()

  }

  companion object {
    fun newFragment(deviceId: UUID): RoomCorrectionIntroFragment {
      return RoomCorrectionIntroFragment().apply {
        arguments = Bundle().apply { setDeviceId(deviceId) }
      }
    }
  }
}
