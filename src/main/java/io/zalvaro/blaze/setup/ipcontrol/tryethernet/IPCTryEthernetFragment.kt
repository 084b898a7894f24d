/*
 * Shows TryEthernetScreen inside a Hilt-injected fragment whose view model is scoped to the
 * fragment. onCreate sets a slide-in enter transition and a fade exit transition. onCreateView
 * builds a ComposeView with the light theme and passes the view model's product type to the
 * screen. Back, confirm and wireless-retry clicks go to the view model's methods.
 */
package io.zalvaro.blaze.setup.ipcontrol.tryethernet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.transition.Fade
import androidx.transition.Slide
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.setup.common.screens.tryethernet.TryEthernetScreen
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@AndroidEntryPoint
class IPCTryEthernetFragment : Hilt_IPCTryEthernetFragment() {

    private val viewModel: IPCTryEthernetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap off, the entering slide waits for the outgoing transition to finish instead
        // of running at the same time.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        enterTransition = Slide(Gravity.END)
        exitTransition = Fade()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Treats the whole ComposeView as one transition target, so Slide and Fade move it as
            // a unit rather than its child views.
            isTransitionGroup = true
            // Releases the composition when the fragment's view lifecycle is destroyed, not merely
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DevialetTheme(colorScheme = DevialetColorScheme.light) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 8.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Remembering the method references per viewModel keeps the same lambda
                        // instances across recompositions, so the screen is not recomposed because
                        // of new callback objects.
                        TryEthernetScreen(
                            productType = viewModel.setupProductType,
                            onClickBack = remember(viewModel) { viewModel::onClickBack },
                            onClickConfirm = remember(viewModel) { viewModel::onClickConfirm },
                            onClickTryBleConfiguration = remember(viewModel) { viewModel::onClickTryWirelessConfiguration }
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(): IPCTryEthernetFragment {
            return IPCTryEthernetFragment()
        }
    }
}
