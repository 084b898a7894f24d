/*
 * Merges two streams and decides, on the main thread, whether to show the update dialog: a
 * debounced foreground flag from the activity monitor and the debounced, de-duplicated update
 * state. The shared flag didCheckUpdateStateWhileInForeground limits this to one check per
 * foreground stay. Any background emission clears the flag. Finding a foreground activity sets it.
 * So a state change that arrives while the app stays in foreground is acted on only after the app
 * leaves the foreground and comes back.
 */
package io.zalvaro.blaze.settings.update

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import io.zalvaro.blaze.base.UpdatePopupActivity
import io.zalvaro.blaze.update.UpdateDialog
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class UpdateCheckerImp(private val updateManager: UpdateManager,
                       private val activityMonitor: ActivityMonitor): UpdateChecker {

    companion object {
        private val TAG = UpdateCheckerImp::class.java.name
        /**
         * A foreground value is passed on only after this quiet time, so rapid activity
         * transitions collapse into one value.
         */
        private const val foregroundDebounceMs = 1000L
        private const val updateStateDebounceMs = 3000L
    }

    private var didCheckUpdateStateWhileInForeground = false

    override fun initialize() {
        val appForegroundState = activityMonitor.observeLifecycleEvents
                .map { activityMonitor.isInForeground() }
                .debounce(foregroundDebounceMs, TimeUnit.MILLISECONDS)

        val updateState = updateManager.observe
                .map { updateManager.state }
                .distinctUntilChanged()
                .debounce(updateStateDebounceMs, TimeUnit.MILLISECONDS)

        // combineLatest emits nothing until both streams have produced a value, then re-emits on
        // each new value of either. The first check therefore waits at least three seconds after
        // the update manager's first state.
        Observable.combineLatest(appForegroundState, updateState, { isInForeground, updateState -> Pair(isInForeground, updateState) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (isInForeground, updateState) ->
                    if (!isInForeground) {
                        didCheckUpdateStateWhileInForeground = false
                        return@subscribe
                    }

                    // Try to present the update dialog only once, when we receive the first event
                    // in foreground, regardless of the state of the UpdateManager
                    if (didCheckUpdateStateWhileInForeground) {
                        return@subscribe
                    }

                    val activity = activityMonitor.getForegroundActivity() ?: return@subscribe

                    // The flag is set before the activity type is checked. If the foreground
                    // activity is not an UpdatePopupActivity, the single check for this foreground
                    // stay is still used up.
                    didCheckUpdateStateWhileInForeground = true
                    checkUpdateState(updateState, activity)
                }

        Timber.tag(TAG).i("Initialized")
    }

    private fun checkUpdateState(updateState: UpdateManager.State, activity: Activity) {
        if (activity !is UpdatePopupActivity) {
            return
        }

        Timber.tag(TAG).i("Checking update state on $activity: state = $updateState")

        // For UpdateAvailable, the update flow is started and the dialog is shown, unless the
        // update is delayed or skipped. For PresentingUpdateFlow, the dialog is only shown again.
        // Every other state does nothing.
        if (updateState is UpdateManager.State.UpdateAvailable) {
            if (updateManager.isUpdateDelayed || updateManager.isUpdateSkipped) {
                Timber.tag(TAG).i("An update is available but is either delayed or skipped")
                return
            }

            updateManager.startUpdateFlow(true)
            UpdateDialog.show(activity as AppCompatActivity)
        } else if (updateState is UpdateManager.State.PresentingUpdateFlow) {
            UpdateDialog.show(activity as AppCompatActivity)
        }
    }
}
