/*
 * Declares a monitor of the app's activities: a stream of lifecycle events paired with their
 * activity, a foreground query, and tag-grouped tasks that wait for a foreground activity.
 */
package io.zalvaro.myfavoritethings.common.utils

import android.app.Activity
import io.reactivex.Observable

interface ActivityMonitor {
    val observeLifecycleEvents: Observable<Pair<Activity, LifecycleEvent>>

    enum class LifecycleEvent {
        Created,
        Started,
        Resumed,
        Paused,
        Stopped,
        Destroyed,
        SavedInstanceState
    }

    fun initialize()

    fun scheduleForegroundTask(tag: String, task: (activity: Activity) -> Unit)

    fun dropScheduledForegroundTasks(tag: String)

    fun getForegroundActivity(): Activity?

    fun isInForeground(): Boolean
}
