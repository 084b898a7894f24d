/*
 * Placeholder observable writable property for a characteristic with no implementation: it caches
 * nothing and ignores verbosity. Its streams never emit or terminate, and every command fails with
 * a NotImplementedError naming the property.
 */
package io.zalvaro.theblueprint.property

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class NotImplementedObservableWritableProperty<T>(
    override val name: String
) : ObservableWritableBleProperty<T> {

    override val cachedValue: T? get() = null

    /**
     * The setter discards the value, so isVerbose always reads false.
     */
    override var isVerbose: Boolean
        get() = false
        set(value) {}

    override fun toggleNotification(enabled: Boolean): Completable =
        Completable.error(NotImplementedError("Cannot toggle notification: characteristic $name not implemented."))

    override val observeReads: Observable<T> = Observable.never()

    override val observeWrites: Observable<T> = Observable.never()

    override val observeChanges: Observable<T> = Observable.never()

    override val observe: Observable<Pair<PropertyEvent, T>> = Observable.never()

    /**
     * Errors on subscription rather than at call time, since Single.error is lazy.
     */
    override fun fetchValue(timeoutMs: Long?, maxRetry: Long?): Single<T> =
        Single.error(NotImplementedError("Cannot fetch value: characteristic $name not implemented."))

    override fun setValue(value: T, timeoutMs: Long?, maxRetry: Long?): Completable =
        Completable.error(NotImplementedError("Cannot set value: characteristic $name not implemented."))
}
