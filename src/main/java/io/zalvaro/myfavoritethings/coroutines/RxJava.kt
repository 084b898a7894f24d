/*
 * Suspending adapters for an RxJava Completable or Single that return the outcome as a Result
 * instead of throwing.
 */
package io.zalvaro.myfavoritethings.coroutines

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await

suspend fun CompletableSource.awaitResult(): Result<Unit> =
    try {
        await()
        Result.success(Unit)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still cancels, rather than getting it
        // back as a failure.
        throw e
    } catch (t: Throwable) {
        Result.failure(t)
    }

suspend fun <T> SingleSource<T>.awaitResult(): Result<T> =
    try {
        Result.success(await())
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        Result.failure(t)
    }
