package io.zalvaro.blaze.chromecast.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@AndroidEntryPoint
class ChromecastAnalyticsFragment : Hilt_ChromecastAnalyticsFragment() {
    /**
     * Lazy because arguments are only meaningful once the fragment is created; missing arguments
     * mean not in setup flow, so the dark scheme is used.
     */
    private val isSetupFlow by lazy {
        arguments?.getBoolean(KEY_SETUP_MODE, false) ?: false
    }

    private val viewModel by viewModels<ChromecastAnalyticsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = TransitionInflater.from(requireContext())
        enterTransition = inflater.inflateTransition(R.transition.default_fade)
        exitTransition = inflater.inflateTransition(R.transition.default_fade)
        // Without overlap, the outgoing fade finishes before the incoming one starts.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // Tied to this fragment's lifecycle, so back presses are swallowed only while it is
        // started and the callback is removed once it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Disable back button
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the fragment's view lifecycle rather than on window
        // detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val state by viewModel.uiState.collectAsState()
            // This runs during composition, so the toast can show again on each recomposition
            // while the state stays ConfigurationFailed.
            if (state == ChromecastAnalyticsUiState.ConfigurationFailed) {
                onChromecastConfigurationError()
            }
            DevialetTheme(if (isSetupFlow) DevialetColorScheme.light else DevialetColorScheme.dark) {
                AnalyticsScreen(
                    uiState = state,
                    onAnalyticsEnabled = { viewModel.setChromecastDataSharingPolicy(true) },
                    onAnalyticsDisabled = { viewModel.setChromecastDataSharingPolicy(false) }
                )
            }
        }
    }

    private fun onChromecastConfigurationError() {
        BlazeToast.show(
            activity = requireActivity(),
            message = io.zalvaro.blaze.R.string.generalSettings_help_bugReport_errorModal_headline,
            duration = BlazeToast.Duration.SHORT
        )
    }

    companion object {
        private const val KEY_SETUP_MODE = "setup_mode"

        /**
         * Passing the flag through arguments keeps it across fragment recreation.
         */
        fun newFragment(isSetupFlow: Boolean): ChromecastAnalyticsFragment {
            return ChromecastAnalyticsFragment().apply {
                arguments = Bundle().apply { putBoolean(KEY_SETUP_MODE, isSetupFlow) }
            }
        }
    }
}
