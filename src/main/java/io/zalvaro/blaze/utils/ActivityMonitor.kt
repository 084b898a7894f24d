package io.zalvaro.blaze.utils

import android.app.Activity
import androidx.lifecycle.Lifecycle
import io.reactivex.Observable

/**
 * The older activity monitor: lifecycle events are reported as androidx [Lifecycle.Event]s.
 * A distinct type from the myfavoritethings ActivityMonitor; both are provided and initialized.
 */
interface ActivityMonitor {
    val observeLifecycleEvents: Observable<Pair<Activity, Lifecycle.Event>>

    /** The latest started activity that is not stopped yet, if any. */
    val foregroundActivity: Activity?

    fun initialize()

    /** Runs the task on the foreground activity now, or on the next started one. */
    fun scheduleForegroundTask(tag: String, task: (activity: Activity) -> Unit)

    fun dropScheduledForegroundTasks(tag: String)

    fun isInForeground(): Boolean
}
