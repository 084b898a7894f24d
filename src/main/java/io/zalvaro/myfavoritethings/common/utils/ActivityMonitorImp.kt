/*
 * Tracks started activities through the application's lifecycle callbacks and publishes each
 * callback as an activity and event pair. Started activities are kept newest first, so the head of
 * the list counts as the foreground activity. Tasks scheduled while no activity is started are
 * held by tag, then run and cleared on the next start callback. With an activity started, they run
 * at once. Nothing is tracked or emitted until initialize has registered the listener.
 */
package io.zalvaro.myfavoritethings.common.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class ActivityMonitorImp(
    private val application: Application
) : ActivityMonitor {

    companion object {
        private const val TAG = "ActivityMonitor"
    }

    /**
     * Contains the currently started activities with the first element being the
     * running activity
     */
    private val startedActivities = mutableListOf<Activity>()

    /**
     * A set of tasks that are scheduled to run when a new activity is in the foreground
     * regarding the tag value. Multiple tasks can be assigned for one tag value.
     */
    private val scheduledTasks = mutableMapOf<String, MutableList<(Activity) -> Unit>>()

    /**
     * A PublishSubject gives each subscriber only the events emitted after it subscribes; earlier
     * callbacks are not replayed.
     */
    override val observeLifecycleEvents: PublishSubject<Pair<Activity, ActivityMonitor.LifecycleEvent>> =
        PublishSubject.create()

    override fun initialize() {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
    }

    override fun scheduleForegroundTask(tag: String, task: (activity: Activity) -> Unit) {
        val foregroundActivity = getForegroundActivity()

        // With an activity started, the task runs synchronously on the caller's thread and is
        // never stored.
        if (foregroundActivity != null) {
            Timber.tag(TAG).v("Executing immediately foreground task with tag $tag on $foregroundActivity")
            task(foregroundActivity)
        } else when {
            // An existing tag gets the task appended in call order. For example, two calls with
            // tag "a" before any start leave a list of two tasks, and both run on the next start.
            scheduledTasks[tag] != null -> {
                Timber.tag(TAG).v("Scheduling task with already existing tag $tag")
                scheduledTasks[tag]?.add(task)
            }
            else -> {
                Timber.tag(TAG).v("Scheduling task with new tag $tag")
                scheduledTasks[tag] = mutableListOf(task)
            }
        }
    }

    override fun dropScheduledForegroundTasks(tag: String) {
        // An unknown tag is a no-op and logs nothing.
        if (scheduledTasks.remove(tag) != null) {
            Timber.tag(TAG).v("Dropping scheduled tasks for $tag")
        }
    }

    override fun getForegroundActivity() = startedActivities.firstOrNull()

    private fun executeScheduledTasks(foregroundActivity: Activity) {
        scheduledTasks.forEach { (tag, tasks) ->
            Timber.tag(TAG).v("Executing scheduled ${tasks.size} tasks for $tag in $foregroundActivity")
            tasks.forEach { it(foregroundActivity) }
        }
        // Clearing after the loop means each pending task runs once, on the first activity to
        // start.
        scheduledTasks.clear()
    }

    override fun isInForeground(): Boolean {
        return getForegroundActivity() != null
    }

    private inner class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Timber.tag(TAG).i("Activity created: $activity")
            observeLifecycleEvents.onNext(Pair(activity, ActivityMonitor.LifecycleEvent.Created))
        }

        override fun onActivityStarted(activity: Activity) {
            Timber.tag(TAG).i("Activity started: $activity")
            // Inserting at index 0 makes the newly started activity the foreground one. For
            // example, starting A then B gives [B, A], and stopping B leaves A at the head.
            startedActivities.add(0, activity)
            observeLifecycleEvents.onNext(Pair(activity, ActivityMonitor.LifecycleEvent.Started))
            // Runs after the insert, so getForegroundActivity called inside a task returns this
            // activity.
            executeScheduledTasks(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            Timber.tag(TAG).i("Activity resumed: $activity")
            observeLifecycleEvents.onNext(Pair(activity, ActivityMonitor.LifecycleEvent.Resumed))
        }

        override fun onActivityPaused(activity: Activity) {
            Timber.tag(TAG).i("Activity paused: $activity")
            observeLifecycleEvents.onNext(Pair(activity, ActivityMonitor.LifecycleEvent.Paused))
        }

        override fun onActivityStopped(activity: Activity) {
            Timber.tag(TAG).i("Activity stopped: $activity")
            startedActivities.remove(activity)
            observeLifecycleEvents.onNext(Pair(activity, ActivityMonitor.LifecycleEvent.Stopped))
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            Timber.tag(TAG).i("Activity saved instance state: $activity")
            observeLifecycleEvents.onNext(Pair(activity, ActivityMonitor.LifecycleEvent.SavedInstanceState))
        }

        override fun onActivityDestroyed(activity: Activity) {
            Timber.tag(TAG).i("Activity destroyed: $activity")
            observeLifecycleEvents.onNext(Pair(activity, ActivityMonitor.LifecycleEvent.Destroyed))
        }
    }
}
