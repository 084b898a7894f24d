/*
 * Wraps network configuration listeners as RxJava Observables. observeConfigurations emits Unit
 * whenever a service is added or removed. observeRoutingPolicy emits the audio routing policy read
 * at the moment of each change. In both, every subscription registers its own listener, and
 * disposal unregisters that same instance.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.underthebridge.Configuration
import io.zalvaro.underthebridge.ConfigurationManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposables

fun ConfigurationManager.observeConfigurations(): Observable<Unit> = Observable.create { emitter ->
    val listener = object : ConfigurationManager.Listener {
        // Added and removed both emit plain Unit, so subscribers learn only that the set changed
        // and must query the manager themselves for details.
        override fun onServiceAdded(c: Configuration) {
            emitter.onNext(Unit)
        }

        override fun onServiceRemoved(c: Configuration) {
            emitter.onNext(Unit)
        }
    }

    emitter.setDisposable(Disposables.fromAction {
        unregisterListener(listener)
    })

    registerListener(listener)
}

fun Configuration.observeRoutingPolicy(): Observable<Configuration.AudioRoutingPolicy> =
    Observable.create { emitter ->
        val listener = object : Configuration.Listener {
            override fun onAudioRoutingPolicyChanged() {
                // The policy is read when the callback fires, so no value arrives until the first
                // change after subscribing.
                emitter.onNext(audioRoutingPolicy())
            }
        }

        emitter.setDisposable(Disposables.fromAction {
            unregisterListener(listener)
        })

        registerListener(listener)
    }
