package io.zalvaro.theblueprint.property

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Represents a readable BLE characteristic (RW or R).
 */
interface ReadableBleProperty<T> {

    /**
     * Defines the maximum number of read attempts when [fetchValue] (or [fetchLazy]) has failed
     * along with the time the [Single] should wait for a value to be published.
     *
     * @param timeoutMs maximum time, in milliseconds, the [Single] should wait for a value to be
     * published.
     *
     * @param maxRetry number of time, the [fetchValue] (or [fetchLazy]) should try to fetch the
     * property's value if something goes wrong (for example: read error, timeout, ...).
     */
    fun fetchValue(
        timeoutMs: Long? = null,
        maxRetry: Long? = null
    ): Single<T>

    /**
     * Returns an [Observable] that emits values of the property whenever it's read.
     */
    val observeReads: Observable<T>
        get() = Observable.never()

    /**
     * Returns an [Observable] that emits whenever the property is read or changed.
     */
    val observe: Observable<Pair<PropertyEvent, T>>
        get() = Observable.never()

    /**
     * Returns the last state of the property, when available, or 'null' otherwise.
     */
    val cachedValue: T?

    /**
     * Returns the name of the property (could differ from the characteristic name).
     */
    val name: String

    /**
     * Should this property be verbose or not?
     */
    var isVerbose: Boolean
}
