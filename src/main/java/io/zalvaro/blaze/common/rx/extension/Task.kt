package io.zalvaro.blaze.common.rx.extension

import io.zalvaro.async.Task
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/** Converts a [Task] returning a [Void] to a [Completable]. */
fun Task<Void>.toCompletable(): Completable =
    Completable.create { emitter ->
        finishWith {
            // Any exception from check(), get() or the emitter call is routed to onError.
            try {
                check()
                emitter.onComplete()
            } catch (exc: Exception) {
                // Errors arriving after the subscriber disposed are dropped, so RxJava does not
                // report them as undeliverable.
                if (!emitter.isDisposed)
                    emitter.onError(exc)
            }
        }
    }

/** Converts a [Task] returning a nullable result to a [Maybe]. */
fun <T> Task<T?>.toMaybe(): Maybe<T> =
    Maybe.create { emitter ->
        finishWith {
            try {
                check()
                val data: T? = get()
                // A null result completes the Maybe empty instead of failing it.
                if (data == null)
                    emitter.onComplete()
                else
                    emitter.onSuccess(data)
            } catch (exc: Exception) {
                if (!emitter.isDisposed)
                    emitter.onError(exc)
            }
        }
    }

/** Converts a [Task] returning a non-nullable result to a [Single]. */
fun <T : Any> Task<T?>.toSingle(): Single<T> =
    Single.create { emitter ->
        finishWith {
            try {
                check()
                // A null result fails the Single with IllegalArgumentException.
                val data: T = requireNotNull(get()) { "The task returned an unexpected null result" }
                emitter.onSuccess(data)
            } catch (exc: Exception) {
                if (!emitter.isDisposed)
                    emitter.onError(exc)
            }
        }
    }
