/*
 * Turns each network address of a DeviceEntry into its own row, tagged with the entry's serial and
 * its interface type.
 */
@file:JvmName("RoomDeviceNetworkAddressKt")

package io.zalvaro.lightmyfire.android.history.model

import io.zalvaro.lightmyfire.core.history.model.DeviceEntry

fun DeviceEntry.extractRoomDeviceNetworkAddresses(): List<RoomDeviceNetworkAddress> {
    // Wi-Fi rows come first, then Ethernet rows, each in list order. A missing interface adds
    // nothing, so an entry with neither yields an empty list. Example: Wi-Fi [a, b] and Ethernet
    // [c] give three rows.
    return buildList {
        wifiInterface?.networkAddresses?.forEach {
            add(
                RoomDeviceNetworkAddress(
                    deviceSerial = serial,
                    interfaceType = RoomNetworkInterface.Wifi,
                    address = it,
                ),
            )
        }
        ethernetInterface?.networkAddresses?.forEach {
            add(
                RoomDeviceNetworkAddress(
                    deviceSerial = serial,
                    interfaceType = RoomNetworkInterface.Ethernet,
                    address = it,
                ),
            )
        }
    }
}
