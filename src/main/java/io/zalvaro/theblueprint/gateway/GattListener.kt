/*
 * Turns each BluetoothGattCallback notification into a GattEvent and pushes it onto a single
 * PublishSubject that observeNotifications exposes. Every callback follows the same path: drop the
 * call when the gatt or its target object is null, map raw status and state integers through
 * GattCommandStatus or GattConnectionState, log, then emit. Connection, MTU and service-discovery
 * events are always logged, while characteristic and descriptor events are logged only when
 * isVerbose is set. Subscribers receive only events emitted after they subscribe, since a
 * PublishSubject replays nothing.
 */
package io.zalvaro.theblueprint.gateway

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

import io.zalvaro.theblueprint.common.GattCommandStatus
import io.zalvaro.theblueprint.common.GattConnectionState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

/**
 * This class aims to aggregate all the notifications from the [BluetoothGattCallback]
 * into a single stream. This allows to update various functionalities
 * (eg. logging) from one source.
 */
class GattListener : BluetoothGattCallback() {

    /**
     * Shared by every callback; events with a null gatt never reach it, so each emitted event
     * carries a non-null gatt.
     */
    private val eventPublisher = PublishSubject.create<GattEvent>()

    /**
     * When true, characteristic and descriptor events are logged too
     */
    var isVerbose: Boolean = false

    /**
     * Will forward all received notifications to the subscriber
     */
    val observeNotifications: Observable<GattEvent>
        get() = eventPublisher

    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        // A null gatt leaves nothing to tie the event to, so the callback is dropped without
        // emitting or logging.
        gatt ?: return

        val change = ConnectionStateChange(
            gatt = gatt,
            status = GattCommandStatus.getFromCode(status),
            newState = GattConnectionState.getFromCode(newState)
        )
        Timber.tag(TAG).i("UPD @ ${gatt.device.address} > $change")
        eventPublisher.onNext(change)
    }

    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
        gatt ?: return

        val changed = MtuChanged(
            gatt = gatt,
            status = GattCommandStatus.getFromCode(status),
            mtu = mtu
        )
        Timber.tag(TAG).i("UPD @ ${gatt.device.address} > $changed")
        eventPublisher.onNext(changed)
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        gatt ?: return

        val discovered = ServicesDiscovered(
            gatt = gatt,
            status = GattCommandStatus.getFromCode(status)
        )
        Timber.tag(TAG).i("UPD @ ${gatt.device.address} > $discovered")
        eventPublisher.onNext(discovered)
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
        // The value is copied before the null checks and before taking the lock, so the snapshot
        // holds the bytes present when the callback started.
        val value = characteristic?.value?.copyOf()
        gatt ?: return
        characteristic ?: return
        // Setting the copy back and emitting both happen under the characteristic's monitor, so
        // subscribers that run synchronously in onNext see this value while other code locking on
        // the same characteristic waits.
        synchronized(characteristic) {
            // A null value leaves the characteristic untouched, and the event is still emitted.
            if (value != null) characteristic.value = value
            val changed = CharacteristicChanged(
                gatt = gatt,
                characteristic = characteristic
            )
            if (isVerbose) {
                Timber.tag(TAG).i("UPD @ ${gatt.device.address} > $changed")
            }
            eventPublisher.onNext(changed)
        }
    }

    override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        gatt ?: return
        characteristic ?: return

        // The event is emitted whatever the mapped status is, so subscribers must handle failure
        // themselves.
        val read = CharacteristicRead(
            gatt = gatt,
            characteristic = characteristic,
            status = GattCommandStatus.getFromCode(status)
        )
        if (isVerbose) {
            Timber.tag(TAG).i("UPD @ ${gatt.device.address} > $read")
        }
        eventPublisher.onNext(read)
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        gatt ?: return
        characteristic ?: return

        val write = CharacteristicWrite(
            gatt = gatt,
            characteristic = characteristic,
            status = GattCommandStatus.getFromCode(status)
        )
        if (isVerbose) {
            Timber.tag(TAG).i("UPD @ ${gatt.device.address} > $write")
        }
        eventPublisher.onNext(write)
    }

    override fun onDescriptorRead(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
        gatt ?: return
        descriptor ?: return

        val read = DescriptorRead(
            gatt = gatt,
            descriptor = descriptor,
            status = GattCommandStatus.getFromCode(status)
        )
        if (isVerbose) {
            Timber.tag(TAG).i("UPD @ ${gatt.device.address} > $read")
        }
        eventPublisher.onNext(read)
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
        gatt ?: return
        descriptor ?: return

        val write = DescriptorWrite(
            gatt = gatt,
            descriptor = descriptor,
            status = GattCommandStatus.getFromCode(status)
        )
        if (isVerbose) {
            Timber.tag(TAG).i("UPD @ ${gatt.device.address} > $write")
        }
        eventPublisher.onNext(write)
    }

    companion object {
        private const val TAG = "Io.Dvlt.TheBlueprint.Gateway.GattListener"
    }
}
