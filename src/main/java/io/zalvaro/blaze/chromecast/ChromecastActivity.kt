/*
 * Runs a Chromecast setup flow in a single container view, switching the visible fragment to match
 * the view model's screen state. onCreate collects uiState only while the activity is at least
 * STARTED, and onUiStateChanged routes each state to one display method. Each display method does
 * nothing if the matching fragment is already shown. Most screens are pushed onto the back stack
 * through replaceFragment, but the intro screen is added without a back-stack entry, or reached by
 * popping when the terms fragment is on top.
 */
package io.zalvaro.blaze.chromecast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.chromecast.analytics.ChromecastAnalyticsFragment
import io.zalvaro.blaze.chromecast.intro.ChromecastConfigurationIntroFragment
import io.zalvaro.blaze.chromecast.ready.ChromecastReadyFragment
import io.zalvaro.blaze.chromecast.settings.ChromecastSettingsFragment
import io.zalvaro.blaze.chromecast.tos.ChromecastTOSFragment
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import java.util.UUID
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChromecastActivity : Hilt_ChromecastActivity() {
    companion object {
        private const val KEY_DEVICE_ID = "device_id"

        fun intentFor(context: Context, deviceId: UUID): Intent {
            return Intent(context, ChromecastActivity::class.java).apply {
                putExtra(KEY_DEVICE_ID, deviceId)
            }
        }
    }

    /**
     * Read lazily from the launching intent; if the extra is missing or not a UUID, it falls back
     * to UUID(0, 0) instead of throwing.
     */
    private val deviceId: UUID by lazy { intent.getSerializableExtra(KEY_DEVICE_ID) as? UUID ?: UUID(0, 0) }

    internal val viewModel: ChromecastViewModel by viewModels()

    /**
     * The fragment now attached to the container view, matched by view id; null before the first
     * transaction commits.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.fragments.firstOrNull {
            it.id == R.id.container
        }

    // region LIFE CYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chromecast)
        with(lifecycleScope) {
            launch {
                // Collection is cancelled when the activity stops and restarted when it starts
                // again, so no state change triggers a fragment transaction while the activity is
                // in the background.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.uiState.collect {
                            onUiStateChanged(it)
                        }
                    }
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the slide-out animation applies to this activity as it
        // closes.
        slideXOutTransition()
    }

    // endregion

    // region UI MANAGEMENT

    internal fun onUiStateChanged(command: ChromecastConfigurationScreen.State) {
        when (command) {
            is ChromecastConfigurationScreen.State.ChromecastConfigurationIntroScreen -> displayChromecastConfigurationIntro()
            is ChromecastConfigurationScreen.State.ChromecastTOSScreen -> displayChromecastTOS()
            is ChromecastConfigurationScreen.State.ChromecastAnalyticsScreen -> displayChromecastAnalytics()
            is ChromecastConfigurationScreen.State.ChromecastReadyScreen -> displayChromecastReady()
            is ChromecastConfigurationScreen.State.ChromecastSettingsScreen -> displayChromecastSettings()
        }
    }

    private fun displayChromecastConfigurationIntro() {
        // A transaction committed after the state has been saved would throw, so the screen change
        // is dropped instead.
        if (supportFragmentManager.isStateSaved) return

        val currentFragment = currentFragment
        if (currentFragment is ChromecastConfigurationIntroFragment) return

        // Returning from the terms screen pops back to the intro entry under it, rather than
        // stacking a second intro fragment.
        if (currentFragment is ChromecastTOSFragment) {
            supportFragmentManager.popBackStack()
            return
        }

        // No addToBackStack here, so the intro is never a step that Back returns to.
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.container,
                ChromecastConfigurationIntroFragment.newFragment(deviceId),
            )
            commit()
        }
    }

    private fun displayChromecastTOS() {
        if (currentFragment is ChromecastTOSFragment) return
        replaceFragment(ChromecastTOSFragment.newFragment(false))
    }

    private fun displayChromecastAnalytics() {
        if (currentFragment is ChromecastAnalyticsFragment) return
        replaceFragment(ChromecastAnalyticsFragment.newFragment(false))
    }

    private fun displayChromecastReady() {
        if (currentFragment is ChromecastReadyFragment) return
        replaceFragment(ChromecastReadyFragment.newFragment(false))
    }

    private fun displayChromecastSettings() {
        if (currentFragment is ChromecastSettingsFragment) return
        replaceFragment(ChromecastSettingsFragment.newFragment(deviceId))
    }

    private fun replaceFragment(fragment: Fragment) {
        if (supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment)
            // Each screen becomes its own back-stack entry, so Back shows the previous screen of
            // the flow.
            addToBackStack(null)
            commit()
        }
    }

    // endregion
}
