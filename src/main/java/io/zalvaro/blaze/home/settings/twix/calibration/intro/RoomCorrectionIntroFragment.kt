/*
 * Shows the room correction intro screen, a Compose UI hosted in a Fragment whose start button
 * forwards to the view model's startCalibration. The fragment collects one-shot commands from the
 * view model while it is started. It reacts by showing a mics-required dialog or by replacing
 * itself in R.id.container with the calibrating fragment. The device id goes into the fragment
 * arguments through newFragment, and the view model's deviceId is handed to the next screen.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import io.zalvaro.compose.component.DevialetPrimaryButton

@AndroidEntryPoint
class RoomCorrectionIntroFragment : Hilt_RoomCorrectionIntroFragment() {

  /**
   * Scoped to this fragment and created lazily on first access, which here is the command
   * collection started in onCreate.
   */
  private val viewModel: RoomCorrectionIntroViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val inflater = TransitionInflater.from(requireContext())
    enterTransition = inflater.inflateTransition(R.transition.default_fade)
    exitTransition = inflater.inflateTransition(R.transition.default_fade)

    // With overlap disabled, this fragment's fade-in waits until the outgoing fragment's fade-out
    // finishes, so the two fades never play at the same time.
    allowEnterTransitionOverlap = false
    allowReturnTransitionOverlap = false

    lifecycleScope.launch {
      // repeatOnLifecycle cancels the collection on stop and restarts it on start, so commands are
      // never handled while the fragment is stopped. Because the commands come from a channel,
      // each one is consumed once, by a single collector.
      repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.commands.receiveAsFlow().collect { onCommand(it) } }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      // Disposes the composition together with the fragment's view lifecycle rather than on window
      // detach, so it does not outlive onDestroyView.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        DevialetTheme(colorScheme = DevialetColorScheme.light) {
          // Back goes through the activity's dispatcher so any registered back callbacks still
          // run. If the fragment is detached, activity is null and the click does nothing.
          DevialetScaffold(onClickBack = { activity?.onBackPressedDispatcher?.onBackPressed() }) {
            RoomCorrectionIntro(onClickStart = viewModel::startCalibration)
          }
        }
      }
    }
  }

  private fun onCommand(command: RoomCorrectionIntroScreen.Command) {
    when (command) {
      // The dialog is shown on the parent fragment manager, the same manager that performs
      // navigation below.
      RoomCorrectionIntroScreen.Command.ShowMicsRequiredDialog -> RoomCorrectionMicsRequiredDialog.show(parentFragmentManager)
      RoomCorrectionIntroScreen.Command.GoToRoomCalibrationScreen -> goToRoomCorrectionCalibratingFragment()
    }
  }

  private fun goToRoomCorrectionCalibratingFragment() {
    // Committing after the state is saved would throw IllegalStateException. In that case the
    // navigation is dropped without any retry.
    if (parentFragmentManager.isStateSaved) return
    // No addToBackStack call is made, so pressing back on the calibrating screen does not return
    // to this intro.
    parentFragmentManager.beginTransaction()
      .replace(R.id.container, RoomCorrectionCalibratingFragment.newFragment(deviceId = viewModel.deviceId))
      .commit()

  }

  companion object {
    /**
     * The id is stored in the arguments Bundle because arguments are restored when the fragment is
     * recreated, whereas constructor parameters would be lost.
     */
    fun newFragment(deviceId: UUID): RoomCorrectionIntroFragment {
      return RoomCorrectionIntroFragment().apply {
        arguments = Bundle().apply { setDeviceId(deviceId) }
      }
    }
  }
}

/**
 * Renders the screen with a no-op start action so the layout can be checked without a fragment or
 * view model.
 */
@Preview(showBackground = true)
@Composable
private fun RoomCorrectionIntroPreview() {
    DevialetTheme(colorScheme = DevialetColorScheme.light) {
        RoomCorrectionIntro(onClickStart = {})
    }
}

@Composable
fun RoomCorrectionIntro(onClickStart: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // weight(1f) gives this scrolling column all the height left after the button, so the
        // button stays pinned at the bottom while the text and animation scroll.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                stringResource(R.string.twixSettings_roomCorrection_intro_headline),
                modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                color = DevialetTheme.colorScheme.content,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.title2,
            )

            Text(
                stringResource(R.string.twixSettings_roomCorrection_intro_description),
                modifier = Modifier.padding(start = 48.dp, top = 8.dp, end = 48.dp),
                color = DevialetTheme.colorScheme.contentVariant,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.body2,
            )

            // Looping animation with the silence icon drawn on top
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(
                    R.raw.lottie_room_correction,
                ),
            )
            // The progress is passed as a lambda, so each frame is read inside LottieAnimation and
            // does not recompose this whole composable.
            val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
            Box(modifier = Modifier.padding(vertical = 24.dp).weight(1f), contentAlignment = Alignment.Center) {
                LottieAnimation(
                    composition,
                    progress = { progress },
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                )
                // A 216dp box minus 56dp padding on each side leaves a 104dp area for the icon,
                // centred over the animation. A null contentDescription marks the icon as
                // decorative for accessibility.
                Image(
                    painterResource(R.drawable.ico_room_correction_silence),
                    contentDescription = null,
                    modifier = Modifier.size(216.dp).padding(56.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                )
            }
        }
        // Placed outside the scrolling column, so the button is always visible and it triggers
        // onClickStart directly.
        DevialetPrimaryButton(
            stringResource(R.string.twixSettings_roomCorrection_intro_confirmButton),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            onClick = onClickStart,
        )
    }
}
