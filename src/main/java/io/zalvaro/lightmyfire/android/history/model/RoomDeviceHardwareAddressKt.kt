/*
 * Flattens a DeviceEntry's MACs into hardware-address rows for Room, storing each MAC via toString
 * and the entry's serial as deviceSerial. listOfNotNull drops an interface that is absent or has
 * no MAC. The result therefore holds zero, one or two rows, with Wi-Fi before Ethernet.
 */
@file:JvmName("RoomDeviceHardwareAddressKt")

package io.zalvaro.lightmyfire.android.history.model

import io.zalvaro.lightmyfire.core.history.model.DeviceEntry

fun DeviceEntry.extractRoomDeviceHardwareAddresses(): List<RoomDeviceHardwareAddress> {
    return listOfNotNull(
        wifiInterface?.hardwareAddress?.let {
            RoomDeviceHardwareAddress(
                deviceSerial = serial,
                interfaceType = RoomNetworkInterface.Wifi,
                address = it.toString(),
            )
        },
        ethernetInterface?.hardwareAddress?.let {
            RoomDeviceHardwareAddress(
                deviceSerial = serial,
                interfaceType = RoomNetworkInterface.Ethernet,
                address = it.toString(),
            )
        },
    )
}
