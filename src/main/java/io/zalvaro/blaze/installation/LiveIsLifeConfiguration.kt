/*
 * Turns change callbacks from five client Configuration types into RxJava Observables of
 * LiveIsLifeEvent. Each observe() reads sourceId and hostId once, when it is called. On every
 * subscription it then builds fresh listeners, attaches a disposable that unregisters those same
 * instances, and registers them. Each callback emits SourcePropertyChanged, except the manolo
 * source listener, which emits ManoloSelectedSourceChanged. Nothing is emitted on subscribe, only
 * when a listener fires.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.liveislife.iec958.client.Configuration
import io.zalvaro.liveislife.manolo.client.AnalogProperties
import io.zalvaro.liveislife.manolo.client.DigitalProperties
import io.reactivex.Observable
import io.reactivex.disposables.Disposables

private fun io.zalvaro.liveislife.pacov3.client.Configuration.observe(): Observable<LiveIsLifeEvent> {
    // Captured outside Observable.create, so all subscriptions and events reuse the ids read when
    // observe() was called.
    val sourceId = sourceId()
    val hostId = hostId()

    return Observable.create { emitter ->
        val listener =
            io.zalvaro.liveislife.pacov3.client.Configuration.Listener { emitter.onNext(SourcePropertyChanged(sourceId, hostId)) }

        // Disposing the subscription unregisters exactly the listener instance created for that
        // subscription, so separate subscribers never remove each other's listeners.
        emitter.setDisposable(Disposables.fromAction {
            unregisterListener(listener)
        })

        registerListener(listener)
    }
}

private fun io.zalvaro.liveislife.manolo.client.Configuration.observe(): Observable<LiveIsLifeEvent> {
    val sourceId = sourceId()
    val hostId = hostId()
    // Sub-objects are fetched once, so the same phono, line and digital instances get both the
    // register and the unregister calls.
    val phono = phono()
    val line = line()
    val digitalLeft = digitalLeft()
    val digitalRight = digitalRight()

    return Observable.create { emitter ->
        val sourceListener =
            io.zalvaro.liveislife.manolo.client.Configuration.Listener { emitter.onNext(ManoloSelectedSourceChanged(sourceId, hostId, selectedSource())) }
        // One analog listener is shared by phono and line, and one digital listener by left and
        // right, so a change on either side yields the same event with no hint of which input
        // changed.
        val analogPropertiesListener = AnalogProperties.Listener { emitter.onNext(SourcePropertyChanged(sourceId, hostId)) }
        val digitalPropertiesListener = DigitalProperties.Listener { emitter.onNext(SourcePropertyChanged(sourceId, hostId)) }

        emitter.setDisposable(Disposables.fromAction {
            unregisterListener(sourceListener)

            phono.unregisterListener(analogPropertiesListener)
            line.unregisterListener(analogPropertiesListener)

            digitalLeft.unregisterListener(digitalPropertiesListener)
            digitalRight.unregisterListener(digitalPropertiesListener)
        })

        registerListener(sourceListener)

        phono.registerListener(analogPropertiesListener)
        line.registerListener(analogPropertiesListener)

        digitalLeft.registerListener(digitalPropertiesListener)
        digitalRight.registerListener(digitalPropertiesListener)
    }
}

private fun io.zalvaro.liveislife.twix.client.Configuration.observe(): Observable<LiveIsLifeEvent> {
    val sourceId = sourceId()
    val hostId = hostId()

    return Observable.create { emitter ->
        val sourceListener =
            io.zalvaro.liveislife.twix.client.Configuration.Listener { emitter.onNext(SourcePropertyChanged(sourceId, hostId)) }

        emitter.setDisposable(Disposables.fromAction {
            unregisterListener(sourceListener)
        })

        registerListener(sourceListener)
    }
}

private fun io.zalvaro.liveislife.iec958.client.Configuration.observe(): Observable<LiveIsLifeEvent> {
    val sourceId = sourceId()
    val hostId = hostId()

    return Observable.create { emitter ->
        val sourceListener = Configuration.Listener { emitter.onNext(SourcePropertyChanged(sourceId, hostId)) }

        emitter.setDisposable(Disposables.fromAction {
            unregisterListener(sourceListener)
        })

        registerListener(sourceListener)
    }
}

private fun io.zalvaro.liveislife.paula.client.Configuration.observe(): Observable<LiveIsLifeEvent> {
    val sourceId = sourceId()
    val hostId = hostId()

    return Observable.create { emitter ->
        val sourceListener =
            io.zalvaro.liveislife.paula.client.Configuration.Listener { emitter.onNext(SourcePropertyChanged(sourceId, hostId)) }

        emitter.setDisposable(Disposables.fromAction {
            unregisterListener(sourceListener)
        })

        registerListener(sourceListener)
    }
}
