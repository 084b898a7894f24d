package io.zalvaro.theblueprint.property

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * By default observeWrites never emits or completes; implementations that report write acks
 * override it.
 */
interface WritableBleProperty<T> : ReadableBleProperty<T> {
    /**
     * Used to subscribe to write acks on a property
     */
    val observeWrites: Observable<T>
        get() = Observable.never()

    /**
     * Set property's value if property is writable
     */
    fun setValue(value: T, timeoutMs: Long? = null, maxRetry: Long? = null): Completable
}
