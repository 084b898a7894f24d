/*
 * Sealed set of Bluetooth events that BluetoothBroadcastListenerImp builds from system broadcasts
 * and emits. Each type overrides toString to give the one-line brace format that the listener
 * writes to its log lines. Events that concern a device carry the BluetoothDevice itself.
 */
package io.zalvaro.theblueprint.common

import android.bluetooth.BluetoothDevice

sealed class BluetoothBroadcast {
    /**
     * A singleton with no data, since the listener reads no extras for pairing requests.
     */
    object PairingRequest : BluetoothBroadcast() {
        override fun toString() = "{ event: PairingRequest }"
    }

    data class BondStateChanged constructor(
        val device: BluetoothDevice,
        val bondState: BtBondState,
    ) : BluetoothBroadcast() {

        override fun toString(): String {
            return "{ event: BondStateChanged, device: ${device.prettyPrint()}, state: $bondState }"
        }

    }

    /**
     * connected is true for ACL_CONNECTED and false for ACL_DISCONNECTED.
     */
    data class ACLChanged constructor(
        val connected: Boolean,
        val device: BluetoothDevice,
    ) : BluetoothBroadcast() {

        override fun toString(): String {
            return "{ event: ACLChanged, device: ${device.prettyPrint()}, state: $connected }"
        }

    }

    /**
     * The listener sets rssi to -32768 (Short.MIN_VALUE) when the intent has no RSSI extra.
     */
    data class DeviceFound constructor(
        val device: BluetoothDevice,
        val rssi: Int,
    ) : BluetoothBroadcast() {

        override fun toString(): String {
            return "{ event: DeviceFound, device: ${device.prettyPrint()}, rssi: $rssi }"
        }

    }

    /**
     * The listener never emits this event with the Unknown state.
     */
    data class AdapterStateChanged constructor(
        val adapterState: BtAdapterState,
    ) : BluetoothBroadcast() {

        override fun toString(): String {
            return "{ event: AdapterStateChanged, state: ${adapterState} }"
        }

    }
}
