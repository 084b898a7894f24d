/*
 * Contract for tagged tasks whose results come back as Single values, and for cancelling them by
 * tag, or all of them with a null tag.
 */
package io.zalvaro.theblueprint.scheduler

import io.reactivex.Single

interface TaskScheduler {

    interface Task<T> {
        /**
         * Defaults to true; TaskSchedulerImp.clear leaves a running task alone when this is false.
         */
        val cancellableWhenRunning: Boolean
                get() = true
        fun run(): Single<T>
    }

    var isVerbose: Boolean
    fun <T> schedule(tag: String, task: Task<T>): Single<T>
    fun clear(tag: String? = null)

}
