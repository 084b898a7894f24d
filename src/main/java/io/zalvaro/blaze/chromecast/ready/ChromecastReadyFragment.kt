/*
 * Shows a Compose screen, hosted in a Fragment, that tells the user casting is ready and offers to
 * open the Google Home app or skip. The fragment reads a setup-mode flag from its arguments to
 * choose a light or dark color scheme, blocks back navigation, and passes both button actions to
 * the screen. Skipping reaches viewModel.skip either straight from the Skip button or on any
 * resume after the first, which is taken as a return from the external app. The composable picks
 * white or black logo variants and the description color from the luminance of the theme's content
 * color.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.component.DevialetPrimaryButton
import io.zalvaro.compose.component.DevialetScaffold
import io.zalvaro.compose.component.DevialetTextButton

@AndroidEntryPoint
class ChromecastReadyFragment : Hilt_ChromecastReadyFragment() {

  private val viewModel: ChromecastReadyViewModel by viewModels()
  /**
   * Starts false so the first onResume only flips it; nothing resets it to false, so every later
   * resume calls skip. It is a plain field, so a newly created instance starts at false again.
   */
  private var resumeFromBackground: Boolean = false
  /**
   * Read lazily because newFragment sets arguments after construction; missing arguments or a
   * missing key both give false.
   */
  private val isSetupFlow: Boolean by lazy { arguments?.getBoolean(KEY_SETUP_MODE, false) ?: false }

  companion object {

    private const val KEY_SETUP_MODE = "setup_mode"

    /**
     * Passing true selects the setup flow, which renders the screen with the light color scheme;
     * false selects the dark scheme.
     */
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
    // The same fade resource is used for entering and exiting. With overlap disabled, this
    // screen's enter fade waits for the previous screen's exit fade to finish.
    TransitionInflater.from(requireContext()).apply {
      enterTransition = inflateTransition(R.transition.default_fade)
      exitTransition = inflateTransition(R.transition.default_fade)
    }
    allowEnterTransitionOverlap = false
    allowReturnTransitionOverlap = false
    // Registered with this fragment as lifecycle owner, so the callback is active only while the
    // fragment is at least started. Its empty body consumes the back press, leaving the two
    // buttons as the only ways forward.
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
      // Ties disposal of the composition to the view tree lifecycle, so it lives as long as the
      // fragment's view rather than the fragment itself.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        // For example, newFragment(true) gives isSetupFlow true and so DevialetColorScheme.light.
        DevialetTheme(if (isSetupFlow) DevialetColorScheme.light else DevialetColorScheme.dark) {
          // A method reference to goToGoogleHome is passed in, so a tap opens the external app;
          // the resume logic then turns the return trip into a skip.
          ChromecastReadyScreen(
            onClickGoogleHome = ::goToGoogleHome,
            onClickSkip = viewModel::skip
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
    viewModel.skip()
  }

  private fun goToGoogleHome() {
    // If the fragment is detached, activity is null and the safe call does nothing.
    activity?.openExternalApp(ExternalApps.googleHome)
  }
}

/**
 * Renders the dark variant with no-op callbacks, so buttons do nothing here.
 */
@Composable
private fun ChromecastReadyScreenPreview() {
    DevialetTheme(DevialetColorScheme.dark) {
        ChromecastReadyScreen({}, {})
    }
}

@Composable
internal fun ChromecastReadyScreen(
    onClickGoogleHome: () -> Unit,
    onClickSkip: () -> Unit,
) {
    // Luminance above 0.5 means light content, for example white content at 1.0, which gives white
    // logos and the content color for text; darker content gives black logos and contentVariant.
    val isContentLight = DevialetTheme.colorScheme.content.luminance() > 0.5f
    val descriptionColor = if (isContentLight) DevialetTheme.colorScheme.content
    else DevialetTheme.colorScheme.contentVariant

    DevialetScaffold(title = null) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this scrolling column only the height left after the two buttons,
            // so long text scrolls while the buttons stay at the bottom.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Decorative only, so contentDescription is null and screen readers skip it.
                Image(
                    painter = painterResource(
                        if (isContentLight) io.zalvaro.materialgirl.R.drawable.ico_google_cast_white_logo
                        else io.zalvaro.materialgirl.R.drawable.ico_google_cast_black_logo
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .width(192.dp)
                        .height(96.dp)
                )
                Text(
                    text = stringResource(id = io.zalvaro.blaze.R.string.googleCast_configuration_setup_start_casting_description_1),
                    modifier = Modifier.padding(top = 40.dp),
                    color = descriptionColor,
                    textAlign = TextAlign.Center,
                    style = DevialetTheme.typography.body2
                )
                Image(
                    painter = painterResource(
                        if (isContentLight) io.zalvaro.blaze.R.drawable.ico_works_with_googlecast_white
                        else io.zalvaro.blaze.R.drawable.ico_works_with_googlecast_black
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 24.dp)
                        .width(157.dp)
                        .height(48.dp)
                )
                Text(
                    text = stringResource(id = io.zalvaro.blaze.R.string.googleCast_configuration_setup_start_casting_description_2),
                    modifier = Modifier.padding(bottom = 40.dp),
                    color = descriptionColor,
                    textAlign = TextAlign.Center,
                    style = DevialetTheme.typography.body2
                )
            }
            // Placed outside the scrolling column so it is always visible.
            DevialetPrimaryButton(
                stringResource(id = io.zalvaro.blaze.R.string.googleCast_configuration_setup_start_casting_button_app),
                modifier = Modifier.padding(bottom = 8.dp),
                onClick = onClickGoogleHome
            )
            DevialetTextButton(
                stringResource(id = io.zalvaro.blaze.R.string.generic_button_skip),
                modifier = Modifier.padding(bottom = 16.dp),
                onClick = onClickSkip
            )
        }
    }
}
