/*
 * Implements both the readable and writable property contracts without Bluetooth. Reads and writes
 * act on an in-memory cachedValue and emit on the matching subject. The fake methods let a test
 * push reads, writes or change notifications directly. observe merges reads and writes as READ and
 * WRITE events, while observeChanges stays separate.
 */
package io.zalvaro.theblueprint.property

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class TestProperty<T : Any>(
        cachedValue: T
) : ObservableReadableBleProperty<T>, ObservableWritableBleProperty<T> {

    override val observeWrites: PublishSubject<T> = PublishSubject.create<T>()

    override var cachedValue: T = cachedValue

    override val name: String = "testProperty"

    override val observeReads: PublishSubject<T> = PublishSubject.create<T>()

    /**
     * Deferred: the value is read and observeReads emits only when the Single is subscribed, once
     * per subscription.
     */
    override fun fetchValue(timeoutMs: Long?, maxRetry: Long?): Single<T> {
        return Single.fromCallable {
            observeReads.onNext(cachedValue)
            cachedValue
        }
    }

    override fun setValue(value: T, timeoutMs: Long?, maxRetry: Long?): Completable {
        return Completable.fromAction {
            cachedValue = value
            observeWrites.onNext(value)
        }
    }

    /**
     * Does nothing and completes at once; change events come only from fakeChange.
     */
    override fun toggleNotification(enabled: Boolean): Completable {
        return Completable.complete()
    }

    override val observeChanges: PublishSubject<T> = PublishSubject.create<T>()

    /**
     * Always reports false and ignores assignments.
     */
    override var isVerbose: Boolean
        get() = false
        set(value) {}

    override val observe: Observable<Pair<PropertyEvent, T>>
        get() = Observable.merge<Pair<PropertyEvent, T>>(
                observeReads.map { PropertyEvent.READ to it },
                observeWrites.map { PropertyEvent.WRITE to it })

    fun fakeRead(): T {
        observeReads.onNext(cachedValue)
        return cachedValue
    }

    fun fakeWrite(value: T) {
        cachedValue = value
        observeWrites.onNext(value)
    }

    /**
     * Emits only on observeChanges, so subscribers to observe never see this update.
     */
    fun fakeChange(value: T) {
        cachedValue = value
        observeChanges.onNext(value)
    }
}
