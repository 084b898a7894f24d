/*
 * Rebuilds a core DeviceEntry from one device row plus the address rows that Room loads through
 * the two relations, each joined on serial equal to deviceSerial. The Wi-Fi and Ethernet
 * interfaces are built the same way. The first hardware row of that type supplies the MAC, and
 * every network row of that type supplies the address list. Rows of any other type, such as
 * Unknown, are dropped.
 */
package io.zalvaro.lightmyfire.android.history.model

import androidx.room.Embedded
import androidx.room.Relation
import io.zalvaro.lightmyfire.core.history.model.DeviceEntry
import io.zalvaro.lightmyfire.core.history.model.DeviceEntry.NetworkInterface
import io.zalvaro.lightmyfire.core.network.model.MacAddress

data class RoomDeviceEntry(
    @Embedded
    val device: RoomDevice,
    @Relation(
        parentColumn = "serial",
        entityColumn = "deviceSerial",
    )
    val networkAddresses: List<RoomDeviceNetworkAddress>,
    @Relation(
        parentColumn = "serial",
        entityColumn = "deviceSerial",
    )
    val hardwareAddresses: List<RoomDeviceHardwareAddress>,
) {
    /**
     * Scalar fields are copied straight from the device row; only the two interface fields have to
     * be assembled.
     */
    fun toGenericModel(): DeviceEntry {
        return DeviceEntry(
            serial = device.serial,
            id = device.id,
            systemId = device.systemId,
            groupId = device.groupId,
            role = device.role,
            supportsStandby = device.supportsStandby,
            systemName = device.systemName,
            wifiInterface = with(hardwareAddresses.firstOrNull { it.interfaceType == RoomNetworkInterface.Wifi }?.address?.let { MacAddress.safeParse(it) }) {
                // Inside with, this is the parsed MAC, or null when no Wi-Fi hardware row exists.
                // The addresses keep the order in which Room returned the rows.
                val addresses = networkAddresses
                    .filter { it.interfaceType == RoomNetworkInterface.Wifi }
                    .map { it.address }
                // The interface exists as soon as either a hardware or a network address is known
                if (this == null && addresses.isEmpty()) {
                    null
                } else {
                    NetworkInterface(
                        hardwareAddress = this,
                        networkAddresses = addresses,
                    )
                }
            },
            ethernetInterface = with(hardwareAddresses.firstOrNull { it.interfaceType == RoomNetworkInterface.Ethernet }?.address?.let { MacAddress.safeParse(it) }) {
                val addresses = networkAddresses
                    .filter { it.interfaceType == RoomNetworkInterface.Ethernet }
                    .map { it.address }
                // Example: a device with one Ethernet MAC and no Ethernet IPs still gets an
                // interface, with an empty address list. A device with neither gets a null
                // ethernetInterface.
                if (this == null && addresses.isEmpty()) {
                    null
                } else {
                    NetworkInterface(
                        hardwareAddress = this,
                        networkAddresses = addresses,
                    )
                }
            },
            firstSeenAt = device.firstSeenAt,
            lastUpdatedAt = device.lastUpdatedAt,
        )
    }
}
