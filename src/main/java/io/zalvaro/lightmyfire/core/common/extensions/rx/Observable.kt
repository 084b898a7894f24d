/*
 * Observable helpers: one completes after the first item matching a predicate, the other fails on
 * a mismatch.
 */
package io.zalvaro.lightmyfire.core.common.extensions.rx

import io.reactivex.Completable
import io.reactivex.Observable

inline fun <T> Observable<T>.completeWhen(
    crossinline predicate: (T) -> Boolean,
): Completable = takeUntil { predicate(it) }.ignoreElements()

inline fun <T> Observable<T>.requireOnEach(
    crossinline predicate: (T) -> Boolean,
): Observable<T> = doOnNext {
    // Throwing here ends the stream with onError.
    if (!predicate(it)) throw IllegalStateException()
}
