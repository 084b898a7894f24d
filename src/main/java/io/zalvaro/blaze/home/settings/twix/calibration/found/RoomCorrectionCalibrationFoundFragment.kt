/*
 * Shows the screen for a device that already has a room correction calibration, where the user can
 * run calibration again or delete it. The fragment wraps RoomCorrectionCalibrationFound in a
 * Compose tree. Calibrate taps go to the view model, and delete taps open a deletion dialog. The
 * view model answers through its commands channel. The fragment collects that channel while
 * started and turns each command into a microphones-required dialog or a move to the calibrating
 * screen. newFragment stores the device id in the arguments, and viewModel.deviceId supplies it to
 * the deletion dialog and the next fragment.
 */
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import io.zalvaro.compose.component.DevialetSecondaryButton

@AndroidEntryPoint
class RoomCorrectionCalibrationFoundFragment : Hilt_RoomCorrectionCalibrationFoundFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes and is shared by the command
     * collector, the Compose callbacks and the navigation helpers.
     */
    internal val viewModel by viewModels<RoomCorrectionCalibrationFoundViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both directions use the same fade, so the screen fades in when shown and fades out when
        // replaced.
        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.default_fade)
            exitTransition = inflateTransition(R.transition.default_fade)
        }

        // With overlap off, this screen's enter fade waits for the outgoing screen's fade to
        // finish instead of running at the same time.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // Launched from onCreate on the fragment's lifecycle rather than the view's, so one
        // collector exists per fragment instance. repeatOnLifecycle cancels it on stop and
        // relaunches it on start, so commands are never handled while the fragment is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow reads from the channel, so each command is consumed once and is
                // not replayed when collection restarts.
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
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a view
            // recreated from the back stack gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DevialetTheme(DevialetColorScheme.light) {
                    // The back arrow goes through the activity's back dispatcher, so it acts
                    // exactly like the system back key; if the fragment is detached, activity is
                    // null and nothing happens.
                    DevialetScaffold(
                        onClickBack = { activity?.onBackPressedDispatcher?.onBackPressed() }
                    ) {
                        // Calibrate goes straight to the view model, whose answer arrives later as
                        // a command; delete stays in the fragment because it only opens a dialog.
                        RoomCorrectionCalibrationFound(
                            onClickCalibrate = viewModel::startCalibration,
                            onClickDelete = { showRoomCorrectionDeletionDialog() }
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs from the collector started in onCreate; both the mics dialog and navigation use the
     * parent fragment manager.
     */
    internal fun onCommand(command: RoomCorrectionCalibrationFoundScreen.Command) {
        when (command) {
            RoomCorrectionCalibrationFoundScreen.Command.ShowMicsRequiredDialog ->
                RoomCorrectionMicsRequiredDialog.show(parentFragmentManager)

            RoomCorrectionCalibrationFoundScreen.Command.GoToRoomCalibrationScreen ->
                goToRoomCorrectionCalibratingFragment()
        }
    }

    /**
     * Uses the activity's fragment manager rather than the parent's, unlike the mics dialog; when
     * the fragment is detached, activity is null and the tap is ignored.
     */
    internal fun showRoomCorrectionDeletionDialog() {
        activity?.let { activity ->
            val fm = activity.supportFragmentManager
            RoomCorrectionDeletionDialog.show(fm, viewModel.deviceId)
        }
    }

    private fun goToRoomCorrectionCalibratingFragment() {
        // Once state is saved, a commit would throw IllegalStateException, so the navigation is
        // dropped rather than queued.
        if (parentFragmentManager.isStateSaved) return
        val fragment = RoomCorrectionCalibratingFragment.newFragment(viewModel.deviceId)
        // Replacing R.id.container with addToBackStack(null) keeps this screen on the back stack,
        // so back from the calibrating screen returns here.
        parentFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        /**
         * Puts the device id in the arguments, which the framework restores along with the
         * fragment.
         */
        fun newFragment(deviceId: UUID): RoomCorrectionCalibrationFoundFragment {
            return RoomCorrectionCalibrationFoundFragment().apply {
                arguments = Bundle().apply { setDeviceId(deviceId) }
            }
        }
    }
}

/**
 * Renders the content in the light scheme with no-op callbacks, without the fragment, scaffold or
 * view model.
 */
@Preview
@Composable
private fun RoomCorrectionCalibrationFoundPreview() {
    DevialetTheme(
        colorScheme = DevialetColorScheme.light
    ) {
        RoomCorrectionCalibrationFound(
            onClickCalibrate = {},
            onClickDelete = {}
        )
    }
}

@Composable
fun RoomCorrectionCalibrationFound(
    onClickCalibrate: () -> Unit,
    onClickDelete: () -> Unit,
) {
    // The outer column stacks the scrollable content above two buttons that stay at the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column all the height the buttons leave, and verticalScroll lets
        // the text and animation scroll when that height is too short.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 32.dp)
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.twixSettings_roomCorrection_redo_headline),
                modifier = Modifier.padding(top = 24.dp),
                color = DevialetTheme.colorScheme.content,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.title2
            )

            Text(
                text = stringResource(R.string.twixSettings_roomCorrection_redo_description),
                modifier = Modifier.padding(top = 8.dp),
                color = DevialetTheme.colorScheme.contentVariant,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.body2
            )

            // The composition is null until the raw resource loads, so the animation draws nothing
            // at first.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.lottie_room_correction)
            )
            // IterateForever keeps progress looping from 0 to 1 for as long as this stays
            // composed.
            val progress by animateLottieCompositionAsState(
                composition = composition,
                iterations = LottieConstants.IterateForever
            )

            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Progress is passed as a lambda so it is read while drawing rather than during
                // composition, avoiding a recomposition on every frame.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                )

                // The check icon sits centered over the animation; a null description keeps screen
                // readers from announcing it.
                Icon(
                    painter = painterResource(id = R.drawable.ico_check),
                    contentDescription = null
                )
            }
        }

        // enabled is fixed to true; whether calibration can start is left to the view model, which
        // can answer with the mics dialog.
        DevialetPrimaryButton(
            text = stringResource(R.string.twixSettings_roomCorrection_redo_confirmButton),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            enabled = true,
            onClick = onClickCalibrate
        )

        // Its 16 dp bottom padding, against 8 dp under the primary button, leaves more space below
        // the last button than between the two.
        DevialetSecondaryButton(
            text = stringResource(R.string.twixSettings_roomCorrection_redo_deleteButton),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            onClick = onClickDelete
        )
    }
}
