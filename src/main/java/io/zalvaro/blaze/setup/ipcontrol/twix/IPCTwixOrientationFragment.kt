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

@AndroidEntryPoint
class IPCTwixOrientationFragment : Hilt_IPCTwixOrientationFragment() {

    private val viewModel: IPCTwixOrientationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transitionInflater = TransitionInflater.from(requireContext())
        enterTransition =
            transitionInflater.inflateTransition(R.transition.default_fade)
        exitTransition =
            transitionInflater.inflateTransition(R.transition.default_fade)

        // With overlap off, the entering fade waits for the exiting fade to finish instead of
        // running at the same time.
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
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view leaves the window.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        setContent {
            DevialetTheme(DevialetColorScheme.light) {
                // This is a plain value, not observed state, so the screen never recomposes when
                // the setup state changes.
                val orientationMode = viewModel.orientationState
                // Keyed on the view model, this keeps the same function reference across
                // recompositions, so the screen's callback argument stays equal.
                val configureOrientation = remember(viewModel) {
                    viewModel::configureOrientation
                }

                IPCTwixOrientationScreen(orientationMode, configureOrientation)
            }
        }
    }
}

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
