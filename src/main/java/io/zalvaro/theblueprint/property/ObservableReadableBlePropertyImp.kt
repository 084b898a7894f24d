/*
 * Readable property that also follows notifications. On construction it subscribes to gateway
 * change events for its characteristic, caches each decoded value and republishes it on a subject.
 * Reads and changes merge into one tagged stream.
 */
package io.zalvaro.theblueprint.property

import io.zalvaro.theblueprint.gateway.BluetoothGateway
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

class ObservableReadableBlePropertyImp<T : Any>(
    propertyName: String,
    gatewayObservable: BluetoothGateway,
    reader: PropertyReader<T>,
    bluetoothService: UUID,
    bluetoothCharacteristic: UUID
) : ReadableBlePropertyImp<T>(
    name = propertyName,
    gateway = gatewayObservable,
    reader = reader,
    serviceId = bluetoothService,
    characteristicId = bluetoothCharacteristic
),
    ObservableReadableBleProperty<T> {

    /**
     * A PublishSubject, so subscribers only see changes emitted after they subscribe. It must be
     * initialised before watcher, whose callback pushes into it.
     */
    override val observeChanges = PublishSubject.create<T>()

    /**
     * retry() resubscribes after any error, so one failed decode does not end notification
     * tracking.
     */
    private val watcher: Disposable =
        observeNotifications(gateway, serviceId, characteristicId, reader)
            .doOnError { e -> Timber.tag("Io.Dvlt.TheBlueprint").e(e, "$name: notification stream failed") }
            .retry()
            .subscribe { v ->
                if (isVerbose) {
                    Timber.tag("Io.Dvlt.TheBlueprint").i("$name: value changed to $v")
                }
                // The cache is updated before emitting, so subscribers that read cachedValue see
                // the new value.
                cachedValue = v
                observeChanges.onNext(v)
            }

    override fun toggleNotification(enabled: Boolean): Completable =
        io.zalvaro.theblueprint.property.toggleNotification(
            gateway = gateway,
            serviceId = serviceId,
            characteristicId = characteristicId,
            enabled = enabled
        )

    override val observe: Observable<Pair<PropertyEvent, T>>
        get() = Observable.merge(
            observeReads.map { PropertyEvent.READ to it },
            observeChanges.map { PropertyEvent.CHANGE to it }
        )
}
