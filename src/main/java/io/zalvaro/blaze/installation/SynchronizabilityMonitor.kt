/*
 * Wraps the monitor's listener callbacks in an Observable that emits Unit per callback; disposing
 * the subscription unregisters that listener.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.cometogether.SynchronizabilityMonitor
import io.reactivex.Observable

fun SynchronizabilityMonitor.observeSynchronizabilityChanges() : Observable<Unit> {
    return Observable.create {
        val listener : () -> (Unit) = { it.onNext(Unit) }
        this.registerListener(listener)
        it.setCancellable { this.unregisterListener(listener) }
    }
}
