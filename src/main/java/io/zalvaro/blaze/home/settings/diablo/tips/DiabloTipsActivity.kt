/*
 * Hosts the tips screens in one container. On start it puts the tips list there if the container
 * is empty, and showTips swaps in a DiabloTipsFragment for the chosen tip with a slide animation
 * and a back stack entry, so back returns to the list. currentFragment flushes pending
 * transactions before reading the container, which both onStart and displayDiabloTipsListView rely
 * on to avoid adding the list twice. Finishing the activity also plays a slide-out transition.
 */
package io.zalvaro.blaze.home.settings.diablo.tips

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.extension.withSlideAnimation
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ActivityDiabloTipsBinding
import io.zalvaro.blaze.home.settings.diablo.tips.list.DiabloTipsListFragment
import io.zalvaro.blaze.utils.transition.slideXOutTransition

@AndroidEntryPoint
class DiabloTipsActivity : Hilt_DiabloTipsActivity(), DiabloTipsView {

    private lateinit var binding: ActivityDiabloTipsBinding

    /**
     * Running pending transactions first makes a just-committed replace visible here; without it a
     * fragment committed moments ago would read as absent.
     */
    private val currentFragment: Fragment?
        get() {
            supportFragmentManager.executePendingTransactions()
            return supportFragmentManager.findFragmentById(R.id.container)
        }

    companion object {
        private const val TAG_DIABLO_TIPS = "tips"

        fun intentFor(context: Context): Intent = Intent(context, DiabloTipsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )
        binding = ActivityDiabloTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Null only when nothing was added or restored yet; after recreation the fragment manager
        // restores the previous fragment, so it is not replaced by the list.
        if (currentFragment == null) {
            displayDiabloTipsListView()
        }
    }

    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    override fun showTips(tips: DiabloTipsView.DiabloTips) {
        val fragment = DiabloTipsFragment.newInstance(tips)
        supportFragmentManager
            .beginTransaction()
            .withSlideAnimation()
            .replace(binding.container.id, fragment, TAG_DIABLO_TIPS)
            .addToBackStack(null)
            .commit()
    }

    private fun displayDiabloTipsListView() {
        if (currentFragment is DiabloTipsListFragment) {
            return
        }
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, DiabloTipsListFragment())
            .commitAllowingStateLoss()
    }
}
