/*
 * Room table of IP address strings per device and interface. Putting address in the primary key
 * lets one interface hold many addresses, while a repeated address maps to the same key. Rows are
 * deleted with their device.
 */
package io.zalvaro.lightmyfire.android.history.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.TypeConverters

@Entity(
    tableName = "device_network_address",
    primaryKeys = ["deviceSerial", "interfaceType", "address"],
    foreignKeys = [
        ForeignKey(
            entity = RoomDevice::class,
            parentColumns = ["serial"],
            childColumns = ["deviceSerial"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
@TypeConverters(RoomTypeConverters::class)
data class RoomDeviceNetworkAddress(
    val deviceSerial: String,
    val interfaceType: RoomNetworkInterface,
    val address: String,
)
