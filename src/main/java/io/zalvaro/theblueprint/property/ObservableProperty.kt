package io.zalvaro.theblueprint.property

import android.os.Build
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * By default observeChanges never emits, so implementations without notifications need not
 * override it.
 */
interface ObservableProperty<T> {

    /**
     * Returns a [Completable] that succeeds if the property notifications were effectively
     * enabled/disabled, errors otherwise.
     */
    fun toggleNotification(enabled: Boolean): Completable

    /**
     * Returns an [Observable] that emits values of the property if and only if:
     *  - characteristic supports notifications
     *  - notifications are enabled
     *  - characteristic emits a value
     */
    val observeChanges: Observable<T>
        get() = Observable.never()

    /**
     * Evaluated once, when the companion loads, from the running device's API level.
     */
    companion object {
        /**
         * Maximum number of active notification subscriptions: 15 before Android 12, 64 since.
         */
        val notificationSubscriptionLimit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 64 else 15
    }
}
