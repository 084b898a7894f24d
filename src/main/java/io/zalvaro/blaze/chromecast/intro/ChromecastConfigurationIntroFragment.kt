/*
 * Hosts the Chromecast activation intro screen inside a Hilt fragment. The fragment is created
 * with a device UUID in its arguments, fades on exit, and renders a Compose screen. The screen's
 * activate row calls the view model, and its back button goes through the activity's back
 * dispatcher. The screen composable takes only two callbacks and holds no state of its own, so the
 * fragment and the preview can drive it alike.
 */
package io.zalvaro.blaze.chromecast.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import java.util.UUID
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.component.DevialetScaffold
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

@AndroidEntryPoint
class ChromecastConfigurationIntroFragment : Hilt_ChromecastConfigurationIntroFragment() {

    companion object {
        /**
         * Arguments key under which newFragment stores the device UUID.
         */
        private const val KEY_DEVICE_ID = "device_id"

        /**
         * Stores the UUID with putSerializable, which works because UUID is Serializable; fragment
         * arguments are restored by the framework when the fragment is recreated.
         */
        fun newFragment(deviceId: UUID) = ChromecastConfigurationIntroFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_DEVICE_ID, deviceId)
            }
        }
    }

    /**
     * Scoped to this fragment; the bound reference viewModel::activateChromecast inside setContent
     * reads it, so the view model exists once the content first composes.
     */
    private val viewModel: ChromecastConfigurationIntroViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTransition = TransitionInflater
            .from(requireContext())
            .inflateTransition(R.transition.default_fade)
        // With both overlaps off, the incoming screen's transitions wait until the exit fade has
        // finished.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so it is torn down
        // with the view and not kept alive while the fragment sits on the back stack.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // Back is routed through the activity's dispatcher so any registered back callbacks run;
        // if the fragment is detached, activity is null and the tap does nothing.
        setContent {
            ChromecastConfigurationIntroScreen(
                onClickActivateCast = viewModel::activateChromecast,
                onClickBack = {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            )
        }
    }
}

/**
 * Renders the screen with no-op callbacks in the dark color scheme.
 */
@Composable
private fun ChromecastConfigurationIntroScreenPreview() {
    DevialetTheme(DevialetColorScheme.dark) {
        ChromecastConfigurationIntroScreen(
            onClickActivateCast = { },
            onClickBack = { },
        )
    }
}

@Composable
internal fun ChromecastConfigurationIntroScreen(
    onClickActivateCast: () -> Unit,
    onClickBack: () -> Unit,
) {
    DevialetTheme {
        DevialetScaffold(
            onClickBack = onClickBack,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Decorative logo with a null content description, so accessibility services skip
                // it; its size is fixed at 192 by 96 dp.
                Image(
                    painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_google_cast_white_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 40.dp)
                        .width(192.dp)
                        .height(96.dp),
                )
                // Clickable comes before padding, so the whole padded area is the touch target.
                // fillMaxWidth comes last, so the tappable row spans the full width.
                Row(
                    modifier = Modifier
                        .clickable {
                            onClickActivateCast()
                        }
                        .padding(horizontal = 24.dp, vertical = 40.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight of 1 gives the label all leftover width, which pushes the arrow
                    // icon to the row's end.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = io.zalvaro.blaze.R.string.googleCast_configuration_sources_activate_button),
                        style = DevialetTheme.typography.headline,
                    )
                    // The arrow is decorative, with a null description, because the label already
                    // states the action.
                    Icon(
                        imageVector = Icons.Outlined.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                        tint = DevialetTheme.colorScheme.content,
                    )
                }
            }
        }
    }
}
