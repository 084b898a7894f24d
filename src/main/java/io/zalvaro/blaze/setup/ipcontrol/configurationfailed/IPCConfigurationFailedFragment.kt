/*
 * Shows the Ethernet configuration failure screen with Compose and forwards its buttons: back and
 * try again go to the view model, and help opens a web page through a view intent. onCreate sets
 * the transitions, fading the screen in and sliding it out toward the start edge.
 */
package io.zalvaro.blaze.setup.ipcontrol.configurationfailed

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
import io.zalvaro.blaze.setup.common.screens.error.EthernetConfigurationFailureScreen
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@AndroidEntryPoint
class IPCConfigurationFailedFragment : Hilt_IPCConfigurationFailedFragment() {

    private val viewModel: IPCConfigurationFailedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap off, this fragment's fade waits until the leaving fragment's transition has
        // finished.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        enterTransition = Fade()
        exitTransition = Slide(Gravity.START)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Makes the transition system animate the ComposeView as one unit instead of looking
            // for child views inside it.
            isTransitionGroup = true
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DevialetTheme(DevialetColorScheme.light) {
                    EthernetConfigurationFailureScreen(
                        onClickBack = viewModel::onClickBack,
                        onClickHelp = this@IPCConfigurationFailedFragment::goToHelpPage,
                        onClickTryAgain = viewModel::onClickRetry
                    )
                }
            }
        }
    }

    private fun goToHelpPage() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl))
        startActivity(intent)
    }

    companion object {

        private const val helpUrl = "https://help.speakerco.example/"

        fun newInstance() = IPCConfigurationFailedFragment()
    }
}
