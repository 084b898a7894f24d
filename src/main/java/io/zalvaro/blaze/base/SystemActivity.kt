/*
 * Base screen tied to one system, named by a UUID in the launching intent. While the activity is
 * started, it watches that system's availability together with the update manager's state. Once
 * the system is unavailable and no update flow is being presented, it logs this and sends the user
 * back to the player selector in a fresh task.
 */
package io.zalvaro.blaze.base

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.update.UpdateManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

abstract class SystemActivity : ConnectedActivity() {
    /**
     * Lazy, so the intent is read on first use; a missing or non-UUID extra gives a fallback UUID
     * rather than null.
     */
    val systemId by lazy {
        (intent.getSerializableExtra(TAG_SYSTEM_ID) as? UUID) ?: UUID(0,0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection is cancelled on STOPPED and restarted on each return to STARTED, so
            // availability is checked again whenever the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A finishing activity skips the watch, so no redirect is started from it.
                if (isFinishing) {
                    return@repeatOnLifecycle
                }
                // Keep collecting while the system is available or an update flow is being shown
                combine(
                    mergedTopologyManager.observeSystemAvailability(systemId),
                    updateManager.observeState()
                ) { available, updateState ->
                    available to updateState
                }.takeWhile { (available, updateState) ->
                    available || updateState is UpdateManager.State.PresentingUpdateFlow
                }.collect()

                // Reached once takeWhile stops the flow, which happens when an emission has the
                // system unavailable and no update flow shown.
                Timber.tag(TAG).i("System $systemId has become unavailable")
                goBackToSelector()
            }
        }
    }

    protected fun goBackToSelector() {
        val intent = PlayerSelectorActivity.intentFor(this)
        // CLEAR_TASK with NEW_TASK removes every activity in the current task, so back cannot
        // return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        startActivity(intent)
        slideXOutTransition(this)
    }

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.SystemActivity"

        /**
         * Intent extra key under which callers put the system UUID.
         */
        const val TAG_SYSTEM_ID = "system_id"
    }
}
