package io.zalvaro.blaze.chromecast.ready

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.externalapps.ExternalApps
import io.zalvaro.blaze.common.externalapps.openExternalApp
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@AndroidEntryPoint
class ChromecastReadyFragment : Hilt_ChromecastReadyFragment() {

  private val viewModel: ChromecastReadyViewModel by viewModels()
  /**
   * This flag is not saved in the instance state, so a recreated fragment treats its next resume
   * as the initial display again.
   */
  private var resumeFromBackground: Boolean = false
  /**
   * Missing arguments count as false, which selects the dark colour scheme.
   */
  private val isSetupFlow: Boolean by lazy { arguments?.getBoolean(KEY_SETUP_MODE, false) ?: false }

  companion object {

    private const val KEY_SETUP_MODE = "setup_mode"

    fun newFragment(isSetupFlow: Boolean): ChromecastReadyFragment {
      return ChromecastReadyFragment().apply {
        arguments =
          Bundle().apply {
            putBoolean(KEY_SETUP_MODE, isSetupFlow)
          }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    TransitionInflater.from(requireContext()).apply {
      enterTransition = inflateTransition(R.transition.default_fade)
      exitTransition = inflateTransition(R.transition.default_fade)
    }
    // The outgoing fade finishes before the incoming fade starts.
    allowEnterTransitionOverlap = false
    allowReturnTransitionOverlap = false
    // The empty callback is tied to this fragment's lifecycle and swallows back presses while it
    // is started.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      // Don't go back
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        DevialetTheme(if (isSetupFlow) DevialetColorScheme.light else DevialetColorScheme.dark) {
          ChromecastReadyScreen(
            goToGoogleHome = ::goToGoogleHome,
            onSkipped = viewModel::skip
          )
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // The first resume is the initial display; later ones mean the user came back from the external app
    if (!resumeFromBackground) {
      resumeFromBackground = true
      return
    }
    // Every resume after the first calls skip, whatever caused the pause, not only a return from
    // Google Home.
    viewModel.skip()
  }

  private fun goToGoogleHome() {
    activity?.openExternalApp(ExternalApps.googleHome)
  }
}
