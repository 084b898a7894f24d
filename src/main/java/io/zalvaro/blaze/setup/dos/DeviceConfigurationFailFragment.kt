/*
 * Shows the wireless-configuration failure screen as a Compose view inside a fragment and routes
 * its four buttons: back ends the setup, help opens a web page, try again advances the current
 * setup, and the Ethernet option calls useEthernet.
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
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.common.screens.error.WirelessConfigurationFailureScreen

class DeviceConfigurationFailFragment : Fragment() {

  companion object {
    private const val helpUrl = "https://help.vendor.example/"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setAllowEnterTransitionOverlap(false)
    setAllowReturnTransitionOverlap(false)

    val inflater = TransitionInflater.from(requireContext())

    enterTransition = inflater.inflateTransition(R.transition.setup_device_configuration_fail_enter)
    exitTransition = inflater.inflateTransition(R.transition.setup_device_configuration_fail_exit)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = ComposeView(requireContext()).apply {
    // Makes the whole Compose view animate as one unit in the fragment's enter and exit
    // transitions.
    isTransitionGroup = true

    setContent()
  }

  private fun ComposeView.setContent() {
    // Disposes the composition when the fragment's view is destroyed rather than when the fragment
    // itself is.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

    setContent {
      // setupManager and currentSetup are read at click time, so a null value makes that button do
      // nothing.
      WirelessConfigurationFailureScreen(
        onClickBack = { setupManager?.setupDone() },
        onClickHelp = ::goToHelpPage,
        onClickTryAgain = { currentSetup?.advance() },
        onClickUseEthernet = { currentSetup?.useEthernet() },
      )
    }
  }

  private fun goToHelpPage() {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)))
  }
}
