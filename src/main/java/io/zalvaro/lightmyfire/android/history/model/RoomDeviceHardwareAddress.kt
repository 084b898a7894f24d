/*
 * Room table holding one MAC string per device and interface type. The composite primary key
 * allows at most one row per (deviceSerial, interfaceType) pair, and deleting the parent device
 * deletes its rows.
 */
package io.zalvaro.lightmyfire.android.history.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.TypeConverters

@Entity(
    tableName = "device_hardware_address",
    primaryKeys = ["deviceSerial", "interfaceType"],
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
data class RoomDeviceHardwareAddress(
    val deviceSerial: String,
    val interfaceType: RoomNetworkInterface,
    val address: String,
)
