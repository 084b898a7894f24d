/*
 * Coalesces Completable requests: the first request starts a throttlingIntervalMs timer on the
 * main thread, and later requests replace the queued task. When the timer fires, only the last
 * queued task runs. Every caller in that window shares one CompletableSubject and sees that task's
 * outcome.
 */
package io.zalvaro.lightmyfire.common.throttle

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.TimeUnit

class CompletableThrottler(val throttlingIntervalMs: Long) {

    @Volatile
    private var pendingRequest: PendingRequest? = null

    fun sendRequest(request: Completable): Completable {
        // Deferring queues the request when the result is subscribed, not when sendRequest is
        // called.
        return Completable.defer {
            queuePendingRequest(request)
        }
    }

    // A newer request replaces the pending one; all callers share the same result forwarder
    @Synchronized
    private fun queuePendingRequest(request: Completable): Completable {
        pendingRequest?.let { return PendingRequest(request, resultForwarder = it.resultForwarder).also { r -> pendingRequest = r }.resultForwarder }

        val resultsForwarder = CompletableSubject.create()
        val newPendingRequest = PendingRequest(request, resultsForwarder)
        pendingRequest = newPendingRequest

        // Example: with a 500 ms interval, A is queued at 0 ms and B at 200 ms. At 500 ms only B
        // runs, and both callers get B's result.
        Completable.timer(throttlingIntervalMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .andThen(CompletableSource { observer -> executePendingRequest(observer) })
            .subscribe(newPendingRequest.resultForwarder)

        return newPendingRequest.resultForwarder
    }

    private fun executePendingRequest(observer: CompletableObserver) {
        // Clearing the slot under the lock means a request arriving after this point opens a new
        // window rather than joining one that has already fired.
        val request = synchronized(this) { pendingRequest.also { pendingRequest = null } }
        if (request == null) {
            observer.onComplete()
            return
        }

        request.actualTask.subscribe(observer)
    }

    private data class PendingRequest(
        val actualTask: Completable,
        val resultForwarder: CompletableSubject
    )
}
