/*
 * Wraps a Task in an RxJava Completable, Maybe or Single by registering a finishWith callback that
 * pushes the task's outcome into the emitter when it finishes. The task's failure or a null result
 * becomes onError.
 */
package io.zalvaro.lightmyfire.meta.common.extensions.rx

import io.zalvaro.async.Task
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * @see io.reactivex.Completable
 */
fun Task<Void>.toCompletable(): Completable = Completable.create { emitter ->
    finishWith { _ ->
        try {
            // If check() throws, onComplete is skipped and the exception goes to the catch block.
            check()
            emitter.onComplete()
        } catch (exception: Exception) {
            // Errors are forwarded only while the subscriber is still attached; after disposal the
            // exception is dropped.
            if (!emitter.isDisposed) {
                emitter.onError(exception)
            }
        }
    }
}

/**
 * @see Maybe
 */
fun <T> Task<T>.toMaybe(): Maybe<T> = Maybe.create { emitter ->
    finishWith { _ ->
        try {
            check()
            val result = get()
            // A null result completes the Maybe empty instead of emitting a value.
            if (result != null) {
                emitter.onSuccess(result)
            } else {
                emitter.onComplete()
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}

/**
 * @see Single
 */
fun <T> Task<T>.toSingle(): Single<T> = Single.create { emitter ->
    finishWith { _ ->
        try {
            check()
            // A Single cannot carry null, so a null result throws IllegalArgumentException with
            // this message, which reaches onError below.
            val result = requireNotNull(get()) { "The task returned an unexpected null result" }
            emitter.onSuccess(result)
        } catch (e: Exception) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}
