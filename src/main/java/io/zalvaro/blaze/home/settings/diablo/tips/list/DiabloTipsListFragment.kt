/*
 * Shows the Diablo tips list as a Compose screen inside a fragment and passes its two user actions
 * to the hosting activity. A tip click goes through requestTips to the activity only if it
 * implements DiabloTipsView, and a back click goes to the activity's back-press dispatcher. The
 * fragment keeps no state of its own.
 */
package io.zalvaro.blaze.home.settings.diablo.tips.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import dagger.hilt.android.AndroidEntryPoint

import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsView
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * A [Fragment] subclass to display the list of Diablo Tips
 */
@AndroidEntryPoint
class DiabloTipsListFragment : Hilt_DiabloTipsListFragment() {

    /**
     * get diabloTips view if supported
     */
    private val diabloTipsView: DiabloTipsView?
        get() = activity as? DiabloTipsView

    /**
     * Builds the view in code instead of inflating a layout, so the inflater and container are not
     * used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, which for a fragment
        // follows its view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Always uses the dark color scheme, whatever the system theme is.
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                // The background comes before the insets padding in the chain, so it fills the
                // whole screen behind the system bars while the content stays inside the safe
                // area.
                DiabloTipsListScreen(
                    modifier = Modifier
                        .background(DevialetTheme.colorScheme.pageBackgroundMain)
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.safeDrawing),
                    onClickTip = ::requestTips,
                    onClickBack = { activity?.onBackPressedDispatcher?.onBackPressed() }
                )
            }
        }
    }

    // region request tips to host

    /**
     * request the host to display tips if available
     *
     * @param tips Kind of tips to display
     */
    private fun requestTips(tips: DiabloTipsView.DiabloTips) {
        // If the fragment is detached or the activity does not implement DiabloTipsView, the click
        // does nothing.
        diabloTipsView?.showTips(tips)
    }

    // endregion

}
