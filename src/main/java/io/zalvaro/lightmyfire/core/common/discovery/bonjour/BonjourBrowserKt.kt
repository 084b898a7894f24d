@file:JvmName("BonjourBrowserKt")

package io.zalvaro.lightmyfire.core.common.discovery.bonjour

import io.reactivex.ObservableSource
import io.reactivex.Observer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.rx2.asFlow

/**
 * Emits the already-known services of this type, then live events, so services found before
 * subscribing are still reported.
 */
fun BonjourBrowser.monitor(serviceType: String): Flow<BonjourEvent> {

    val initialEvents = object : ObservableSource<BonjourEvent> {
        override fun subscribe(emitter: Observer<in BonjourEvent>) {
            services.forEach { service ->
                if (service.type == serviceType) {
                    emitter.onNext(ServiceFound(service))
                }
            }
            // Completing makes `startWith` subscribe to `observe` before `start` runs, so events
            // caused by starting are not missed.
            emitter.onComplete()

            // The browser is started only once the already known services have been emitted
            start(serviceType)
        }
    }

    return observe.startWith(initialEvents)
        .asFlow()

        // Unbounded buffer, so no event is dropped
        .buffer(Int.MAX_VALUE)

        // We can filter it out only here, because events from observe stream could be for different types
        .filter { it.service.type == serviceType }
}
