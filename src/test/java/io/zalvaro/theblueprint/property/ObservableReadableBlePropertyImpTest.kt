/*
 * Wires a readable BLE property to a GattListener through a minimal gateway whose only working
 * stream is the listener's notifications. The test then feeds characteristic changes into the
 * listener as the Bluetooth stack would. The property reads an unsigned 16-bit value at byte
 * offset 1 of the characteristic's value. So the test checks that a one-byte notification is
 * skipped and that a three-byte one decodes low byte first, into both the emitted change and the
 * cached value.
 */
package io.zalvaro.theblueprint.property

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.zalvaro.theblueprint.common.GattCharacteristicFormat
import io.zalvaro.theblueprint.gateway.BluetoothGateway
import io.zalvaro.theblueprint.gateway.GattCommand
import io.zalvaro.theblueprint.gateway.GattEvent
import io.zalvaro.theblueprint.gateway.GattListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBluetoothGatt
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ObservableReadableBlePropertyImpTest {

    private val serviceId = UUID.fromString("EB33E83B-AB67-41B0-B583-68027FCA43B9")
    private val characteristicId = UUID.fromString("0000AA01-0000-1000-8000-00805F9B34FB")

    /** Hands the GATT callback's events to the property, as BluetoothGatewayImp does. */
    private class ListenerGateway(private val listener: GattListener) : BluetoothGateway {
        override val info = BluetoothGateway.Info("00:11:22:33:AA:BB", null)
        // Connection and command streams never emit, so any value the property gets can only come
        // from observeEvents.
        override val state: BluetoothGateway.State = BluetoothGateway.State.Disconnected
        override val observeState: Observable<BluetoothGateway.State> = Observable.never()
        // A getter, so the listener's stream is read on each access.
        override val observeEvents: Observable<GattEvent> get() = listener.observeNotifications
        override fun connect(): Completable = Completable.never()
        override fun createBond(): Completable = Completable.never()
        override fun disconnect(now: Boolean): Completable = Completable.never()
        override fun <T : GattEvent> sendCommand(command: GattCommand<T>): Single<T> = Single.never()
        override fun sendCommands(commands: List<GattCommand<*>>): Single<List<GattEvent>> = Single.never()
    }

    @Test
    fun notificationBytesAreDecodedIntoThePropertyValue() {
        val listener = GattListener()
        val property = ObservableReadableBlePropertyImp(
            propertyName = "volume",
            gatewayObservable = ListenerGateway(listener),
            reader = IntPropertyReader(GattCharacteristicFormat.UInt16, propertyOffset = 1),
            bluetoothService = serviceId,
            bluetoothCharacteristic = characteristicId
        )
        // Subscribed before any notification, so no emission is missed.
        val changes = property.observeChanges.test()

        val service = BluetoothGattService(serviceId, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val characteristic = BluetoothGattCharacteristic(
            characteristicId,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ
        )
        service.addCharacteristic(characteristic)
        // The same address as the gateway's info.
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:AA:BB")
        val gatt = ShadowBluetoothGatt.newInstance(device)
        // A notification too short to decode is passed over; later ones still arrive.
        characteristic.value = byteArrayOf(0x7F)
        listener.onCharacteristicChanged(gatt, characteristic)
        // Byte 0 is skipped; 0x34 then 0x12, read low byte first, give 0x1234.
        characteristic.value = byteArrayOf(0x7F, 0x34, 0x12)
        listener.onCharacteristicChanged(gatt, characteristic)

        // assertValue also fails if a second value arrived, so the short notification must have
        // produced nothing.
        changes.assertValue(0x1234)
        assertEquals(0x1234, property.cachedValue)
    }
}
