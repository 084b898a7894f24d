/*
 * Turns one chosen lifecycle event into a callback that receives a stored value and the observer
 * itself, so the callback can unregister it.
 */
package io.zalvaro.blaze.utils

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class SimpleLifecycleObserver<T>(
    private val eventToObserve: Lifecycle.Event,
    private val observer: T,
    private val handler: (T, SimpleLifecycleObserver<T>) -> Unit
) : GenericLifecycleObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // onStateChanged is called for every event, so every other event is ignored.
        if (event == eventToObserve) {
            handler(observer, this)
        }
    }
}
