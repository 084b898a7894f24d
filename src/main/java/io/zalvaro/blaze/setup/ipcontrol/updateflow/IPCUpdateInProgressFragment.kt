/*
 * Shows the device update-in-progress screen by hosting Compose content in a Hilt-injected
 * fragment. onCreate sets the fragment transitions, and onCreateView builds a ComposeView that
 * renders UpdateInProgressScreen under the light theme with this fragment's view model.
 */
package io.zalvaro.blaze.setup.ipcontrol.updateflow

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.transition.Fade
import androidx.transition.Slide
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.setup.ipcontrol.updateflow.components.UpdateInProgressScreen
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@AndroidEntryPoint
class IPCUpdateInProgressFragment : Hilt_IPCUpdateInProgressFragment() {

    /**
     * Scoped to this fragment, so it outlives configuration changes and is cleared with the
     * fragment.
     */
    private val viewModel: IPCUpdateInProgressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With overlap off, the fade-in waits for the outgoing fragment's transition to finish
        // first.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        enterTransition = Fade()
        exitTransition = Slide(Gravity.START)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Keeps the composition alive until the fragment's view lifecycle is destroyed, rather
        // than disposing it on window detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            DevialetTheme(DevialetColorScheme.light) {
                UpdateInProgressScreen(viewModel = viewModel)
            }
        }
    }
}
