/*
 * A base activity that reads a group id from its launching intent and, while started, watches that
 * group's availability together with the update manager's state. Once the group is unavailable and
 * no update flow is being presented, it restarts the task at the player selector. The watch is
 * skipped while the bootstrapper is running or the activity is finishing.
 */
package io.zalvaro.blaze.base

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.zalvaro.bigwilliestyle.extension.slideXOutTransition
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeGroupAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.update.UpdateManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import java.util.UUID
import timber.log.Timber

abstract class GroupActivity : ConnectedActivity() {

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Base.GroupActivity"

        const val TAG_GROUP_ID = "groupId"
    }

    // region Data

    val groupId: UUID by lazy {
        // When the extra is absent or is not a UUID, this falls back to UUID(0, 0).
        intent.getSerializableExtra(TAG_GROUP_ID) as? UUID
            ?: UUID(0, 0)
    }

    // endregion

    // region Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // The block starts each time the activity reaches STARTED and is cancelled when it
            // stops, so the watch runs only while visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This check is made again on every restart, so a skipped start is retried the
                // next time the activity starts.
                if (bootstrapper.isBootstrapping || isFinishing)
                    return@repeatOnLifecycle

                // Wait until the group is gone and no update flow is being presented
                combine(
                    mergedTopologyManager.observeGroupAvailability(groupId),
                    updateManager.observeState()
                ) { available, state ->
                    available to state
                }.takeWhile { (availability, updateState) ->
                    availability || updateState is UpdateManager.State.PresentingUpdateFlow
                }.collect()

                // This runs after takeWhile ends the flow, which happens at the first pair where
                // the group is unavailable and the state is not PresentingUpdateFlow.
                Timber.tag(TAG).i("Group $groupId is unavailable")

                goBackToSelector()
            }
        }
    }

    private fun goBackToSelector() {
        val intent = PlayerSelectorActivity.intentFor(this)
        // Combined, these flags clear the current task so that the selector becomes its only
        // activity.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

        slideXOutTransition()
    }

    // endregion
}
