/*
 * Base activity for screens bound to one system, whose UUID arrives as an intent extra. The system
 * and its playback manager are resolved from the topology manager on every access. The activity
 * leaves for system selection when either is missing at creation, when the manager is unavailable
 * at start, when it later reports unavailability, or when a dialog is dismissed while it is
 * unavailable. All these paths go through onSystemUnavailable, which does nothing while the update
 * card status is not UNKNOWN or the activity is finishing.
 */
package io.zalvaro.blaze

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import io.zalvaro.blaze.home.SystemSelectionActivity
import io.zalvaro.blaze.playback.EmptyNodeManagerImp
import io.zalvaro.blaze.playback.NodeManager
import io.zalvaro.blaze.topology.findById
import io.zalvaro.blaze.update.UpdateManager
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.tellmemore.DvltLog
import java.util.UUID

abstract class SystemActivity: ConnectedActivity(), DialogInterface.OnDismissListener {
    companion object {
        private const val TAG = "Io.Dvlt.Blaze.SystemActivity"

        const val TAG_SYSTEM_ID = "system_id"
    }

    /**
     * The extra is read once, on first access, and a missing or non-UUID extra falls back to
     * UUID(0, 0) instead of throwing.
     */
    val systemId: UUID by lazy {
        intent.getSerializableExtra(TAG_SYSTEM_ID) as? UUID ?: UUID(0, 0)
    }

    val system: io.zalvaro.masterofpuppets.System? get() = topologyManager.systems.findById(systemId)
    /**
     * No match yields a new EmptyNodeManagerImp rather than null, which is why callers test with
     * `is`.
     */
    fun getPlaybackManager(): NodeManager = topologyManager.playbackManagers[systemId] ?: EmptyNodeManagerImp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (system == null || getPlaybackManager() is EmptyNodeManagerImp) {
            DvltLog.e(TAG, "Could not find system and/or playback manager for system with id $systemId (system = $system, playbackManager = ${getPlaybackManager()})")
            onSystemUnavailable()
        }
    }

    override fun onStart() {
        super.onStart()
        // The parent's early return does not stop this method, so the guard is repeated here.
        if (bootstrapper.isBootstrapping || isFinishing) return

        // This up-front check exits without subscribing when the manager is already unavailable.
        if(!getPlaybackManager().available) {
            onSystemUnavailable()
            return
        }

        getPlaybackManager()
                .observeAvailability
                .subscribe {
                    if (!it) onSystemUnavailable()
                }
                .disposeOnStop(this)
    }

    /**
     * This override replaces ConnectedActivity.onDismiss without calling super, so its
     * installation check does not run here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val playbackManager = getPlaybackManager()
        if (playbackManager.available) {
            return
        }

        onSystemUnavailable()
    }

    private fun onSystemUnavailable() {
        if (updateManager.viewStatus != UpdateManager.UpdateCardStatus.UNKNOWN) return
        if (isFinishing) return

        DvltLog.e(TAG, "PlaybackManager for $systemId is unavailable")
        // Clearing the active playback makes VolumeActivity pass volume keys to the default
        // handling.
        topologyManager.activePlayback = EmptyNodeManagerImp()

        val intent = SystemSelectionActivity
                .intentFor(this)
                .apply {
                    // NEW_TASK plus CLEAR_TASK empties the back stack, so system selection becomes
                    // the task root.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

        startActivity(intent)
        finish()
        slideXOutTransition()
    }
}
