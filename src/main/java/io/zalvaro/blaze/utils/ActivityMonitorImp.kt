/*
 * Adapts the shared monitor to the older interface. Every member except the event stream is a
 * direct delegate, so foreground tracking and task scheduling behave exactly as in the wrapped
 * monitor. The event stream is built once, at construction, from the wrapped one. Callers still
 * need initialize, which is passed straight to the wrapped instance.
 */
package io.zalvaro.blaze.utils

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor.LifecycleEvent

/**
 * Runs on the newer myfavoritethings monitor (its own instance, so its own callbacks) and maps its
 * events to androidx [Lifecycle.Event]s; saved-instance-state events have no such event and are
 * left out.
 */
class ActivityMonitorImp(
    application: Application
) : ActivityMonitor {

    private val monitor = io.zalvaro.myfavoritethings.common.utils.ActivityMonitorImp(application)

    /**
     * The filter runs before the map, so the SavedInstanceState branch of the mapping never
     * reaches subscribers. Without the filter, that event would be emitted as ON_ANY.
     */
    override val observeLifecycleEvents: Observable<Pair<Activity, Lifecycle.Event>> =
        monitor.observeLifecycleEvents
            .filter { (_, event) -> event != LifecycleEvent.SavedInstanceState }
            .map { (activity, event) -> activity to event.toLifecycleEvent() }

    override val foregroundActivity: Activity?
        get() = monitor.getForegroundActivity()

    override fun initialize() = monitor.initialize()

    override fun scheduleForegroundTask(tag: String, task: (activity: Activity) -> Unit) =
        monitor.scheduleForegroundTask(tag, task)

    override fun dropScheduledForegroundTasks(tag: String) = monitor.dropScheduledForegroundTasks(tag)

    override fun isInForeground(): Boolean = monitor.isInForeground()

    private fun LifecycleEvent.toLifecycleEvent(): Lifecycle.Event = when (this) {
        LifecycleEvent.Created -> Lifecycle.Event.ON_CREATE
        LifecycleEvent.Started -> Lifecycle.Event.ON_START
        LifecycleEvent.Resumed -> Lifecycle.Event.ON_RESUME
        LifecycleEvent.Paused -> Lifecycle.Event.ON_PAUSE
        LifecycleEvent.Stopped -> Lifecycle.Event.ON_STOP
        LifecycleEvent.Destroyed -> Lifecycle.Event.ON_DESTROY
        // This branch exists only to keep the when exhaustive; the stream filters this event out
        // before mapping.
        LifecycleEvent.SavedInstanceState -> Lifecycle.Event.ON_ANY
    }
}
