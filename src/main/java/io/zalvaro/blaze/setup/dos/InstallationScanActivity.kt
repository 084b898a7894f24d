/*
 * Shows a dark loading screen while two coroutines run whenever the activity is at least started:
 * one joins an available installation, the other waits for the topology to become available. Once
 * it is available the user is sent home; a timeout or other failure sends them to the
 * installation-not-found screen instead. Both coroutines are cancelled on stop and started again
 * on the next start, so the wait begins anew after returning to the app.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.bootstrap.goHome
import io.zalvaro.blaze.bootstrap.goInstallationNotFound
import io.zalvaro.blaze.installation.InstallationManager
import io.zalvaro.blaze.utils.transition.crossFadeTransition
import io.zalvaro.blaze.view.text.DvltLayoutInflaterFactory
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeTopologyAvailability
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.coroutines.runAtLeast
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InstallationScanActivity : Hilt_InstallationScanActivity() {

    @Inject
    lateinit var installationManager: InstallationManager

    @Inject
    lateinit var topologyManager: TopologyManager

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Done here, ahead of onCreate, so the customization is in place before setContentView
        // inflates the layout.
        DvltLayoutInflaterFactory.customizeLayoutInflater(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_installation)

        val loadingFragment = LoadingFragment.newInstance(
            getString(R.string.setup_LookingForInstallationLoader),
            LoadingFragment.Style.DARK,
            false
        )

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, loadingFragment)
            .commit()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The join's result is not used; navigation depends only on the topology coroutine
                // below.
                installationManager.joinAvailableInstallation().awaitResult()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any exception but a cancellation on stop, including the timeout when the topology
                // stays unavailable for 12 seconds, leads to the not-found screen instead of home.
                try {
                    // Wait until the topology is available, giving up after 12 seconds
                    runAtLeast(1.seconds) {
                        topologyManager
                            .observeTopologyAvailability(debounce = 500.milliseconds)
                            .takeWhile { !it }
                            .timeout(12.seconds)
                            .collect()
                    }

                    goHome(this@InstallationScanActivity, topologyManager)
                    crossFadeTransition()
                } catch (exception: Exception) {
                    // A stop cancels the job, so ensureActive rethrows and nothing navigates; a
                    // TimeoutCancellationException from the flow leaves the job active, so it
                    // passes and the not-found screen opens.
                    ensureActive()
                    goInstallationNotFound(this@InstallationScanActivity)
                    crossFadeTransition()
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        crossFadeTransition()
    }

    companion object {
        @JvmStatic
        fun intentFor(context: Context): Intent {
            return Intent(context, InstallationScanActivity::class.java)
        }
    }
}
