/*
 * Merges bursts of Completable requests. The first request starts a timer on the Android main
 * thread, and any request made during that interval replaces the queued one. When the timer fires,
 * only the latest request runs. Every caller in the burst gets the same CompletableSubject, so all
 * of them see the outcome of that last request.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.throttle

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.TimeUnit

class CompletableThrottler(val throttlingIntervalMs: Long) {

    @Volatile private var pendingRequest: PendingRequest? = null

    /**
     * Because of defer, a request is queued when the returned Completable is subscribed, not when
     * sendRequest is called.
     */
    fun sendRequest(request: Completable): Completable =
            Completable.defer {
                queuePendingRequest(request)
            }

    @Synchronized
    private fun queuePendingRequest(request: Completable): Completable {
        // A request is already waiting, so the new one replaces it and no second timer starts. For
        // example, if A and then B arrive within the interval, only B runs and both callers get
        // B's result.
        pendingRequest?.let { pendingRequest ->
            // Replace the queued task but keep the same forwarder for all callers
            val resultForwarder = pendingRequest.resultForwarder
            return PendingRequest(request, resultForwarder).also { this.pendingRequest = it }.resultForwarder
        }

        val resultForwarder = CompletableSubject.create()
        val newPendingRequest = PendingRequest(request, resultForwarder)
        pendingRequest = newPendingRequest

        Completable.timer(throttlingIntervalMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .andThen(CompletableSource { executePendingRequest(it) })
                .subscribe(newPendingRequest.resultForwarder)

        return resultForwarder
    }

    private fun executePendingRequest(observer: CompletableObserver) {
        // The request is read and cleared under the same lock as queueing, so a sendRequest after
        // this point starts a fresh timer and forwarder.
        val pendingRequest = synchronized(this) { pendingRequest.also { this.pendingRequest = null } }
        if (pendingRequest == null) {
            observer.onComplete()
            return
        }

        pendingRequest.actualTask.subscribe(observer)
    }

    private data class PendingRequest(val actualTask: Completable, val resultForwarder: CompletableSubject)
}
