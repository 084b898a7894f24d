package io.zalvaro.blaze.chromecast.tos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@AndroidEntryPoint
class ChromecastTOSFragment : Hilt_ChromecastTOSFragment() {

    /**
     * Missing arguments fall back to false, so an instance not built with newFragment acts outside
     * the setup flow.
     */
    private val isSetupFlow: Boolean by lazy {
        arguments?.getBoolean(KEY_SETUP_MODE, false) ?: false
    }

    private val viewModel: ChromecastTOSViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.default_fade)
            exitTransition = inflateTransition(R.transition.default_fade)
        }

        // The incoming fade starts only after the outgoing one has finished.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // Back is always consumed here; during setup it does nothing
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (!isSetupFlow) viewModel.skip()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed even if the fragment itself is kept.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val uiState by viewModel.uiState.collectAsState()
            when (uiState) {
                ChromecastTOSUiState.ConfigurationFailed -> {
                    // Called directly during composition rather than from an effect, so the toast
                    // shows again on any recomposition while the state stays ConfigurationFailed.
                    onChromecastConfigurationError()
                }

                else -> Unit
            }
            DevialetTheme(
                colorScheme = if (isSetupFlow) DevialetColorScheme.Light else DevialetColorScheme.Dark
            ) {
                // Exactly one of onCancel and onGoBack is non-null, chosen by isSetupFlow; both
                // end in skip.
                TermsOfConditionsScreen(
                    uiState = uiState,
                    onAccept = viewModel::acceptTermsOfServices,
                    onCancel = if (!isSetupFlow) viewModel::skip else null,
                    onGoBack = if (isSetupFlow) viewModel::skip else null
                )
            }
        }
    }

    private fun onChromecastConfigurationError() {
        BlazeToast.show(
            requireActivity(),
            R.string.generalSettings_help_bugReport_errorModal_headline,
            duration = BlazeToast.Duration.SHORT
        )
    }

    companion object {
        private const val KEY_SETUP_MODE = "setup_mode"

        /**
         * Pass [isSetupFlow] to define if the Terms of Services is part of the setup flow
         */
        fun newFragment(isSetupFlow: Boolean) = ChromecastTOSFragment().apply {
            arguments = bundleOf(
                KEY_SETUP_MODE to isSetupFlow
            )
        }
    }
}
