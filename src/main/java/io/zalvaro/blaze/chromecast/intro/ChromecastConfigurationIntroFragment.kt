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

@AndroidEntryPoint
class ChromecastConfigurationIntroFragment : Hilt_ChromecastConfigurationIntroFragment() {

    companion object {
        private const val KEY_DEVICE_ID = "device_id"

        fun newFragment(deviceId: UUID) = ChromecastConfigurationIntroFragment().apply {
            arguments = Bundle().apply {
                // UUID is Serializable, hence putSerializable; whatever reads this argument must
                // use the same key.
                putSerializable(KEY_DEVICE_ID, deviceId)
            }
        }
    }

    private val viewModel: ChromecastConfigurationIntroViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTransition = TransitionInflater
            .from(requireContext())
            .inflateTransition(R.transition.default_fade)
        // With overlap off, the entering content waits for the outgoing fade to finish instead of
        // animating at the same time.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the fragment's view lifecycle, so the composition is released when the
        // view is destroyed on back stack navigation.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            ChromecastConfigurationIntroScreen(
                onNextClick = viewModel::activateChromecast,
                skipClick = {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            )
        }
    }
}
