package io.zalvaro.blaze.registration

import io.zalvaro.async.Task
import io.reactivex.Completable

/**
 * cache() subscribes to the task once, so the callback is registered once and its outcome is
 * replayed to every later subscriber. tryOnError skips delivery if the subscriber is already
 * disposed.
 */
fun Task<Void>.toCompletable(): Completable =
    Completable.create { emitter -> finishWith { result ->
        try { result.check(); emitter.onComplete() }
        catch (e: Exception) { emitter.tryOnError(e) }
    } }.cache()
