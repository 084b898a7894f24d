/*
 * Base activity that repeats a check while it is started. After a five-second pause, it suspends
 * until the merged topology is unavailable and no update flow is being presented. It then resets
 * network discovery and runs the bootstrapper with itself.
 */
package io.zalvaro.blaze.base

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.bootstrap.Bootstrapper
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeTopologyAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.update.UpdateManager
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
abstract class ConnectedActivity : Hilt_ConnectedActivity() {

    @Inject
    lateinit var bootstrapper: Bootstrapper

    @Inject
    lateinit var updateManager: UpdateManager

    // region AppCompatActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The block is cancelled on stop and relaunched on each start, so the delay and the
            // wait restart whenever the activity returns to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                delay(5.seconds)
                // A closing activity never triggers network reset or bootstrapping.
                if (isFinishing) return@repeatOnLifecycle
                // Wait until the topology is unavailable while no update flow is presented
                combine(
                    mergedTopologyManager.observeTopologyAvailability(),
                    updateManager.observeState(),
                ) { isTopologyEnabled, updateState ->
                    isTopologyEnabled to updateState
                }.takeWhile { (isTopologyEnabled, updateState) ->
                    isTopologyEnabled || updateState is UpdateManager.State.PresentingUpdateFlow
                }.collect()

                (application as BlazeApplication).resetNetworkDiscovery()
                Timber.tag(TAG).i("Topology is empty, bootstrapping")
                // When the topology is already unavailable and no update is presented, this
                // follows straight after the delay. Once it returns, the block ends until the next
                // start.
                bootstrapper.bootstrap(this@ConnectedActivity)
            }
        }
    }
    // endregion

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.ConnectedActivity"
    }
}
