/*
 * Wraps one GATT characteristic, addressed by its service and characteristic UUIDs, as a readable
 * property. fetchValue builds a ReadCommand, sends it through the gateway and converts the
 * returned characteristic with the reader. It then stores the value in cachedValue and publishes
 * it on observeReads, where observe relabels it as a READ event.
 */
package io.zalvaro.theblueprint.property

import io.zalvaro.theblueprint.gateway.BluetoothGateway
import io.zalvaro.theblueprint.gateway.ReadCommand
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.UUID

open class ReadableBlePropertyImp<T : Any>(
        override val name: String,
        protected val gateway: BluetoothGateway,
        protected val reader: PropertyReader<T>,
        val serviceId: UUID,
        val characteristicId: UUID
) : ReadableBleProperty<T> {

    /**
     * Stays null until the first successful fetch; only this class and its subclasses can change
     * it.
     */
    final override var cachedValue: T? = null
        protected set

    final override var isVerbose: Boolean = true

    final override val observeReads: PublishSubject<T> = PublishSubject.create<T>()

    override val observe: Observable<Pair<PropertyEvent, T>>
        get() = observeReads.map { PropertyEvent.READ to it }

    final override fun fetchValue(timeoutMs: Long?, maxRetry: Long?): Single<T> {
        return ReadCommand(serviceId, characteristicId)
                .let {
                    it.isVerbose = isVerbose
                    // A null timeout or retry count leaves the command's own setting untouched.
                    if (timeoutMs != null) it.timeoutMs = timeoutMs
                    if (maxRetry != null) it.maxRetry = maxRetry
                    gateway.sendCommand(it)
                }
                .map { reader.readValue(it.characteristic) }
                .doOnSuccess { value ->
                    cachedValue = value
                    observeReads.onNext(value)
                }
    }
}
