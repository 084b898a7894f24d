/*
 * Shows a setup step where the user confirms or changes the device orientation. The fragment hosts
 * a Compose screen in a ComposeView, reads one OrientationState snapshot from its view model, and
 * passes the view model's configureOrientation as the confirm action. The screen keeps its own
 * selected orientation, seeded from that snapshot, and crossfades whenever the selection changes.
 * The title, image and confirm label are all derived from the selected and detected orientations.
 * Confirm sends the choice back through the callback, and the second button switches the selection
 * between Shelf and Wall.
 */
package io.zalvaro.blaze.setup.ipcontrol.twix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.compose.component.DevialetElevatedCard
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.lightmyfire.core.audio.model.OrientationState
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetScaffold
import io.zalvaro.compose.component.DevialetTextButton
import io.zalvaro.lightmyfire.core.audio.model.OrientationState.Orientation
import io.zalvaro.lightmyfire.core.audio.model.OrientationState.Orientation.Auto
import io.zalvaro.lightmyfire.core.audio.model.OrientationState.Orientation.Shelf
import io.zalvaro.lightmyfire.core.audio.model.OrientationState.Orientation.Unknown
import io.zalvaro.lightmyfire.core.audio.model.OrientationState.Orientation.Wall

@AndroidEntryPoint
class IPCTwixOrientationFragment : Hilt_IPCTwixOrientationFragment() {

    /**
     * The view model is scoped to this fragment, so it survives configuration changes with the
     * fragment.
     */
    private val viewModel: IPCTwixOrientationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both directions use the same fade, and overlap is turned off so the outgoing and
        // incoming screens do not fade at the same time.
        val transitionInflater = TransitionInflater.from(requireContext())
        enterTransition =
            transitionInflater.inflateTransition(R.transition.default_fade)
        exitTransition =
            transitionInflater.inflateTransition(R.transition.default_fade)

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // Registered disabled; the callback itself does nothing
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Keeps the composition until the view tree's lifecycle is destroyed rather than when the
        // view detaches.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        setContent {
            DevialetTheme(DevialetColorScheme.light) {
                // This is a plain value, not observable state, so later changes in the view model
                // would not recompose the screen.
                val orientationMode = viewModel.orientationState
                // Keyed on the view model, this keeps one function instance across recompositions,
                // so the confirm button's remembered handler, which is keyed on it, is not rebuilt
                // each time.
                val configureOrientation = remember(viewModel) {
                    viewModel::configureOrientation
                }

                IPCTwixOrientationScreen(orientationMode, configureOrientation)
            }
        }
    }
}

/**
 * Renders the screen inside an elevated card with both orientations Unknown, the case the view
 * model falls back to.
 */
@Composable
private fun PreviewIPCTwixOrientationScreen() {
    DevialetTheme(DevialetColorScheme.light) {
        DevialetElevatedCard(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize()
        ) {
            IPCTwixOrientationScreen(
                OrientationState(
                    OrientationState.Orientation.Unknown,
                    OrientationState.Orientation.Unknown,
                ),
                {},
            )
        }
    }
}

@Preview
@Composable
private fun IPCTwixOrientationScreenPreview() {
    DevialetTheme(DevialetColorScheme.light) {
        IPCTwixOrientationScreen(state = OrientationState(Orientation.Auto, Wall)) {}
    }
}

/**
 * The confirm callback receives Shelf, Wall or Auto, and receives Unknown only when both the
 * selection and the detected value are Unknown.
 */
@Composable
fun IPCTwixOrientationScreen(
    state: OrientationState,
    onClickConfirm: (Orientation) -> Unit,
) {
    // Remembered without a key, so the local selection is initialised once and is not reset if a
    // new state with a different selected value arrives later.
    var selected by remember { mutableStateOf(state.selected) }

    DevialetScaffold(title = null) {
        // Every element below reads the crossfade's orientation rather than selected, so the old
        // and new layouts render consistently while the fade runs.
        Crossfade(
            targetState = selected,
            animationSpec = tween(400),
            label = "Crossfade animation",
        ) { orientation ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Takes the remaining height and scrolls, which keeps both buttons pinned at the
                // bottom on short screens.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = titleResource(orientation, state.detected),
                        style = DevialetTheme.typography.title2,
                        textAlign = TextAlign.Center,
                        color = DevialetTheme.colorScheme.content,
                        modifier = Modifier.padding(start = 32.dp, end = 32.dp),
                    )

                    Text(
                        text = stringResource(id = R.string.setup_twix_orientation_description),
                        style = DevialetTheme.typography.body2,
                        color = DevialetTheme.colorScheme.contentVariant,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 8.dp),
                    )

                    SetupImage(orientation, state.detected)
                }

                // Auto and Unknown ask the user to confirm the automatic choice, while an explicit
                // Shelf or Wall just moves on.
                val confirmButton = when (orientation) {
                    Auto, Unknown -> R.string.setup_twix_orientation_confirmButton
                    Shelf, Wall -> R.string.generic_button_next
                }

                DevialetPrimaryButton(
                    stringResource(confirmButton),
                    Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                    onClick = remember(onClickConfirm, orientation, state) {
                        {
                            // An unknown selection falls back to the detected orientation
                            onClickConfirm(
                                if (orientation == Unknown) state.detected else orientation,
                            )
                        }
                    },
                )

                // Cycles the selection and never returns to Auto or Unknown. For example, with
                // Auto selected and Wall detected, taps go Shelf, then Wall, then Shelf. With
                // Shelf detected the first tap gives Wall, and with Auto or Unknown detected it
                // gives Shelf.
                DevialetTextButton(
                    stringResource(R.string.setup_twix_orientation_changeButton),
                    Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                    onClick = remember(state) {
                        {
                            // Reads selected at click time through the state delegate, so keying
                            // on state alone does not make the handler see a stale selection.
                            selected = when (selected) {
                                Auto, Unknown ->
                                    when (state.detected) {
                                        Auto, Unknown -> Shelf
                                        Shelf -> Wall
                                        Wall -> Shelf
                                    }

                                Shelf -> Wall
                                Wall -> Shelf
                            }
                        }
                    },
                )
            }
        }
    }
}

@Composable
private fun titleResource(selected: Orientation, detected: Orientation): String {
    // Auto and Unknown get an automatic headline. Only a detected Shelf picks the shelf variant,
    // so a detected Wall, Auto or Unknown all show the wall one.
    val title = when (selected) {
        Auto, Unknown -> {
            if (detected == Shelf) {
                R.string.setup_twix_orientation_headline_shelfAuto
            } else {
                R.string.setup_twix_orientation_headline_wallAuto
            }
        }

        Shelf -> {
            R.string.setup_twix_orientation_headline_shelfForced
        }

        Wall -> {
            R.string.setup_twix_orientation_headline_wallForced
        }
    }
    return stringResource(id = title)
}

@Composable
private fun SetupImage(
    selected: Orientation,
    detected: Orientation,
) {
    // Uses the same mapping as titleResource, so the picture always matches the headline: an
    // automatic selection shows shelf only when Shelf was detected.
    val drawable = when (selected) {
        Auto, Unknown ->
            if (detected == Shelf) {
                R.drawable.device_twix_orientation_shelf
            } else {
                R.drawable.device_twix_orientation_wall
            }

        Shelf -> R.drawable.device_twix_orientation_shelf
        Wall -> R.drawable.device_twix_orientation_wall
    }
    // The image is purely decorative (no content description) and is cropped to fill the full
    // width.
    Image(
        painter = painterResource(id = drawable),
        contentDescription = null,
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .padding(top = 32.dp)
            .fillMaxWidth(),
    )
}
