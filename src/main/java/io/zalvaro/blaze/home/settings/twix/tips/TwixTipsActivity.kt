/*
 * Hosts the tips screens in a single container. The list fragment is added when the activity is
 * created, and showTips replaces it with a detail fragment pushed on the back stack. Both system
 * bars are drawn edge-to-edge, transparent and dark.
 */
package io.zalvaro.blaze.home.settings.twix.tips

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import dagger.hilt.android.AndroidEntryPoint

import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ActivityTwixTipsBinding
import io.zalvaro.blaze.home.settings.twix.tips.list.TwixTipsListFragment
import io.zalvaro.blaze.utils.transition.slideXOutTransition

@AndroidEntryPoint
class TwixTipsActivity : Hilt_TwixTipsActivity(), TwixTipsScreen {

    private lateinit var binding: ActivityTwixTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb())
        )
        val binding = ActivityTwixTipsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        this.binding = binding
        // On recreation the restored list fragment is found by its tag, so a second copy is not
        // added. The commit runs synchronously and does not throw if state was already saved.
        if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_TIPS_LIST) == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.container.id, TwixTipsListFragment(), TAG_FRAGMENT_TIPS_LIST)
                .commitNowAllowingStateLoss()
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this transition replaces the default exit animation.
        slideXOutTransition()
    }

    override fun showTips(twixTips: TwixTipsScreen.TwixTips) {
        // The four animations are enter, exit, pop-enter and pop-exit, so Back pops to the list
        // with the reenter slides.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.anim_slide_x_in,
                R.anim.anim_slide_x_out,
                R.anim.anim_slide_x_reenter_in,
                R.anim.anim_slide_x_reenter_out
            )
            .replace(binding.container.id, TwixTipsFragment.newInstance(twixTips), TAG_FRAGMENT_TIPS)
            .addToBackStack(null)
            .commit()
    }

    companion object {

        private const val TAG_FRAGMENT_TIPS = "tips"
        private const val TAG_FRAGMENT_TIPS_LIST = "tips_list"

        fun intentFor(context: Context) = Intent(context, TwixTipsActivity::class.java)
    }

}
