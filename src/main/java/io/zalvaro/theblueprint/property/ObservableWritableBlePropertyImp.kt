/*
 * Writable property that also tracks notifications. It listens to gateway change events for its
 * characteristic from construction, caches each decoded value and republishes it. Reads, writes
 * and changes merge into one tagged stream.
 */
package io.zalvaro.theblueprint.property

import io.zalvaro.theblueprint.gateway.BluetoothGateway
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

class ObservableWritableBlePropertyImp<T : Any>(
    propertyName: String,
    gatewayObservable: BluetoothGateway,
    writer: PropertyWriter<T>,
    bluetoothService: UUID,
    bluetoothCharacteristic: UUID
) : WritableBlePropertyImp<T>(
    name = propertyName,
    gateway = gatewayObservable,
    writer = writer,
    serviceId = bluetoothService,
    characteristicId = bluetoothCharacteristic
),
    ObservableWritableBleProperty<T> {

    /**
     * Late subscribers miss earlier changes. It is declared before watcher because watcher's
     * callback emits into it.
     */
    override val observeChanges = PublishSubject.create<T>()

    /**
     * After any error the stream is logged and resubscribed indefinitely, so notifications keep
     * being tracked.
     */
    private val watcher: Disposable =
        observeNotifications(gateway, serviceId, characteristicId, reader)
            .doOnError { e -> Timber.tag("Io.Dvlt.TheBlueprint").e(e, "$name: notification error") }
            .retry()
            .subscribe { v ->
                if (isVerbose) {
                    Timber.tag("Io.Dvlt.TheBlueprint").i("$name: value changed to $v")
                }
                cachedValue = v
                observeChanges.onNext(v)
            }

    /**
     * Each access builds a new merged Observable that tags every value with its source, e.g. a
     * notification yields CHANGE paired with the value.
     */
    override val observe: Observable<Pair<PropertyEvent, T>>
        get() = Observable.merge(
            observeReads.map { PropertyEvent.READ to it },
            observeWrites.map { PropertyEvent.WRITE to it },
            observeChanges.map { PropertyEvent.CHANGE to it }
        )

    override fun toggleNotification(enabled: Boolean): Completable =
        io.zalvaro.theblueprint.property.toggleNotification(
            gateway = gateway,
            serviceId = serviceId,
            characteristicId = characteristicId,
            enabled = enabled
        )
}
