/*
 * Shared helpers for observable properties. One sends a notification enable or disable command
 * through the gateway, and the other turns the gateway's characteristic-changed events into
 * decoded values for a single service and characteristic.
 */
@file:JvmName("ObservablePropertyKt")

package io.zalvaro.theblueprint.property

import io.zalvaro.theblueprint.gateway.BluetoothGateway
import io.zalvaro.theblueprint.gateway.CharacteristicChanged
import io.zalvaro.theblueprint.gateway.NotificationCommand
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

internal fun toggleNotification(
    gateway: BluetoothGateway,
    serviceId: UUID,
    characteristicId: UUID,
    enabled: Boolean
): Completable = gateway.sendCommand(
    NotificationCommand(
        serviceId = serviceId,
        characteristicId = characteristicId,
        enabled = enabled
    )
).ignoreElement()

internal fun <T> observeNotifications(
    gateway: BluetoothGateway,
    serviceId: UUID,
    characteristicId: UUID,
    reader: PropertyReader<T>
): Observable<T> = gateway
    .observeEvents
    .ofType(CharacteristicChanged::class.java)
    .filter {
        // Both UUIDs must match, so the same characteristic UUID under a different service is
        // ignored.
        it.characteristic.uuid == characteristicId && it.characteristic.service.uuid == serviceId
    }
    .map { reader.readValue(it.characteristic) }
