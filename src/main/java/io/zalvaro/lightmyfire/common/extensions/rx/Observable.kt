/*
 * Ends an Observable on its first matching item, or fails it on any item breaking a check.
 */
package io.zalvaro.lightmyfire.common.extensions.rx

import io.reactivex.Completable
import io.reactivex.Observable

inline fun <T> Observable<T>.completeWhen(crossinline predicate: (T) -> Boolean): Completable {
    return takeUntil { predicate(it) }.ignoreElements()
}

inline fun <T> Observable<T>.requireOnEach(crossinline predicate: (T) -> Boolean): Observable<T> {
    return doOnNext {
        // Thrown inside doOnNext, this reaches subscribers as onError and ends the stream.
        if (!predicate(it)) throw IllegalStateException()
    }
}
