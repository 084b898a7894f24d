/*
 * Runs scheduled tasks one at a time, in FIFO order, on one background looper thread shared by
 * every instance. schedule and clear post their work to that thread, and each task's termination
 * is observed there too, so taskQueue and runningTask are only touched on it. A task starts when
 * nothing is running, and when its Single terminates the next queued task starts. Each caller
 * holds a SingleSubject that receives the task's result, its error, or an InterruptedException if
 * clear removes it.
 */
package io.zalvaro.theblueprint.scheduler

import android.os.Handler
import android.os.HandlerThread
import android.os.Process

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.SingleSubject

import timber.log.Timber

class TaskSchedulerImp : TaskScheduler {
    companion object {
        private const val TAG = "Io.Dvlt.TheBlueprint.Scheduler"

        /**
         * Companion-level, so every instance shares this one started thread and the handler and
         * scheduler built on its looper.
         */
        private val handlerThread: HandlerThread by lazy {
            HandlerThread("TaskScheduler", Process.THREAD_PRIORITY_DEFAULT).apply { start() }
        }

        private val handler: Handler by lazy {
            Handler(handlerThread.looper)
        }

        private val rxScheduler: Scheduler by lazy {
            AndroidSchedulers.from(handlerThread.looper)
        }
    }

    override var isVerbose: Boolean = false

    /**
     * The single task in flight, or null; set by processNextTask and reset when that task
     * terminates or is cancelled.
     */
    private var runningTask: RunningTask? = null
    private val taskQueue: MutableList<ScheduledTask<*>> = mutableListOf()

    override fun <T> schedule(tag: String, task: TaskScheduler.Task<T>): Single<T> {
        // The subject is returned at once and the task runs whether or not anyone subscribes; a
        // late subscriber still gets the stored result.
        val subject: SingleSubject<T> = SingleSubject.create()
        val scheduledTask = ScheduledTask(tag, task, subject)

        handler.post {
            log { "Scheduling $task with tag $tag" }
            taskQueue.add(scheduledTask)

            // If a task is running, this one waits in the queue; that task's termination will
            // start the next one.
            if (runningTask == null) {
                processNextTask()
            }
        }

        return subject
    }

    private fun processNextTask() {
        log { "Processing next task" }

        if (runningTask != null) {
            log { "Cannot start a new task while another is already being processed" }
            return
        }

        // removeFirstOrNull takes the oldest entry, which gives FIFO order.
        val task = taskQueue.removeFirstOrNull()
        if (task == null) {
            log { "Nothing else to process, task queue is empty" }
            return
        }

        log { "Running task ${task.task}" }
        val disposable = task.onReadyToRun()
        runningTask = RunningTask(task.tag, task.task, disposable, task.resultSubject)
    }

    override fun clear(tag: String?) {
        handler.post {
            // Matching queued tasks are gathered first and removed afterwards, so taskQueue is not
            // changed while it is being iterated.
            val tasks = ArrayList<ScheduledTask<*>>()

            // tasks in queue
            taskQueue.forEach {
                if (tag != null && it.tag != tag) {
                    return@forEach
                }

                tasks.add(it)
            }

            tasks.forEach {
                it.resultSubject.onError(InterruptedException("Task has been canceled"))
                log { "Canceled ${it.task}" }
            }
            taskQueue.removeAll(tasks)

            log { "Task queue cleared for tag $tag" }

            // runningTask
            runningTask?.let { task ->
                if (!task.task.cancellableWhenRunning || (tag != null && task.tag != tag)) {
                    return@let
                }

                // Disposing stops doAfterTerminate from firing, so runningTask is reset here by
                // hand. Example: a0 running and cancellable, queue [a1, b1, a2], clear("a") errors
                // a1, a2 and a0, then starts b1.
                task.taskDisposable.dispose()
                task.resultSubject.onError(InterruptedException("Task has been canceled"))
                runningTask = null

                log { "Cleared currently running task ${task.task}" }
            }

            // Starts the next queued task if the runner was freed; if the running task was kept,
            // processNextTask returns without starting anything.
            processNextTask()
        }
    }

    /**
     * The lambda builds the message only when isVerbose is set.
     */
    private fun log(messageBuilder: () -> String) {
        if (isVerbose) {
            Timber.tag(TAG).v(messageBuilder())
        }
    }

    private class RunningTask(val tag: String,
                              val task: TaskScheduler.Task<*>,
                              val taskDisposable: Disposable,
                              val resultSubject: SingleSubject<*>)

    private inner class ScheduledTask<T>(val tag: String,
                                 val task: TaskScheduler.Task<T>,
                                 val resultSubject: SingleSubject<T>) {

        /**
         * observeOn moves termination onto the scheduler thread, where doAfterTerminate runs after
         * the subject has received the result, then frees runningTask and starts the next task.
         */
        fun onReadyToRun(): Disposable {
            return task.run()
                    .observeOn(rxScheduler)
                    .doAfterTerminate {
                        log { "Task completed $task" }
                        runningTask = null
                        processNextTask()
                    }
                    .subscribe({ resultSubject.onSuccess(it!!) },
                            resultSubject::onError)
        }

    }
}
