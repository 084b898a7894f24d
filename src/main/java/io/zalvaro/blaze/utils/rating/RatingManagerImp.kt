/*
 * Decides when to show an in-app store review, driven by events passed to sendEvent. Opening the
 * player controller bumps a persisted launch counter; closing settings or enabling night mode
 * waits, then compares that counter with a remote threshold, while creating a stereo pair skips
 * the threshold. Each new event cancels the pending timer, so at most one delayed attempt waits.
 * The flow itself also needs a foreground activity, the remote switch on, a configured system, and
 * no earlier successful prompt in this instance.
 */
package io.zalvaro.blaze.utils.rating

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import io.zalvaro.blaze.DeveloperOptions
import io.zalvaro.blaze.utils.ActivityMonitor
import io.zalvaro.blaze.utils.config.LocalConfigManager
import io.zalvaro.blaze.utils.config.RemoteConfigManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import java.util.Timer
import java.util.TimerTask

class RatingManagerImp(
    private val localConfigManager: LocalConfigManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val topologyManager: TopologyManager,
    private val activityMonitor: ActivityMonitor
) : RatingManager {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Utils.Rating.RatingManagerImp")

        /**
         * Delays in milliseconds from an event to its review attempt.
         */
        private const val DELAY_SETTINGS_CLOSED: Long = 1000
        private const val DELAY_NIGHT_MODE_TOGGLED: Long = 2000
        private const val DELAY_STEREO_PAIR_CREATED: Long = 2000
    }

    /**
     * The single pending delay timer, replaced by each scheduling event and cleared by resetTimer.
     */
    private var timer: Timer? = null
    /**
     * Set once a review flow is launched; blocks every later attempt for the lifetime of this
     * instance.
     */
    private var didTriggerSessionPopUp = false
    /**
     * Keeps the persisted launch counter from being incremented more than once per instance.
     */
    private var didUpdateSessionCounter = false

    private val currentActivity: Activity?
        get() = activityMonitor.foregroundActivity

    private fun isRatingEnabled(): Boolean {
        return remoteConfigManager.getBoolean("rating_contextual_enabled")
    }

    private val atLeastOneSystem: Boolean
        get() {
            return topologyManager.configuredSystems.isNotEmpty()
        }

    private val sessionsRequired: Int
        get() {
            // The remote value is read as a Long and narrowed to Int for comparison with launches.
            return remoteConfigManager.getLong("rating_contextual_sessions_required").toInt()
        }

    private val launches: Int
        get() {
            // A missing key counts as zero launches.
            return localConfigManager.getInt("launches") ?: 0
        }

    override fun sendEvent(event: RatingEvent) {
        when (event) {
            RatingEvent.SettingsClosed -> {
                onSettingsClosed()
                return
            }

            RatingEvent.NightModeEnabled -> {
                onNightModeEnabled()
                return
            }

            RatingEvent.StereoPairCreated -> {
                onStereoPairCreated()
                return
            }

            RatingEvent.PlayerControllerOpened -> {
                onPlayerControllerOpened()
                return
            }
        }
    }

    private fun onPlayerControllerOpened() {
        if (!didUpdateSessionCounter) {
            localConfigManager.setInt("launches", launches + 1)
            didUpdateSessionCounter = true
        }
    }

    private fun onNightModeEnabled() {
        resetTimer()
        val nightModeTimer = Timer()
        timer = nightModeTimer
        // The task runs on the Timer's own background thread, so the review check happens off the
        // caller's thread; cancelling inside run lets that thread end.
        nightModeTimer.schedule(object : TimerTask() {
            override fun run() {
                DvltLog.i(TAG, "Attempting review flow: Night Mode enabled")
                requestFlowByLaunches()
                nightModeTimer.cancel()
            }
        }, DELAY_NIGHT_MODE_TOGGLED)
    }

    private fun onSettingsClosed() {
        resetTimer()
        val settingsTimer = Timer()
        timer = settingsTimer
        settingsTimer.schedule(object : TimerTask() {
            override fun run() {
                DvltLog.i(TAG, "Attempting review flow: Settings closed")
                requestFlowByLaunches()
                settingsTimer.cancel()
            }
        }, DELAY_SETTINGS_CLOSED)
    }

    private fun onStereoPairCreated() {
        resetTimer()
        val stereoPairTimer = Timer()
        timer = stereoPairTimer
        stereoPairTimer.schedule(object : TimerTask() {
            override fun run() {
                DvltLog.i(TAG, "Attempting review flow: Stereo pair created")
                // Unlike the other two events, this path calls launchRatingFlow directly and
                // ignores the launch threshold.
                launchRatingFlow()
                stereoPairTimer.cancel()
            }
        }, DELAY_STEREO_PAIR_CREATED)
    }

    private fun requestFlowByLaunches() {
        // Example: with launches 2 and a threshold of 3, nothing happens; after one more counted
        // session, 3 >= 3 starts the flow.
        if (launches >= sessionsRequired) {
            launchRatingFlow()
        }
    }

    private fun launchRatingFlow() {
        val activity = currentActivity
        // The activity is captured here so the same one is used when the asynchronous review
        // request completes.
        if (activity != null && isRatingEnabled() && atLeastOneSystem && !didTriggerSessionPopUp) {
            // A developer option swaps in the local fake manager, which adds a dialog after the
            // flow.
            val reviewManager = if (DeveloperOptions.isFakeRatingEnabled) {
                FakeReviewManager(activity)
            } else {
                ReviewManagerFactory.create(activity)
            }
            val reviewInfoTask = reviewManager.requestReviewFlow()
            reviewInfoTask.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    DvltLog.i(TAG, "Launching review flow.")
                    val reviewInfo = task.result
                    // Set before launching, so later events in this instance will not prompt again
                    // even if the launch itself fails.
                    didTriggerSessionPopUp = true
                    reviewManager.launchReviewFlow(activity, reviewInfo)
                } else {
                    // A failed request leaves didTriggerSessionPopUp false, so a later event may
                    // try again.
                    val error = task.exception?.message
                    DvltLog.i(TAG, "Error when requesting review flow. $error")
                }
            }
        }
    }

    /**
     * Cancelling and purging the old timer drops its pending attempt, so a burst of events leaves
     * only the last one's attempt.
     */
    private fun resetTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
    }
}
