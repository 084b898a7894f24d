/*
 * Extends the readable property with writes. The writer both parses reads, being passed up as the
 * parent's reader, and builds the write command for a value. setValue sends that command through
 * the gateway and ignores the returned element. On completion it caches the value and emits it on
 * observeWrites. observe merges reads as READ events and writes as WRITE events.
 */
package io.zalvaro.theblueprint.property

import io.zalvaro.theblueprint.gateway.BluetoothGateway
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.UUID

open class WritableBlePropertyImp<T : Any>(
    name: String,
    gateway: BluetoothGateway,
    private val writer: PropertyWriter<T>,
    serviceId: UUID,
    characteristicId: UUID
) : ReadableBlePropertyImp<T>(
        name, gateway, writer, serviceId, characteristicId
), WritableBleProperty<T> {

    override val observeWrites: PublishSubject<T> = PublishSubject.create()

    override val observe: Observable<Pair<PropertyEvent, T>>
        get() = observeReads.map { PropertyEvent.READ to it }.mergeWith(
            observeWrites.map { PropertyEvent.WRITE to it }
        )

    final override fun setValue(value: T, timeoutMs: Long?, maxRetry: Long?): Completable {
        return writer.writeCommand(value, serviceId, characteristicId)
                .let {
                    it.isVerbose = isVerbose
                    if (timeoutMs != null) it.timeoutMs = timeoutMs
                    if (maxRetry != null) it.maxRetry = maxRetry
                    gateway.sendCommand(it)
                }
                .ignoreElement()
                .doOnComplete {
                    cachedValue = value
                    observeWrites.onNext(value)
                }
    }
}
