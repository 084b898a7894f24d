/*
 * Shows a Compose error screen for an Ethernet device that could not be found during setup, and
 * connects its three actions to the setup flow. The actions end setup, open the help page, or
 * advance the current setup. The end and advance actions do nothing when the activity is not a
 * SetupActivity, or when the manager is not in the Setup state. The screen fades in and out with
 * the default fade.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.common.screens.error.EthernetConfigurationFailureScreen

@AndroidEntryPoint
class EthernetDeviceNotFoundFragment : Hilt_EthernetDeviceNotFoundFragment() {

    companion object {
        private const val helpUrl = "https://help.soundmaker.example/"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap off, the enter fade waits until the previous screen's exit has finished.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.default_fade)
            exitTransition = inflateTransition(R.transition.default_fade)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Makes the whole Compose view fade as a single unit.
            isTransitionGroup = true
            setContent()
        }
    }

    private fun ComposeView.setContent() {
        // Disposes the composition when the fragment's view lifecycle is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The lambdas are passed by position, so their order must match the screen's
            // parameters.
            EthernetConfigurationFailureScreen(
                { setupManager?.setupDone() },
                ::goToHelpPage,
                { currentSetup?.advance() },
            )
        }
    }

    internal fun goToHelpPage() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)))
    }
}
