/*
 * Shows the room correction calibrating step and swaps it for an error or success fragment when
 * the view model sends a command. The fragment hosts RoomCorrectionCalibratingScreen in a
 * ComposeView. It reads commands from the view model's commands channel only while started, turns
 * each one into a replacement in the parent manager's container, and swallows back presses so the
 * user stays here until a result arrives. RoomCorrectionCalibrating lays out a headline, a
 * description and a looping Lottie animation that fills the remaining height.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@AndroidEntryPoint
class RoomCorrectionCalibratingFragment : Hilt_RoomCorrectionCalibratingFragment() {

    companion object {

        /**
         * The device id travels in the arguments bundle, which the fragment manager keeps across
         * recreation, so use this factory rather than the bare constructor.
         */
        fun newFragment(deviceId: UUID): RoomCorrectionCalibratingFragment {
            return RoomCorrectionCalibratingFragment().apply {
                arguments = Bundle().apply {
                    setDeviceId(deviceId)
                }
            }
        }
    }

    /**
     * Scoped to this fragment, so the same instance and its pending commands outlive configuration
     * changes.
     */
    private val viewModel by viewModels<RoomCorrectionCalibratingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transition = TransitionInflater.from(requireContext())
        enterTransition = transition.inflateTransition(R.transition.default_fade)
        exitTransition = transition.inflateTransition(R.transition.default_fade)

        // With overlap disabled, the outgoing fade finishes before the incoming one starts.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // Disable back pressed
        requireActivity().onBackPressedDispatcher.addCallback(this) {
        }

        // Observe commands
        lifecycleScope.launch {
            // Collection stops when the fragment stops and restarts on the next start.
            // receiveAsFlow hands each command to one collector once, so a command is never
            // replayed after it triggered navigation.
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
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window, so it stays alive during fragment transitions.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RoomCorrectionCalibratingScreen()
            }
        }
    }


    /**
     * The when covers both commands, so adding a Command case makes this fail to compile until it
     * is handled.
     */
    private fun onCommand(command: RoomCorrectionCalibratingScreen.Command) {
        when (command) {
            RoomCorrectionCalibratingScreen.Command.GoToErrorScreen -> displayRoomCorrectionErrorScreen()
            RoomCorrectionCalibratingScreen.Command.GoToSuccessScreen -> displayRoomCorrectionSuccessScreen()
        }
    }

    private fun displayRoomCorrectionErrorScreen() {
        // Only the error screen gets the device id, taken from the view model rather than from the
        // arguments.
        replaceFragment(RoomCorrectionErrorFragment.newFragment(viewModel.deviceId))
    }

    private fun displayRoomCorrectionSuccessScreen() {
        replaceFragment(RoomCorrectionSuccessFragment())
    }

    private fun replaceFragment(fragment: Fragment) {
        // Committing after state is saved would throw an IllegalStateException, so the navigation
        // is dropped instead. Because commands are only collected while started, this mostly
        // guards against a command arriving right as state is saved.
        if (parentFragmentManager.isStateSaved) {
            return
        } else {
            parentFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }
}

@Preview
@Composable
private fun RoomCorrectionCalibratingPreview() {
    // Preview renders the layout with the light color scheme only.
    DevialetTheme(DevialetColorScheme.Light) {
        RoomCorrectionCalibrating()
    }
}

@Composable
fun RoomCorrectionCalibrating() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The texts sit in a 32dp-padded column aligned to the start. TextAlign.Center only
        // changes how wrapped lines of each text are placed.
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = stringResource(
                    id = R.string.twixSettings_roomCorrection_progress_headline,
                ),
                color = DevialetTheme.colorScheme.content,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.title2,
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(
                    id = R.string.twixSettings_roomCorrection_progress_description,
                ),
                color = DevialetTheme.colorScheme.contentVariant,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.body2,
            )
        }
        // The composition is null until the raw resource is parsed, and nothing is drawn until
        // then.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.lottie_room_correction),
        )
        // IterateForever restarts the animation at the end of each cycle, so progress keeps going
        // from 0 to 1 for as long as the screen is shown.
        val progress by animateLottieCompositionAsState(
            composition,
            iterations = LottieConstants.IterateForever,
        )
        // weight(1f) gives the box all height left after the texts, minus its 24dp top and bottom
        // padding. aspectRatio(1f) then keeps the animation square inside it.
        Box(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // Progress is passed as a lambda, so the state is read while drawing and each
            // animation frame does not recompose this function.
            LottieAnimation(
                composition,
                { progress },
                modifier = Modifier.aspectRatio(1f),
            )
        }
    }
}
