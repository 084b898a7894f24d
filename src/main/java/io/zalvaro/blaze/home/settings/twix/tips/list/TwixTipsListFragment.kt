/*
 * Hosts the Compose tips list inside a fragment. onCreateView returns a ComposeView that draws the
 * list under the dark color scheme. A tapped tip is passed to the activity through TwixTipsScreen,
 * and a back tap goes to the activity's back-press dispatcher. Hilt injection comes in through the
 * generated base class.
 */
package io.zalvaro.blaze.home.settings.twix.tips.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.home.settings.twix.tips.TwixTipsScreen
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

@AndroidEntryPoint
class TwixTipsListFragment : Hilt_TwixTipsListFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so the composition is torn down with the view when the fragment's
            // view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                    TwixTipsListScreen(
                        modifier = Modifier.devialetFullScreenPage(),
                        onClickTip = ::requestTips,
                        onClickBack = {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        },
                    )
                }
            }
        }
    }

    /**
     * If the activity does not implement TwixTipsScreen, or the fragment is detached, the safe
     * cast yields null and the tap is ignored.
     */
    private fun requestTips(tips: TwixTipsScreen.TwixTips) {
        (activity as? TwixTipsScreen)?.apply { showTips(tips) }
    }
}
