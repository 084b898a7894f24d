/*
 * Shows a Compose screen that asks the user to accept or skip sharing Chromecast data, hosted in a
 * fragment that blocks the back button. The fragment collects the view model's UI state and passes
 * it to AnalyticsScreen. The two buttons call setChromecastDataSharingPolicy with true or false. A
 * ConfigurationFailed state shows one toast per failure. The setup-mode argument, which only
 * newFragment sets, chooses the light or dark colour scheme.
 */
package io.zalvaro.blaze.chromecast.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import android.view.Gravity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.common.compose.component.TextWithLinks
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetScaffold
import io.zalvaro.compose.component.DevialetTextButton

@AndroidEntryPoint
class ChromecastAnalyticsFragment : Hilt_ChromecastAnalyticsFragment() {
    /**
     * Read lazily because arguments are attached after construction; with no arguments or no key
     * this is false, which selects the dark scheme.
     */
    private val isSetupFlow by lazy {
        arguments?.getBoolean(KEY_SETUP_MODE, false) ?: false
    }

    private val viewModel by viewModels<ChromecastAnalyticsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both transitions fade, and turning overlap off makes the entering fade wait for the
        // exiting one to finish.
        val inflater = TransitionInflater.from(requireContext())
        enterTransition = inflater.inflateTransition(R.transition.default_fade)
        exitTransition = inflater.inflateTransition(R.transition.default_fade)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // Passing the fragment as lifecycle owner ties the callback to its lifecycle, so the empty
        // body swallows back presses only while this fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Disable back button
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the fragment's view lifecycle, so it does not outlive
        // onDestroyView.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val state by viewModel.uiState.collectAsState()
            // Shown once per failure; the saved flag keeps it from showing again when the view
            // is rebuilt while the state stays ConfigurationFailed.
            var errorShown by rememberSaveable { mutableStateOf(false) }
            // Keyed on state, so the effect reruns on each change; for example Loading to
            // ConfigurationFailed shows the toast, and a later Loading resets the flag so the next
            // failure shows it again.
            LaunchedEffect(state) {
                if (state == ChromecastAnalyticsUiState.ConfigurationFailed) {
                    if (!errorShown) {
                        errorShown = true
                        onChromecastConfigurationError()
                    }
                } else {
                    errorShown = false
                }
            }
            // The setup flow uses the light scheme; every other entry uses the dark one.
            DevialetTheme(if (isSetupFlow) DevialetColorScheme.light else DevialetColorScheme.dark) {
                AnalyticsScreen(
                    state = state,
                    onClickAccept = { viewModel.setChromecastDataSharingPolicy(true) },
                    onClickSkip = { viewModel.setChromecastDataSharingPolicy(false) }
                )
            }
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached; it is only
     * reached from the composition's effect while the view exists.
     */
    private fun onChromecastConfigurationError() {
        BlazeToast.show(
            context = requireActivity(),
            messageId = io.zalvaro.blaze.R.string.generalSettings_help_bugReport_errorModal_headline,
            duration = BlazeToast.Duration.SHORT
        )
    }

    companion object {
        private const val KEY_SETUP_MODE = "setup_mode"

        /**
         * The only shown way to set KEY_SETUP_MODE; a fragment built with the bare constructor
         * behaves as outside the setup flow.
         */
        fun newFragment(isSetupFlow: Boolean): ChromecastAnalyticsFragment {
            return ChromecastAnalyticsFragment().apply {
                arguments = Bundle().apply { putBoolean(KEY_SETUP_MODE, isSetupFlow) }
            }
        }
    }
}

/**
 * Renders the screen in the Loading state with the default theme and no-op callbacks, so the
 * accept button appears disabled with its spinner.
 */
@Composable
private fun AnalyticsPreview() {
    DevialetTheme {
        AnalyticsScreen(
            state = ChromecastAnalyticsUiState.Loading,
            onClickAccept = {},
            onClickSkip = {},
        )
    }
}

/**
 * Stateless layout with a scrolling text area above two buttons; all decisions come from state and
 * the two callbacks.
 */
@Composable
internal fun AnalyticsScreen(
    state: ChromecastAnalyticsUiState,
    onClickAccept: () -> Unit,
    onClickSkip: () -> Unit,
) {
    // Bright content colors are used as is, darker ones fall back to the variant
    val contentColor = if (DevialetTheme.colorScheme.content.luminance() > 0.5f) {
        // For example, white content has luminance 1.0 and is kept, while black content has 0.0
        // and is replaced by contentVariant.
        DevialetTheme.colorScheme.content
    } else {
        DevialetTheme.colorScheme.contentVariant
    }
    DevialetScaffold(null, null) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this column all height left over by the buttons, keeping them
            // pinned at the bottom while long text scrolls.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The headline always uses the content colour, unlike the description, which uses
                // the luminance-based choice.
                Text(
                    text = stringResource(id = R.string.googleCast_configuration_setup_headline_help_improve),
                    modifier = Modifier.padding(top = 40.dp),
                    style = DevialetTheme.typography.title2,
                    color = DevialetTheme.colorScheme.content,
                    textAlign = TextAlign.Center,
                )

                TextWithLinks(
                    stringResId = R.string.googleCast_configuration_setup_description_help_improve,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 40.dp),
                    gravity = Gravity.CENTER_HORIZONTAL,
                    textColor = contentColor,
                )
            }

            // Only Loading disables accept and shows the spinner; any other state, including
            // ConfigurationFailed, leaves it tappable for another attempt.
            val isLoading = state == ChromecastAnalyticsUiState.Loading
            DevialetPrimaryButton(
                text = stringResource(id = R.string.googleCast_configuration_setup_help_improve_button_accept),
                modifier = Modifier.padding(bottom = 8.dp),
                enabled = !isLoading,
                onClick = onClickAccept,
                endContent = {
                    if (isLoading) {
                        // The spinner takes its colour from MaterialTheme's onPrimary rather than
                        // from DevialetTheme.
                        CircularProgressIndicator(
                            modifier = Modifier.width(24.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                            strokeWidth = 1.dp,
                        )
                    }
                },
            )

            // Skip has no enabled flag, so it stays tappable during Loading and can send false
            // while an accept request is still in progress.
            DevialetTextButton(
                text = stringResource(id = R.string.googleCast_configuration_setup_help_improve_button_skip),
                modifier = Modifier.padding(bottom = 16.dp),
                onClick = onClickSkip,
            )
        }
    }
}
