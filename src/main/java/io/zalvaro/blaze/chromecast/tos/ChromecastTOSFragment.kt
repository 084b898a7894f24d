/*
 * Shows a Chromecast terms-of-service screen in a fragment and passes the accept and skip actions
 * to a view model, whose UI state drives what the screen shows. A setup-mode flag read from the
 * fragment's arguments picks the light or dark color scheme. The same flag decides whether
 * skipping is offered as a skip button or as the scaffold's back action. The composable collects
 * the view model's state: Loading disables the accept button and shows a spinner, and
 * ConfigurationFailed relabels the button as retry and shows a toast once per failure. Build the
 * fragment through newFragment so the flag is in its arguments.
 */
package io.zalvaro.blaze.chromecast.tos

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
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.common.compose.component.TextWithLinks
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetScaffold
import io.zalvaro.compose.component.DevialetTextButton

@AndroidEntryPoint
class ChromecastTOSFragment : Hilt_ChromecastTOSFragment() {

    /**
     * Lazy, so the arguments are read on first use, after newFragment has set them. Missing
     * arguments or a missing key fall back to false, which means not in setup mode.
     */
    private val isSetupFlow: Boolean by lazy {
        arguments?.getBoolean(KEY_SETUP_MODE, false) ?: false
    }

    /**
     * Scoped to this fragment through viewModels(), so the state survives configuration changes
     * for as long as the fragment lives.
     */
    private val viewModel: ChromecastTOSViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.default_fade)
            exitTransition = inflateTransition(R.transition.default_fade)
        }

        // With overlap turned off, this fragment's enter transition waits for the outgoing
        // fragment's exit transition to finish instead of running alongside it.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // Back is always consumed here; during setup it does nothing
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Outside setup, back acts like the skip button. The callback is registered with this
            // fragment as lifecycle owner, so it is removed when the fragment is destroyed.
            if (!isSetupFlow) viewModel.skip()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view is destroyed, even if the fragment
        // instance itself is kept.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val uiState by viewModel.uiState.collectAsState()
            // Shown once per failure; the saved flag keeps it from showing again when the view
            // is rebuilt while the state stays ConfigurationFailed.
            var errorShown by rememberSaveable { mutableStateOf(false) }
            // Reruns on every state change. Any state other than a failure clears the flag, so a
            // new failure after a retry shows the toast again: Failed, Loading, Failed gives two
            // toasts.
            LaunchedEffect(uiState) {
                when (uiState) {
                    ChromecastTOSUiState.ConfigurationFailed -> {
                        if (!errorShown) {
                            errorShown = true
                            onChromecastConfigurationError()
                        }
                    }

                    else -> errorShown = false
                }
            }
            // Setup mode uses the light scheme, and all other cases use the dark one.
            DevialetTheme(
                colorScheme = if (isSetupFlow) DevialetColorScheme.light else DevialetColorScheme.dark
            ) {
                // Exactly one of onClickSkip and onClickBack is non-null, chosen by isSetupFlow; both
                // end in skip.
                TermsOfConditionsScreen(
                    state = uiState,
                    onClickAccept = viewModel::acceptTermsOfServices,
                    onClickSkip = if (!isSetupFlow) viewModel::skip else null,
                    onClickBack = if (isSetupFlow) viewModel::skip else null
                )
            }
        }
    }

    /**
     * Called only from the LaunchedEffect when the state is ConfigurationFailed. It shows a short
     * toast with the bug-report error headline string.
     */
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
            // Stores the flag under KEY_SETUP_MODE, the same key that isSetupFlow reads back.
            arguments = bundleOf(
                KEY_SETUP_MODE to isSetupFlow
            )
        }
    }
}

/**
 * Holds no state of its own. What it shows depends only on state and on which callbacks are
 * non-null, and onClickBack is handed straight to DevialetScaffold.
 */
@Composable
fun TermsOfConditionsScreen(
  state: ChromecastTOSUiState,
  onClickAccept: () -> Unit,
  onClickBack: (() -> Unit)? = null,
  onClickSkip: (() -> Unit)? = null,
) {
  // A content color with luminance above 0.5 counts as light. For example, white content
  // (luminance 1.0) gives isLight true and uses content for text, while dark content gives false
  // and uses contentVariant.
  val isLight = DevialetTheme.colorScheme.content.luminance() > 0.5f
  val textColor = if (isLight) DevialetTheme.colorScheme.content else DevialetTheme.colorScheme.contentVariant
  DevialetScaffold(
    onClickBack = onClickBack,
  ) {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier
        .fillMaxSize()
        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
      // weight(1f) gives the scrolling logo and text all the height left over, which keeps the
      // buttons at the bottom of the outer column.
      Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
          .verticalScroll(rememberScrollState())
          .weight(1f)
          .padding(horizontal = 8.dp)
      ) {
        Image(
          // Light content sits on a dark background, so the white logo is used there.
          painter = if (isLight) painterResource(id = io.zalvaro.materialgirl.R.drawable.ico_google_cast_white_logo)
          else painterResource(id = io.zalvaro.materialgirl.R.drawable.ico_google_cast_black_logo),
          contentDescription = null,
          modifier = Modifier
            .padding(top = 40.dp)
            .width(192.dp)
            .height(96.dp)
        )
        TextWithLinks(
          stringResId = io.zalvaro.blaze.R.string.googleCast_configuration_setup_description,
          textColor = textColor,
          gravity = android.view.Gravity.START,
          modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.dp, bottom = 40.dp)
        )
      }

      // Only Loading disables the button. ConfigurationFailed keeps it enabled with the retry
      // label, and every other state shows the accept label.
      val isLoading = state == ChromecastTOSUiState.Loading
      val stateString = if (state == ChromecastTOSUiState.ConfigurationFailed) {
        io.zalvaro.blaze.R.string.setup_connectionFail_retryButton
      } else {
        io.zalvaro.blaze.R.string.googleCast_configuration_setup_button_accept
      }

      // Accept and retry both call onClickAccept; only the label differs.
      DevialetPrimaryButton(
        text = stringResource(stateString),
        onClick = onClickAccept,
        enabled = !isLoading,
        endContent = {
          if (isLoading) {
            // The spinner is shown only while loading, beside the disabled button text.
            CircularProgressIndicator(
              color = MaterialTheme.colorScheme.onPrimary,
              strokeWidth = 1.dp,
              modifier = Modifier.width(24.dp)
            )
          }
        }
      )

      // The skip button is shown only when a skip callback is given.
      if (onClickSkip != null) {
        DevialetTextButton(
          text = stringResource(io.zalvaro.blaze.R.string.generic_button_skip),
          onClick = onClickSkip,
          modifier = Modifier.padding(top = 8.dp)
        )
      }
    }
  }
}

@Preview
@Composable
private fun TermsOfConditionsScreenPreview() {
  // The preview passes both back and skip callbacks, so it shows both controls, which the fragment
  // never does, in the Idle state with the dark scheme.
  DevialetTheme(DevialetColorScheme.dark) {
    TermsOfConditionsScreen(
      state = ChromecastTOSUiState.Idle,
      onClickAccept = {},
      onClickBack = {},
      onClickSkip = {}
    )
  }
}
