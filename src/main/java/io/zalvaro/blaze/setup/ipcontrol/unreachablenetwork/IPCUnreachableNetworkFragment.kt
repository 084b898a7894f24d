/*
 * Shows the unreachable-network error screen as a Compose UI inside a fragment, with a fade-in and
 * a slide-out to the start edge. Back and try-again clicks pass straight to the view model, and
 * the fragment holds no other state.
 */
package io.zalvaro.blaze.setup.ipcontrol.unreachablenetwork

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
import io.zalvaro.blaze.setup.common.screens.error.UnreachableNetworkScreen
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@AndroidEntryPoint
class IPCUnreachableNetworkFragment : Hilt_IPCUnreachableNetworkFragment() {

    private val viewModel by viewModels<IPCUnreachableNetworkViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With overlap off, each transition waits for the other fragment's transition to end
        // first.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        enterTransition = Fade()
        exitTransition = Slide(Gravity.START)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Makes Fade and Slide treat the whole ComposeView as one unit instead of looking for
            // child views.
            isTransitionGroup = true
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DevialetTheme(DevialetColorScheme.light) {
                    UnreachableNetworkScreen(
                        onClickBack = viewModel::onClickBack,
                        onClickTryAgain = viewModel::onClickRetry
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance() = IPCUnreachableNetworkFragment()
    }
}
