/*
 * Hosts the Compose failure screen shown when a Bluetooth configuration attempt fails, inside a
 * plain fragment with its own transitions. Back, retry and Ethernet presses go to the view model,
 * which hands them to the shared setup manager. The help press stays in the fragment because it
 * needs a context to start an activity. The Ethernet callback is chosen once, when the content is
 * first set.
 */
package io.zalvaro.blaze.setup.ipcontrol.bleconfigurationfailed

import android.content.Intent
import android.net.Uri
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
import io.zalvaro.blaze.setup.common.screens.error.WirelessConfigurationFailureScreen
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@AndroidEntryPoint
class IPCBleConfigurationFailedFragment : Hilt_IPCBleConfigurationFailedFragment() {

    private val viewModel: IPCBleConfigurationFailedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap disabled, this screen's fade-in waits until the outgoing screen has
        // finished its exit transition.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        enterTransition = Fade()
        exitTransition = Slide(Gravity.START)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Makes the ComposeView animate as a single unit, so the Fade and Slide apply to the whole
        // screen rather than to its children.
        isTransitionGroup = true
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view is detached from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            DevialetTheme(DevialetColorScheme.light) {
                WirelessConfigurationFailureScreen(
                    viewModel::onClickBack,
                    ::goToHelpPage,
                    viewModel::onClickRetry,
                    // The Ethernet option is only offered when the device has an Ethernet port
                    if (viewModel.setupDeviceHasEthernet) viewModel::onClickTryEthernet else null
                )
            }
        }
    }

    fun goToHelpPage() {
        // The link is opened through an ACTION_VIEW intent, so whichever app on the device handles
        // web links displays it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)))
    }

    companion object {
        fun newInstance() = IPCBleConfigurationFailedFragment()

        private const val helpUrl = "https://help.vendor.example/"
    }
}
