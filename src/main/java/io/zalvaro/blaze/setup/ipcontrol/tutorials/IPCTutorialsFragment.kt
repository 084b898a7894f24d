/*
 * Hosts the tutorials setup step as a Compose screen inside a fragment. The screen slides in from
 * the end edge and leaves toward the start edge. Hilt injects the fragment so that viewModels()
 * can build IPCTutorialsViewModel, which reads its values from the setup manager and is passed
 * whole to TutorialsScreen.
 */
package io.zalvaro.blaze.setup.ipcontrol.tutorials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.GravityCompat
import androidx.fragment.app.viewModels
import androidx.transition.Slide
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.setup.ipcontrol.tutorials.components.TutorialsScreen
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@AndroidEntryPoint
class IPCTutorialsFragment : Hilt_IPCTutorialsFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap turned off, an incoming slide waits for the outgoing one to finish instead
        // of both running at once.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        enterTransition = Slide(GravityCompat.END)
        exitTransition = Slide(GravityCompat.START)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed. This ties
            // it to the fragment's view, so it is torn down with that view and built again on the
            // next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                DevialetTheme(colorScheme = DevialetColorScheme.light) {
                    TutorialsScreen.Screen(viewModel)
                }
            }
        }
    }


    /**
     * This delegate is lazy, so the view model is first created when setContent composes, even
     * though it is declared below onCreateView.
     */
    private val viewModel: IPCTutorialsViewModel by viewModels()

    companion object {

        fun newInstance() = IPCTutorialsFragment()
    }
}
